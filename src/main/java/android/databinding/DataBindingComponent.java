package android.databinding;

/**
 * The component the data-binding runtime leaves to the app. No binding adapter needs one, so it
 * has no members.
 */
public interface DataBindingComponent {
}
