/*
 * Holds the views of one exam-order list item: order number and its label, status, class-type
 * name, a booking-time row and a cancel row with an exam-time tip. Callers reach these through the
 * static inflate or bind methods, and the constructor then casts each view out of the single array
 * that mapBindings fills. Because the binding has no variables, the flag lifecycle is the whole of
 * its state: invalidateAll sets one bit, and executeBindings only clears it without touching a
 * view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbelix.hsite.R;

public class ContentExamInfoItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 10 for the ten id-bearing views; slot 0 is the root, which is why
     * mapBindings is sized 11 below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order follows the order the views are listed here, not the order the fields are
        // declared.
        sViewsWithIds.put(R.id.childOrderLayout, 1);
        sViewsWithIds.put(R.id.orderIdStr, 2);
        sViewsWithIds.put(R.id.orderId, 3);
        sViewsWithIds.put(R.id.orderStatus, 4);
        sViewsWithIds.put(R.id.classTypeRealName, 5);
        sViewsWithIds.put(R.id.bookTimeLayout, 6);
        sViewsWithIds.put(R.id.orderBookTime, 7);
        sViewsWithIds.put(R.id.cancelOrderLayout, 8);
        sViewsWithIds.put(R.id.examTimeTip, 9);
        sViewsWithIds.put(R.id.cancelOrder, 10);
    }
    @NonNull
    public final LinearLayout bookTimeLayout;
    @NonNull
    public final TextView cancelOrder;
    @NonNull
    public final RelativeLayout cancelOrderLayout;
    @NonNull
    public final LinearLayout childOrderLayout;
    @NonNull
    public final TextView classTypeRealName;
    @NonNull
    public final TextView examTimeTip;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView orderBookTime;
    @NonNull
    public final TextView orderId;
    @NonNull
    public final TextView orderIdStr;
    @NonNull
    public final TextView orderStatus;

    /**
     * All bits set at start, so a pending bind is reported until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ContentExamInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // If a view in the layout is missing or has a different type, the matching cast below
        // fails with ClassCastException or leaves a null in a NonNull field.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bookTimeLayout = (LinearLayout) bindings[6];
        this.cancelOrder = (TextView) bindings[10];
        this.cancelOrderLayout = (RelativeLayout) bindings[8];
        this.childOrderLayout = (LinearLayout) bindings[1];
        this.classTypeRealName = (TextView) bindings[5];
        this.examTimeTip = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the "layout/content_exam_info_item_0" marker from the root, which makes a later
        // static bind() on the same view throw.
        this.mboundView0.setTag(null);
        this.orderBookTime = (TextView) bindings[7];
        this.orderId = (TextView) bindings[3];
        this.orderIdStr = (TextView) bindings[2];
        this.orderStatus = (TextView) bindings[4];
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // A first pass is queued even though nothing is bound, so hasPendingBindings stays true
        // until that pass clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag access is locked because invalidateAll may be called off the UI thread while
        // executeBindings reads the value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen under one lock, so no flag set in between is lost; the result then
        // goes unused because there is nothing to write.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ContentExamInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentExamInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which calls the constructor with the inflated root;
        // attachToRoot decides whether the view is added to root.
        return (ContentExamInfoItemBinding)DataBindingUtil.<ContentExamInfoItemBinding>inflate(inflater, R.layout.content_exam_info_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentExamInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentExamInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated root keeps no parent layout params before the tag
        // check.
        return bind(inflater.inflate(R.layout.content_exam_info_item, null, false), bindingComponent);
    }

    @NonNull
    public static ContentExamInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentExamInfoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's marker tag is accepted; any other tag,
        // including null, raises a RuntimeException.
        if (!"layout/content_exam_info_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentExamInfoItemBinding(bindingComponent, view);
    }
}
