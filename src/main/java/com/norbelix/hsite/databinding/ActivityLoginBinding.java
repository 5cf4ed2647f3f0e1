/*
 * Holds six views found in one lookup pass, plus a long of dirty bits that setClickEvent and
 * invalidateAll set and executeBindings reads and clears. After that pass the three clickable
 * views share one listener that forwards to the OnclickEvent handler, or they have no listener
 * when the handler is null. The clickable views are private, so outside code reaches them only
 * through the clicks routed to the handler. Instances come from the static inflate and bind
 * methods, and bind rejects any root whose tag is not this layout's.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbelix.hsite.R;
import com.norbelix.hsite.activity.LoginActivity;

/**
 * Binds activity_login. The login button and the register and forgot-password links share one
 * listener that forwards to the ClickEvent variable; the two inputs are exposed by id.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two input ids to slots 4 and 5 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are the root and the three tagged views, so id-only views start at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userMobile, 4);
        sViewsWithIds.put(R.id.userPassword, 5);
    }
    // views
    private final Button login;
    private final LinearLayout mboundView0;
    private final TextView toForgetPwd;
    private final TextView toRegister;
    public final EditText userMobile;
    public final EditText userPassword;
    // variables
    private LoginActivity.OnclickEvent mClickEvent;
    /**
     * Single listener kept across rebinds; it is created once and then repointed through setValue.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The six-slot array holds the root, the three tagged views and the two inputs, and each
        // index fixes the field it is cast into.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.login = (Button) bindings[1];
        // The lookup tag is no longer needed once the view is found, so it is cleared.
        this.login.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toForgetPwd = (TextView) bindings[3];
        this.toForgetPwd.setTag(null);
        this.toRegister = (TextView) bindings[2];
        this.toRegister.setTag(null);
        this.userMobile = (EditText) bindings[4];
        this.userPassword = (EditText) bindings[5];
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Overwrites the all-ones initial dirty value with 0x2 so the first pass installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, which is harmless because the pass tests
                // the two bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidation until executeBindings zeroes the bits.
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
            // Only id 1 is accepted, and a wrong type makes the cast throw; every other id returns
            // false.
            case 1 : // clickEvent
                setClickEvent((LoginActivity.OnclickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickEvent(LoginActivity.OnclickEvent clickEvent) {
        this.mClickEvent = clickEvent;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public LoginActivity.OnclickEvent getClickEvent() {
        return mClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a concurrent setter's bit lands after the
            // snapshot and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnCli = null;
        LoginActivity.OnclickEvent clickEvent = mClickEvent;

        // Either bit triggers rewiring: 0x1 after setClickEvent, 0x2 after invalidateAll, 0x3
        // after both.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null handler leaves the listener null, so the three views below lose any
                // previous listener.
                if (clickEvent != null) {
                    // read clickEvent::handleClick
                    androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(clickEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.login.setOnClickListener(androidViewViewOnCli);
            this.toForgetPwd.setOnClickListener(androidViewViewOnCli);
            // All three views receive the same listener instance; onClick gets the view that was
            // pressed.
            this.toRegister.setOnClickListener(androidViewViewOnCli);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the parent, attaching only if asked, and lets DataBindingUtil build the
        // binding.
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, and bind checks the root tag before constructing.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that quotes the tag it found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginActivity.OnclickEvent value;
        public OnClickListenerImpl setValue(LoginActivity.OnclickEvent value) {
            this.value = value;
            // Gives null for a null handler so the caller can pass the result straight to the
            // views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands each click and its view to the handler stored last.
            value.handleClick(arg0);
        }
    }
}
