/*
 * Binds the change-mobile layout to typed view fields and routes clicks on its confirm and
 * get-security-code buttons to one click handler object. The constructor fills a six-slot array
 * from the view tree, keeps the views, then calls invalidateAll so that a first binding pass is
 * scheduled. setClickEvent records the handler and sets dirty bit 0x1. executeBindings reads and
 * clears the bits under the object lock and, if any bit was set, gives both buttons the shared
 * listener, or null when no handler is set. The static inflate and bind methods create instances
 * from the layout or from an existing view.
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
import com.norbelix.hsite.activity.ChangeMobileActivity;
import com.norbelix.hsite.view.MyTitleBar;

public class ActivityChangeMobileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps resource ids to slots for the title bar and the two text fields, which are looked
        // up by id; slots 0 to 2 hold the root and the two buttons.
        sViewsWithIds.put(R.id.myTitleBar, 3);
        sViewsWithIds.put(R.id.newMobile, 4);
        sViewsWithIds.put(R.id.securityCode, 5);
    }
    // views
    public final Button confirm;
    public final Button getSecurityCode;
    private final LinearLayout mboundView0;
    public final MyTitleBar myTitleBar;
    public final EditText newMobile;
    public final EditText securityCode;
    // variables
    private ChangeMobileActivity.ClickEvent mClickEvent;
    /**
     * One listener instance reused by every pass; only its target changes.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityChangeMobileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 6 matches slots 0 to 5 read below, the highest being securityCode in slot 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.confirm = (Button) bindings[2];
        // Tags are cleared only on the root and the two buttons, the views in slots 0 to 2.
        this.confirm.setTag(null);
        this.getSecurityCode = (Button) bindings[1];
        this.getSecurityCode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myTitleBar = (MyTitleBar) bindings[3];
        this.newMobile = (EditText) bindings[4];
        this.securityCode = (EditText) bindings[5];
        // Records this binding on the root so that a later lookup of the binding for that view
        // finds this object.
        setRootTag(root);
        // Ensures the first pass runs, which sets both buttons' listeners to null until a click
        // event is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, including the all-ones start value, with 0x2; that bit
                // passes the 0x3 test in executeBindings, so a full rebind follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any dirty bit is set; only executeBindings resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known. Unknown ids return false without changing anything, and a
        // value of another type fails at the cast.
        switch(variableId) {
            case 1 :
                setClickEvent((ChangeMobileActivity.ClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickEvent(ChangeMobileActivity.ClickEvent clickEvent) {
        this.mClickEvent = clickEvent;
        synchronized(this) {
            // Marks only the click-event bit; the rebind request below makes sure executeBindings
            // will see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ChangeMobileActivity.ClickEvent getClickEvent() {
        return mClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so it reports that no change was handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing under the lock lets a setter that runs meanwhile set
            // new bits that schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnCli = null;
        com.norbelix.hsite.activity.ChangeMobileActivity.ClickEvent clickEvent = mClickEvent;

        // For example, after the constructor and one setClickEvent call the flags are 0x2 | 0x1 =
        // 0x3, which is non-zero under the mask, so the listener is computed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler leaves the listener null, and both buttons are then cleared.
                if (clickEvent != null) {
                    // read com.norbelix.hsite.activity.ChangeMobileActivity.ClickEvent::handleClick
                    androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(clickEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two buttons share the listener, so the handler gets the view that was clicked
            // and has to branch on it.
            this.confirm.setOnClickListener(androidViewViewOnCli);
            this.getSecurityCode.setOnClickListener(androidViewViewOnCli);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityChangeMobileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeMobileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the change-mobile layout and returns its binding; root and
        // attachToRoot behave as in LayoutInflater.
        return (ActivityChangeMobileBinding)DataBindingUtil.<ActivityChangeMobileBinding>inflate(inflater, com.norbelix.hsite.R.layout.activity_change_mobile, root, attachToRoot, bindingComponent);
    }
    public static ActivityChangeMobileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeMobileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, then checks and binds the result through bind.
        return bind(inflater.inflate(com.norbelix.hsite.R.layout.activity_change_mobile, null, false), bindingComponent);
    }
    public static ActivityChangeMobileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeMobileBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view's tag must be exactly this layout's marker; a null or foreign tag throws
        // RuntimeException, and the message shows the tag that was found.
        if (!"layout/activity_change_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeMobileBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChangeMobileActivity.ClickEvent value;
        public OnClickListenerImpl setValue(ChangeMobileActivity.ClickEvent value) {
            this.value = value;
            // Yields null for a null handler, so the buttons get no listener instead of one with
            // nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on; listeners installed by executeBindings always have a
            // non-null value because setValue is reached there only with a non-null handler.
            value.handleClick(arg0);
        }
    }
}
