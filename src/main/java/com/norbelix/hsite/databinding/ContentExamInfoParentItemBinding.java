/*
 * Binds one parent entry of the exam-order list: a status line, a nested RecyclerView for child
 * orders, a divider and a pay row with a go-to-pay button. Static inflate and bind methods produce
 * the view, and the constructor casts each of the five id-bearing views and the root out of the
 * array that mapBindings returns. The binding holds no data variables; its only state is the
 * dirty-flag word that invalidateAll sets and executeBindings clears.
 */
package com.norbelix.hsite.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbelix.hsite.R;

public class ContentExamInfoParentItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids to array slots 1 to 5, with slot 0 kept for the root; hence the size 6 passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderStatus, 1);
        sViewsWithIds.put(R.id.childOrderList, 2);
        sViewsWithIds.put(R.id.bottomLine, 3);
        sViewsWithIds.put(R.id.payContent, 4);
        sViewsWithIds.put(R.id.goToPay, 5);
    }
    @NonNull
    public final View bottomLine;
    /**
     * The nested list is only exposed; its adapter and layout manager are not set anywhere in this
     * binding.
     */
    @NonNull
    public final RecyclerView childOrderList;
    @NonNull
    public final TextView goToPay;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView orderStatus;
    @NonNull
    public final RelativeLayout payContent;

    /**
     * Begins with all bits set, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ContentExamInfoParentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array indices used below come from sViewsWithIds, e.g. bottomLine is slot 3 and
        // goToPay slot 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottomLine = (View) bindings[3];
        this.childOrderList = (RecyclerView) bindings[2];
        this.goToPay = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root tag drops the layout marker, so the static bind() would reject this
        // root if passed it again.
        this.mboundView0.setTag(null);
        this.orderStatus = (TextView) bindings[1];
        this.payContent = (RelativeLayout) bindings[4];
        // Keeps this binding findable from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the same lock that executeBindings uses, so a rebind request made
                // mid-pass is not lost.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and zeroes the flags; after this hasPendingBindings reports false and no
            // view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ContentExamInfoParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentExamInfoParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates content_exam_info_parent_item and creates this binding for its
        // root.
        return (ContentExamInfoParentItemBinding)DataBindingUtil.<ContentExamInfoParentItemBinding>inflate(inflater, R.layout.content_exam_info_parent_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentExamInfoParentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentExamInfoParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached; the result still goes through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.content_exam_info_parent_item, null, false), bindingComponent);
    }

    @NonNull
    public static ContentExamInfoParentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentExamInfoParentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view from a different layout or one already bound by this
        // class; either case throws with the tag found.
        if (!"layout/content_exam_info_parent_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentExamInfoParentItemBinding(bindingComponent, view);
    }
}
