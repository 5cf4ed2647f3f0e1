/*
 * Binds the change-password layout to typed view fields and sends clicks on its confirm button to
 * a click handler object. The constructor maps the tree into a five-slot array, keeps the root,
 * the button and three text fields, then calls invalidateAll to schedule a first pass.
 * setClickEvent stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the bits under the object lock and, if any bit was set, sets the button's
 * listener to the reusable wrapper, or to null when no handler is set. The static inflate and bind
 * methods construct instances.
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

import com.norbelix.hsite.R;
import com.norbelix.hsite.activity.ChangePasswordActivity;

public class ActivityChangePasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three password fields are found by resource id and placed in slots 2 to 4; slots 0
        // and 1 hold the root and the confirm button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oldPassword, 2);
        sViewsWithIds.put(R.id.newPassword, 3);
        sViewsWithIds.put(R.id.confirmNewPassword, 4);
    }
    // views
    public final Button confirm;
    public final EditText confirmNewPassword;
    private final LinearLayout mboundView0;
    public final EditText newPassword;
    public final EditText oldPassword;
    // variables
    private ChangePasswordActivity.ClickEvent mClickEvent;
    /**
     * The wrapper listener, created once on the first pass that has a handler and retargeted on
     * later passes.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 5 covers slots 0 to 4, with confirmNewPassword in the last slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirm = (Button) bindings[1];
        // Only the root and the confirm button, slots 0 and 1, have their tags cleared.
        this.confirm.setTag(null);
        this.confirmNewPassword = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPassword = (EditText) bindings[3];
        this.oldPassword = (EditText) bindings[2];
        // Attaches this binding to the root view so that lookups for that view return it.
        setRootTag(root);
        // Schedules the first pass; without a click event, that pass sets the button's listener to
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the initial all-ones value and every pending bit; it still
                // satisfies the 0x3 mask, so executeBindings does a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings zeroes the flags, and again after any setter call
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the sole case; other ids give false and leave the binding unchanged,
        // and a value of the wrong type throws at the cast.
        switch(variableId) {
            case 1 :
                setClickEvent((ChangePasswordActivity.ClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickEvent(ChangePasswordActivity.ClickEvent clickEvent) {
        this.mClickEvent = clickEvent;
        synchronized(this) {
            // Sets the click-event bit under the lock, so it cannot be lost to a concurrent
            // snapshot in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ChangePasswordActivity.ClickEvent getClickEvent() {
        return mClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change is never treated as dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together so that bits set later by another call start
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnCli = null;
        com.norbelix.hsite.activity.ChangePasswordActivity.ClickEvent clickEvent = mClickEvent;

        // Flags of 0x1, 0x2 or 0x3 all give a non-zero result against 0x3; only 0 skips the work.
        if ((dirtyFlags & 0x3L) != 0) {

                // When the handler is null the listener stays null, and the button loses any
                // earlier one.
                if (clickEvent != null) {
                    // read com.norbelix.hsite.activity.ChangePasswordActivity.ClickEvent::handleClick
                    androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(clickEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Done on each pass that has dirty bits, so a changed or cleared handler reaches the
            // button.
            this.confirm.setOnClickListener(androidViewViewOnCli);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the change-password layout into root, attaching it if
        // attachToRoot is true, and returns the binding.
        return (ActivityChangePasswordBinding)DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, com.norbelix.hsite.R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the view to bind for the tag check.
        return bind(inflater.inflate(com.norbelix.hsite.R.layout.activity_change_password, null, false), bindingComponent);
    }
    public static ActivityChangePasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a view with no tag, by
        // throwing RuntimeException.
        if (!"layout/activity_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChangePasswordActivity.ClickEvent value;
        public OnClickListenerImpl setValue(ChangePasswordActivity.ClickEvent value) {
            this.value = value;
            // A null handler yields a null listener, so the button simply has no click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the handler; listeners set by executeBindings always carry
            // a non-null value because setValue is called only after a null check.
            value.handleClick(arg0);
        }
    }
}
