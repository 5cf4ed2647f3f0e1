/*
 * Wraps the inflated order-detail layout by collecting the root and thirteen views in one lookup
 * pass and exposing those thirteen as public fields for other code to fill. No view takes its
 * value from a variable, so executeBindings only clears the dirty bit and writes nothing. The
 * ClickEvent is only stored, and setting it neither marks the binding dirty nor notifies anyone.
 * The static inflate and bind methods create instances, and bind rejects any root whose tag is not
 * this layout's.
 */
package com.norbelix.hsite.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbelix.hsite.R;
import com.norbelix.hsite.activity.OrderDetailActivity;
import com.norbelix.hsite.view.MyCircleImageView;

/**
 * Binds activity_order_detail: the order's status, exam tip, deposit, applicant and class views,
 * found by id. The ClickEvent variable is kept but bound to no view.
 */
public class ActivityOrderDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every non-root view is found by id, using slots 1 to 13 in declaration order; the root takes
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderStatus, 1);
        sViewsWithIds.put(R.id.examStatus, 2);
        sViewsWithIds.put(R.id.examTimeTip, 3);
        sViewsWithIds.put(R.id.grayLine, 4);
        sViewsWithIds.put(R.id.deposit, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.gender, 7);
        sViewsWithIds.put(R.id.mobile, 8);
        sViewsWithIds.put(R.id.idCard, 9);
        sViewsWithIds.put(R.id.classImage, 10);
        sViewsWithIds.put(R.id.className, 11);
        sViewsWithIds.put(R.id.classContent, 12);
        sViewsWithIds.put(R.id.classPrice, 13);
    }
    // views
    public final TextView classContent;
    public final MyCircleImageView classImage;
    public final TextView className;
    public final TextView classPrice;
    public final TextView deposit;
    public final TextView examStatus;
    public final TextView examTimeTip;
    public final TextView gender;
    public final View grayLine;
    public final TextView idCard;
    /**
     * Root view in slot 0, kept only so its tag can be cleared.
     */
    private final LinearLayout mboundView0;
    public final TextView mobile;
    public final TextView name;
    public final TextView orderStatus;
    // variables
    private OrderDetailActivity.ClickEvent mClickEvent;

    public ActivityOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root plus the thirteen id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.classContent = (TextView) bindings[12];
        this.classImage = (MyCircleImageView) bindings[10];
        this.className = (TextView) bindings[11];
        this.classPrice = (TextView) bindings[13];
        this.deposit = (TextView) bindings[5];
        this.examStatus = (TextView) bindings[2];
        this.examTimeTip = (TextView) bindings[3];
        this.gender = (TextView) bindings[7];
        this.grayLine = (View) bindings[4];
        this.idCard = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carried a lookup tag, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);
        this.mobile = (TextView) bindings[8];
        this.name = (TextView) bindings[6];
        this.orderStatus = (TextView) bindings[1];
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x1, the single bit this binding uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variable bits, 0x1 is the only flag, and it means rebind everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after invalidateAll until executeBindings runs; setClickEvent never makes it
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 1 is stored through setClickEvent, and a value of another type makes the cast
            // throw; any other id returns false.
            case 1 : // clickEvent
                setClickEvent((OrderDetailActivity.ClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * No view uses the ClickEvent, so setting it schedules no rebind.
     */
    public void setClickEvent(OrderDetailActivity.ClickEvent clickEvent) {
        this.mClickEvent = clickEvent;
    }

    public OrderDetailActivity.ClickEvent getClickEvent() {
        return mClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits is the whole pass, because no view depends on them.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the parent, attaching only when asked, and returns the binding from
        // DataBindingUtil.
        return DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is used, and bind performs the tag check.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }
    public static ActivityOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws a RuntimeException that shows the tag it
        // found.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
}
