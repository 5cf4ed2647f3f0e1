/*
 * Holds the views of the user information form and routes taps on its change-mobile row, gender
 * row and confirm button to a single handler object. The constructor fills thirteen fields from
 * the array that mapBindings returns. setClickEvent stores the handler and requests a rebind, and
 * executeBindings attaches one shared forwarding listener to those three views. The name, card
 * number and email fields are only exposed as fields here; nothing in this binding writes or reads
 * their text. The dirty bits in mDirtyFlags are changed only while holding the binding's own lock.
 */
package com.norbelix.hsite.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.norbelix.hsite.R;

public class ActivityUserInformationBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views without bindings are found by id into slots 4 to 12. Slots 0 to 3 are the root and
        // the three clickable views.
        sViewsWithIds.put(R.id.userName, 4);
        sViewsWithIds.put(R.id.mobileTips, 5);
        sViewsWithIds.put(R.id.mobile, 6);
        sViewsWithIds.put(R.id.mobileRightArrow, 7);
        sViewsWithIds.put(R.id.cardNumber, 8);
        sViewsWithIds.put(R.id.genderTip, 9);
        sViewsWithIds.put(R.id.gender, 10);
        sViewsWithIds.put(R.id.genderRightArrow, 11);
        sViewsWithIds.put(R.id.email, 12);
    }
    // views
    public final android.widget.EditText cardNumber;
    public final android.widget.RelativeLayout changeMobileLayout;
    public final android.widget.RelativeLayout chooseGenderLayout;
    public final android.widget.Button confirm;
    public final android.widget.EditText email;
    public final android.widget.TextView gender;
    public final android.widget.ImageView genderRightArrow;
    public final android.widget.TextView genderTip;
    /**
     * Supplied through setClickEvent or setVariable(1, ...); it is null until then and is read
     * only when bindings execute.
     */
    private com.norbelix.hsite.activity.UserInformationActivity.ClickEvent mClickEvent;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView mobile;
    public final android.widget.ImageView mobileRightArrow;
    public final android.widget.TextView mobileTips;
    public final android.widget.EditText userName;
    /**
     * Created once, when the first non-null handler is bound, and reused so each later handler
     * only changes its target.
     */
    private OnClickListenerImpl mClickListener;

    public ActivityUserInformationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots, indices 0 through 12, covering every index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cardNumber = (android.widget.EditText) bindings[8];
        this.changeMobileLayout = (android.widget.RelativeLayout) bindings[1];
        // Each tagged view that is held in a field has its tag reset to null, and the root's tag
        // is reset too before setRootTag marks it again.
        this.changeMobileLayout.setTag(null);
        this.chooseGenderLayout = (android.widget.RelativeLayout) bindings[2];
        this.chooseGenderLayout.setTag(null);
        this.confirm = (android.widget.Button) bindings[3];
        this.confirm.setTag(null);
        this.email = (android.widget.EditText) bindings[12];
        this.gender = (android.widget.TextView) bindings[10];
        this.genderRightArrow = (android.widget.ImageView) bindings[11];
        this.genderTip = (android.widget.TextView) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobile = (android.widget.TextView) bindings[6];
        this.mobileRightArrow = (android.widget.ImageView) bindings[7];
        this.mobileTips = (android.widget.TextView) bindings[5];
        this.userName = (android.widget.EditText) bindings[4];
        setRootTag(root);
        // Schedules the first bind pass, so the three views get listeners right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2, discarding 0x1 if pending. 0x2 & 0x3 is nonzero,
                // so executeBindings still rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between any change and the next completed executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for id 1, the clickEvent variable. Other ids change nothing and return
        // false, and a wrong type for id 1 throws ClassCastException.
        switch (variableId) {
            case 1 : // clickEvent
                setClickEvent((com.norbelix.hsite.activity.UserInformationActivity.ClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickEvent(com.norbelix.hsite.activity.UserInformationActivity.ClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Example: with flags at 0 after a completed pass, this OR gives 0x1.
            // notifyPropertyChanged(1) reports the change, and requestRebind schedules the pass
            // that applies it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.norbelix.hsite.activity.UserInformationActivity.ClickEvent getClickEvent() {
        return mClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock, so a concurrent setClickEvent
            // raises its bit again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norbelix.hsite.activity.UserInformationActivity.ClickEvent clickEvent = mClickEvent;
        android.view.View.OnClickListener clickEventHandleClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no handler the listener remains null, and all three views lose any earlier
                // listener below.
                if (clickEvent != null) {
                    // read clickEvent::handleClick
                    if (mClickListener == null) {
                        mClickListener = new OnClickListenerImpl();
                    }
                    clickEventHandleClickAndroidViewViewOnClickListener = mClickListener.setValue(clickEvent);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Three views share one listener, so handleClick has to tell them apart by the view
            // argument.
            this.changeMobileLayout.setOnClickListener(clickEventHandleClickAndroidViewViewOnClickListener);
            this.chooseGenderLayout.setOnClickListener(clickEventHandleClickAndroidViewViewOnClickListener);
            this.confirm.setOnClickListener(clickEventHandleClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norbelix.hsite.activity.UserInformationActivity.ClickEvent value;
        public OnClickListenerImpl setValue(com.norbelix.hsite.activity.UserInformationActivity.ClickEvent value) {
            this.value = value;
            // Returns null for a null value so that it clears the listener on the views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler; executeBindings sets a non-null value
            // before attaching this listener.
            this.value.handleClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
        flag mapping end*/
    public static ActivityUserInformationBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInformationBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUserInformationBinding)DataBindingUtil.<ActivityUserInformationBinding>inflate(inflater, com.norbelix.hsite.R.layout.activity_user_information, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInformationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind, so the tag check below guards this path too.
        return bind(inflater.inflate(com.norbelix.hsite.R.layout.activity_user_information, null, false), bindingComponent);
    }
    public static ActivityUserInformationBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInformationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted. Any other view throws a
        // RuntimeException before a binding is built around it.
        if (!"layout/activity_user_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserInformationBinding(bindingComponent, view);
    }

}
