/*
 * Binding for activity_choose_class_type. It maps the layout's views once, at construction, and
 * exposes the class list and the refresh layout as fields. The layout declares no variables, so
 * setVariable returns false for every id, and executeBindings only clears the dirty flags. Every
 * static inflate and bind method ends in the constructor. Some go through DataBindingUtil; others
 * go through bind, which checks the root view's tag first.
 */
package com.norbelix.hsite.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.norbelix.hsite.R;

/**
 * Holds typed references to the views of activity_choose_class_type: the refresh layout under the
 * title bar and the class list inside it. The layout binds no variables.
 */
public class ActivityChooseClassTypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the array mapBindings returns; slot 0 is the
        // tagged root.
        sViewsWithIds.put(R.id.classTypeContainer, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
    }
    // views
    public final RecyclerView classTypeContainer;
    public final BGARefreshLayout refreshLayout;
    private final LinearLayout mboundView0;

    public ActivityChooseClassTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root plus the two views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.classTypeContainer = (RecyclerView) bindings[1];
        this.refreshLayout = (BGARefreshLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is no longer needed once views are mapped; setRootTag then stores
        // this binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the catch-all flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here and stands for rebinding everything.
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
        // No variable exists in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; with no expressions in the layout nothing
        // else follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityChooseClassTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseClassTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityChooseClassTypeBinding)DataBindingUtil.<ActivityChooseClassTypeBinding>inflate(inflater, R.layout.activity_choose_class_type, root, attachToRoot, bindingComponent);
    }
    public static ActivityChooseClassTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseClassTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_choose_class_type, null, false), bindingComponent);
    }
    public static ActivityChooseClassTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseClassTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is written into the layout's root at build time; a view from any other layout
        // fails here with a RuntimeException.
        if (!"layout/activity_choose_class_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseClassTypeBinding(bindingComponent, view);
    }
}
