/*
 * Wraps one inflated class-type list item layout and exposes its image, name, content, price,
 * sign-up row and deposit views as typed final fields, so callers avoid repeated view lookups. The
 * static inflate and bind methods either inflate the layout or accept an existing view, and the
 * constructor then resolves every view in one mapBindings pass. No variables are bound, so a
 * rebind pass only clears the dirty flags and writes nothing to any view.
 */
package com.norbelix.hsite.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbelix.hsite.R;
import com.norbelix.hsite.view.MyCircleImageView;

public class ContentClassTypeItemBinding extends ViewDataBinding {

    /**
     * Null because the layout brings in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 holds the layout
     * root, so these ids fill slots 1 to 6 and the array size passed in is 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classImage, 1);
        sViewsWithIds.put(R.id.className, 2);
        sViewsWithIds.put(R.id.classContent, 3);
        sViewsWithIds.put(R.id.classPrice, 4);
        sViewsWithIds.put(R.id.classTypeSignUp, 5);
        sViewsWithIds.put(R.id.classDeposit, 6);
    }
    @NonNull
    public final TextView classContent;
    @NonNull
    public final TextView classDeposit;
    @NonNull
    public final MyCircleImageView classImage;
    @NonNull
    public final TextView className;
    @NonNull
    public final TextView classPrice;
    @NonNull
    public final LinearLayout classTypeSignUp;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ContentClassTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk of the view tree fills the array, so each field below is a plain cast of a
        // known slot, e.g. slot 1 is the circle image.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.classContent = (TextView) bindings[3];
        this.classDeposit = (TextView) bindings[6];
        this.classImage = (MyCircleImageView) bindings[1];
        this.className = (TextView) bindings[2];
        this.classPrice = (TextView) bindings[4];
        this.classTypeSignUp = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker string that bind() checks, so calling
        // the static bind() again on this same root throws.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the read-and-clear in executeBindings from interleaving
        // when they run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding declares no variables, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them under the lock; after this hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ContentClassTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentClassTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the resource and builds this binding through the constructor.
        return (ContentClassTypeItemBinding)DataBindingUtil.<ContentClassTypeItemBinding>inflate(inflater, R.layout.content_class_type_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentClassTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentClassTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root's layout attributes get no parent to
        // apply to; the new view then passes the tag check in bind.
        return bind(inflater.inflate(R.layout.content_class_type_item, null, false), bindingComponent);
    }

    @NonNull
    public static ContentClassTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentClassTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; a view from another layout, or one whose
        // tag the constructor already cleared, fails with a RuntimeException naming the tag that
        // was found.
        if (!"layout/content_class_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentClassTypeItemBinding(bindingComponent, view);
    }
}
