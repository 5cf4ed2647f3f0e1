/*
 * Binding for activity_exam_information. It maps the root, the order list and the refresh layout
 * once, at construction. It also accepts a ClickEvent variable, but that variable changes nothing
 * on screen. setVariable routes id 1 to setClickEvent, and executeBindings only clears the dirty
 * flags. The static inflate and bind methods create the binding either through DataBindingUtil or
 * by checking the root tag in bind and then calling the constructor.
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
import com.norbelix.hsite.activity.ExamInformationActivity;

/**
 * Holds typed references to the views of activity_exam_information: the refresh layout under the
 * title bar and the order list inside it. The ClickEvent variable is declared but no view binds it.
 */
public class ActivityExamInformationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // View id to slot in the mapBindings result; slot 0 is the root.
        sViewsWithIds.put(R.id.examInformationContainer, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
    }
    // views
    public final RecyclerView examInformationContainer;
    public final BGARefreshLayout refreshLayout;
    private final LinearLayout mboundView0;
    // variables
    private ExamInformationActivity.ClickEvent mClickEvent;

    public ActivityExamInformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the order list and the refresh layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.examInformationContainer = (RecyclerView) bindings[1];
        this.refreshLayout = (BGARefreshLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag after mapping, and setRootTag ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the catch-all; flag 0 belongs to clickEvent, but setClickEvent never
                // raises it.
                mDirtyFlags = 0x2L;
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
        // Id 1 stores the handler; any other id returns false so the caller knows the variable was
        // not taken.
        boolean variableSet = true;
        switch(variableId) {
            case 1 : // clickEvent
                setClickEvent((ExamInformationActivity.ClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the handler: no expression in the layout reads it.
     */
    public void setClickEvent(ExamInformationActivity.ClickEvent clickEvent) {
        this.mClickEvent = clickEvent;
    }

    public ExamInformationActivity.ClickEvent getClickEvent() {
        return mClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; nothing is applied to views afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityExamInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExamInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityExamInformationBinding)DataBindingUtil.<ActivityExamInformationBinding>inflate(inflater, R.layout.activity_exam_information, root, attachToRoot, bindingComponent);
    }
    public static ActivityExamInformationBinding inflate(LayoutInflater inflater) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExamInformationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_exam_information, null, false), bindingComponent);
    }
    public static ActivityExamInformationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExamInformationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout, since its tag would not match.
        if (!"layout/activity_exam_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExamInformationBinding(bindingComponent, view);
    }
}
