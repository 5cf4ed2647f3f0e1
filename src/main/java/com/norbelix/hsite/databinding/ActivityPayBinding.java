/*
 * Binds the activity_pay layout to a PayActivity.ClickEvent handler. Static inflate and bind
 * methods create the object, and the constructor copies the layout's views out of one mapBindings
 * array into fields. setClickEvent stores the handler and marks it dirty. When the library later
 * runs executeBindings, one shared OnClickListenerImpl wrapping that handler is set on the two pay
 * radio buttons, their two layouts and the confirm button. mDirtyFlags, guarded by
 * synchronized(this), is the state that the setters and the rebind pass share.
 */
package com.norbelix.hsite.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbelix.hsite.R;
import com.norbelix.hsite.activity.PayActivity;

public class ActivityPayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indexes 7 and 8 get no listener and have no cleared tag below; mapBindings finds them by id
     * through this map.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payCountDown, 7);
        sViewsWithIds.put(R.id.orderAmount, 8);
    }

    public final RadioButton aliPay;
    public final LinearLayout aliPayLayout;
    public final TextView orderAmount;
    public final Button payConfirm;
    public final TextView payCountDown;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    public final RadioButton unionPay;
    public final LinearLayout unionPayLayout;
    /**
     * Created on the first rebind that has a handler and reused after that; setValue changes which
     * handler it forwards to.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private PayActivity.ClickEvent mClickEvent;
    /**
     * Bit 0x1 means mClickEvent changed and 0x2 means a full invalidate; starting at -1 sets every
     * bit, so a binding is pending from the start.
     */
    private long mDirtyFlags = -1;

    public ActivityPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 is the slot count: slots 0 to 6 are tagged views, whose tags are cleared below, and 7
        // and 8 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.aliPay = (RadioButton) bindings[3];
        this.aliPay.setTag(null);
        this.aliPayLayout = (LinearLayout) bindings[2];
        this.aliPayLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.orderAmount = (TextView) bindings[8];
        this.payConfirm = (Button) bindings[6];
        this.payConfirm.setTag(null);
        this.payCountDown = (TextView) bindings[7];
        this.unionPay = (RadioButton) bindings[5];
        this.unionPay.setTag(null);
        this.unionPayLayout = (LinearLayout) bindings[4];
        this.unionPayLayout.setTag(null);
        // invalidateAll then sets the flags to 2 and requests the first executeBindings, which
        // runs even if no handler is ever set.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPayBinding>inflate(inflater, R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_pay, null, false), bindingComponent);
    }

    public static ActivityPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals on the literal also rejects a null tag, so any root that is not this layout
        // throws instead of being cast into wrong fields.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; readers only test for non-zero bits, so the 0x3 check in
            // executeBindings still passes.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including straight after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is handled, the same id setClickEvent reports; a wrong object type throws
        // ClassCastException, and any other id returns false with no change.
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setClickEvent((PayActivity.ClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickEvent(PayActivity.ClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized (this) {
            // executeBindings reads and zeroes the flags under the same lock, so a bit set during
            // a pass is kept for the next one.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PayActivity.ClickEvent getClickEvent() {
        return mClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset in one locked step. Example: construction plus setClickEvent
            // gives 2 | 1 = 3; 3 & 0x3 is non-zero, so listeners are applied, and a later pass
            // with flags 0 does nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayActivity.ClickEvent clickEvent = mClickEvent;
        View.OnClickListener androidViewViewOnCli = null;
        // A null handler leaves the listener null, so the block below clears the click listeners
        // on all five views.
        if ((dirtyFlags & 0x3) != 0 && clickEvent != null) {
            if (mAndroidViewViewOnCl == null) {
                mAndroidViewViewOnCl = new OnClickListenerImpl();
            }
            androidViewViewOnCli = mAndroidViewViewOnCl.setValue(clickEvent);
        }
        if ((dirtyFlags & 0x3) != 0) {
            // All five views share one listener, so handleClick can tell them apart only by the
            // View it receives.
            this.aliPay.setOnClickListener(androidViewViewOnCli);
            this.aliPayLayout.setOnClickListener(androidViewViewOnCli);
            this.payConfirm.setOnClickListener(androidViewViewOnCli);
            this.unionPay.setOnClickListener(androidViewViewOnCli);
            this.unionPayLayout.setOnClickListener(androidViewViewOnCli);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PayActivity.ClickEvent value;

        public OnClickListenerImpl setValue(PayActivity.ClickEvent value) {
            this.value = value;
            // Returns null for a null handler, so callers can pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view unchanged to the current handler.
            this.value.handleClick(arg0);
        }
    }
}
