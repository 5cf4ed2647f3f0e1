/*
 * Wraps an inflated second password-recovery layout by pulling six views out of it in one lookup
 * pass, then wiring the countdown text and submit button to a single click listener that forwards
 * to the ClickEvent handler. A long of dirty bits is the only shared state. setClickEvent and
 * invalidateAll set bits and request a rebind, and executeBindings later takes and clears them
 * before installing or clearing the listener. The static inflate and bind methods create
 * instances, and bind rejects any root whose tag is not this layout's.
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
import com.norbelix.hsite.activity.GetBackPasswordStep2Activity;

/**
 * Binds the second step of password recovery. The countdown (resend) and submit views share one
 * listener that forwards to the ClickEvent variable; the tip and both inputs are found by id.
 */
public class ActivityGetBackPasswordStep2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are found by id alone to their slots in the array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are the root and the two clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tips, 3);
        sViewsWithIds.put(R.id.verificationCode, 4);
        sViewsWithIds.put(R.id.newPassword, 5);
    }
    // views
    public final TextView countDown;
    /**
     * Root view in slot 0, used here only to clear its tag.
     */
    private final LinearLayout mboundView0;
    public final EditText newPassword;
    public final Button submit;
    public final TextView tips;
    public final EditText verificationCode;
    // variables
    private GetBackPasswordStep2Activity.ClickEvent mClickEvent;
    /**
     * One listener reused across rebinds: it is created on the first non-null ClickEvent, and
     * setValue repoints it afterwards.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityGetBackPasswordStep2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a six-slot array with the root and tagged views found by their tags and the rest
        // found through sViewsWithIds; each slot index decides which field it is cast into below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.countDown = (TextView) bindings[1];
        // Once the view is found its lookup tag is no longer needed, so it is cleared.
        this.countDown.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPassword = (EditText) bindings[5];
        this.submit = (Button) bindings[2];
        this.submit.setTag(null);
        this.tips = (TextView) bindings[3];
        this.verificationCode = (EditText) bindings[4];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial dirty value with the full-invalidation bit, so the first
        // pass wires the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Assigning it also drops a pending 0x1 bit,
                // which changes nothing because executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // bits.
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
            // Id 1 is the clickEvent variable, and a value of another type makes the cast throw
            // ClassCastException. Any other id returns false so the caller knows the value was not
            // taken.
            case 1 : // clickEvent
                setClickEvent((GetBackPasswordStep2Activity.ClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickEvent(GetBackPasswordStep2Activity.ClickEvent clickEvent) {
        this.mClickEvent = clickEvent;
        synchronized(this) {
            // ORs in the variable bit instead of assigning, so a pending full invalidation
            // survives; on a fresh binding this gives 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property callbacks registered on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public GetBackPasswordStep2Activity.ClickEvent getClickEvent() {
        return mClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes 0 to super, so a field
        // change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter running during the pass sets a
            // bit that survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnCli = null;
        GetBackPasswordStep2Activity.ClickEvent clickEvent = mClickEvent;

        // Mask 0x3 covers both bits: a snapshot of 0x1 after setClickEvent passes, and so does 0x2
        // after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null ClickEvent the local stays null, so both views below get a null
                // listener and any earlier one is removed.
                if (clickEvent != null) {
                    // read com.norbelix.hsite.activity.GetBackPasswordStep2Activity.ClickEvent::handleClick
                    androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(clickEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.countDown.setOnClickListener(androidViewViewOnCli);
            // The same listener object goes to both views; only the View passed to onClick
            // differs.
            this.submit.setOnClickListener(androidViewViewOnCli);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityGetBackPasswordStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGetBackPasswordStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent, attaching only if asked, and returns the binding that
        // DataBindingUtil creates for this layout.
        return DataBindingUtil.<ActivityGetBackPasswordStep2Binding>inflate(inflater, R.layout.activity_get_back_password_step2, root, attachToRoot, bindingComponent);
    }
    public static ActivityGetBackPasswordStep2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGetBackPasswordStep2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check there applies.
        return bind(inflater.inflate(R.layout.activity_get_back_password_step2, null, false), bindingComponent);
    }
    public static ActivityGetBackPasswordStep2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGetBackPasswordStep2Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, throws
        // a RuntimeException that shows the tag it found.
        if (!"layout/activity_get_back_password_step2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGetBackPasswordStep2Binding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GetBackPasswordStep2Activity.ClickEvent value;
        public OnClickListenerImpl setValue(GetBackPasswordStep2Activity.ClickEvent value) {
            this.value = value;
            // Returns null for a null handler, so the result can be used directly as the listener
            // to set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, with the view that was clicked, to whichever handler setValue
            // stored last.
            value.handleClick(arg0);
        }
    }
}
