/*
 * Binds content_drawer_head to an object that holds only its root, because the layout exposes no
 * views by id and declares no variables. The constructor maps the root, links this binding to it
 * and schedules one rebind. executeBindings then just clears the dirty flags. The inflate
 * overloads end either in DataBindingUtil.inflate or in bind, and bind checks the root's layout
 * tag before constructing.
 */
package com.norbelix.hsite.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norbelix.hsite.R;

/**
 * Binds content_drawer_head, the head of the home screen's drawer. It declares no variables and
 * exposes no views; its click goes to MainActivity.gotoUserCenter through android:onClick.
 */
public class ContentDrawerHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout has an id the binding needs, so mapBindings fills only
     * the root slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;

    public ContentDrawerHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 1: only the root, at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the layout tag means a second bind on the same root fails the check in bind.
        // setRootTag then associates this binding with the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules a rebind, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards the flags in hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every variable id: the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags out under the lock so a concurrent invalidateAll is kept for the
            // next pass. There are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ContentDrawerHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ContentDrawerHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ContentDrawerHeadBinding)DataBindingUtil.<ContentDrawerHeadBinding>inflate(inflater, R.layout.content_drawer_head, root, attachToRoot, bindingComponent);
    }
    public static ContentDrawerHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ContentDrawerHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root's layout_ parameters unresolved, and the
        // result still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.content_drawer_head, null, false), bindingComponent);
    }
    public static ContentDrawerHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContentDrawerHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the "layout/content_drawer_head_0" tag the build adds. A view from
        // another layout, or one already bound (tag cleared), throws.
        if (!"layout/content_drawer_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentDrawerHeadBinding(bindingComponent, view);
    }
}
