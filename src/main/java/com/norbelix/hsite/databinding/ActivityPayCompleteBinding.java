/*
 * Connects the activity_pay_complete layout to a PayCompleteActivity.ClickEvent handler; no other
 * data is bound. The constructor takes the root LinearLayout and two buttons from mapBindings.
 * setClickEvent stores the handler and sets a dirty bit. executeBindings later puts one shared
 * OnClickListenerImpl, wrapping that handler, on both buttons. Static inflate and bind overloads
 * create instances, and bind rejects a view whose tag does not name this layout.
 */
package com.norbelix.hsite.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norbelix.hsite.R;
import com.norbelix.hsite.activity.PayCompleteActivity;

public class ActivityPayCompleteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view held here is reached through its binding tag; none is looked up by
     * id alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final android.widget.Button signUpFinish;
    public final android.widget.Button signUpInfo;
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private PayCompleteActivity.ClickEvent mClickEvent;

    /**
     * 0x1 means the handler changed and 0x2 means a full invalidate; -1 keeps all bits set until
     * the first executeBindings clears them.
     */
    private long mDirtyFlags = -1;

    public ActivityPayCompleteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root and 1 and 2 are the buttons; each tag is cleared once the
        // view is captured.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signUpFinish = (android.widget.Button) bindings[1];
        this.signUpFinish.setTag(null);
        this.signUpInfo = (android.widget.Button) bindings[2];
        this.signUpInfo.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and requests the first pass even before setClickEvent; with no
        // handler that pass sets null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                // A wrong object type for id 1 fails here with ClassCastException; other ids
                // return false.
                setClickEvent((PayCompleteActivity.ClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickEvent(PayCompleteActivity.ClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized (this) {
            // ORed under the lock so the bit is not lost to the read-and-zero in executeBindings.
            mDirtyFlags |= 0x1;
        }
        // Reports the change under id 1, the id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PayCompleteActivity.ClickEvent getClickEvent() {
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
            // Worked case: setClickEvent after construction gives 2 | 1 = 3; 3 & 0x3 is non-zero,
            // so both buttons are updated, and the flags stay 0 until the next change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayCompleteActivity.ClickEvent clickEvent = mClickEvent;
        android.view.View.OnClickListener androidViewViewOnCli = null;
        // The listener object is made once and reused; a null handler leaves the listener null,
        // which removes clicks from both buttons.
        if ((dirtyFlags & 0x3) != 0 && clickEvent != null) {
            if (mAndroidViewViewOnCl == null) {
                mAndroidViewViewOnCl = new OnClickListenerImpl();
            }
            androidViewViewOnCli = mAndroidViewViewOnCl.setValue(clickEvent);
        }
        if ((dirtyFlags & 0x3) != 0) {
            // Both buttons share the listener, so the handler knows which was pressed only from
            // the View argument.
            this.signUpFinish.setOnClickListener(androidViewViewOnCli);
            this.signUpInfo.setOnClickListener(androidViewViewOnCli);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PayCompleteActivity.ClickEvent value;
        public OnClickListenerImpl setValue(PayCompleteActivity.ClickEvent value) {
            this.value = value;
            // Null in, null out, so a listener wrapping a null handler is never handed out.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.handleClick(arg0);
        }
    }

    public static ActivityPayCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPayCompleteBinding>inflate(inflater, R.layout.activity_pay_complete, root, attachToRoot, bindingComponent);
    }

    public static ActivityPayCompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayCompleteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is used, and the result still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_pay_complete, null, false), bindingComponent);
    }

    public static ActivityPayCompleteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayCompleteBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails this check and throws.
        if (!"layout/activity_pay_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayCompleteBinding(bindingComponent, view);
    }
}
