/*
 * Binds the first step of the get-back-password layout to typed view fields and sends clicks on
 * its next-step button to a click handler object. The constructor fills a three-slot array (root,
 * button, mobile field), then calls invalidateAll so that a first binding pass is scheduled.
 * setClickEvent and invalidateAll set bits in mDirtyFlags. executeBindings consumes and clears
 * those bits under the object lock and sets the button's listener to the shared wrapper, or to
 * null when no handler is present. The static inflate and bind methods produce instances from the
 * layout or from a view.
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
import com.norbelix.hsite.activity.GetBackPasswordStep1Activity;

public class ActivityGetBackPasswordStep1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the mobile field is looked up by id, into slot 2; slots 0 and 1 are the root and
        // the next-step button.
        sViewsWithIds.put(R.id.mobile, 2);
    }
    // views
    public final Button getBackPwdNextStep;
    private final LinearLayout mboundView0;
    public final EditText mobile;
    // variables
    private GetBackPasswordStep1Activity.ClickEvent mClickEvent;
    /**
     * The reusable wrapper listener; executeBindings creates it once and then only swaps its
     * target.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityGetBackPasswordStep1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 to 2, which are exactly the indices read below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.getBackPwdNextStep = (Button) bindings[1];
        // The tag is cleared on the button and the root only; the mobile field is not touched.
        this.getBackPwdNextStep.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobile = (EditText) bindings[2];
        // Saves this binding on the root so that later lookups on the view return it.
        setRootTag(root);
        // Forces a first pass; until a handler is set, that pass leaves the button without a
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment wipes any other bits and the all-ones start value; 0x2 still matches
                // the 0x3 mask, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; executeBindings is the only place that zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 1; anything else returns false with no effect, and a mistyped
        // value throws at the cast.
        switch(variableId) {
            case 1 :
                setClickEvent((GetBackPasswordStep1Activity.ClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickEvent(GetBackPasswordStep1Activity.ClickEvent clickEvent) {
        // Storing null is allowed and leads the next pass to remove the button's listener.
        this.mClickEvent = clickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for property 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public GetBackPasswordStep1Activity.ClickEvent getClickEvent() {
        return mClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy-and-clear happens under the lock so that changes made during the pass set
            // new bits instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnCli = null;
        com.norbelix.hsite.activity.GetBackPasswordStep1Activity.ClickEvent clickEvent = mClickEvent;

        // A worked case: invalidateAll alone leaves 0x2, and 0x2 & 0x3 = 2 is non-zero, so the
        // branch runs even with no new handler.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler keeps the listener null.
                if (clickEvent != null) {
                    // read com.norbelix.hsite.activity.GetBackPasswordStep1Activity.ClickEvent::handleClick
                    androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(clickEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applies either the wrapper or null, so a cleared handler removes the button's old
            // listener.
            this.getBackPwdNextStep.setOnClickListener(androidViewViewOnCli);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityGetBackPasswordStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGetBackPasswordStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the step-one layout and returns its binding; attachToRoot
        // controls whether the view joins root.
        return (ActivityGetBackPasswordStep1Binding)DataBindingUtil.<ActivityGetBackPasswordStep1Binding>inflate(inflater, com.norbelix.hsite.R.layout.activity_get_back_password_step1, root, attachToRoot, bindingComponent);
    }
    public static ActivityGetBackPasswordStep1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGetBackPasswordStep1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and then validates and binds through bind.
        return bind(inflater.inflate(com.norbelix.hsite.R.layout.activity_get_back_password_step1, null, false), bindingComponent);
    }
    public static ActivityGetBackPasswordStep1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGetBackPasswordStep1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; a null tag or another layout's
        // tag throws RuntimeException.
        if (!"layout/activity_get_back_password_step1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGetBackPasswordStep1Binding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GetBackPasswordStep1Activity.ClickEvent value;
        public OnClickListenerImpl setValue(GetBackPasswordStep1Activity.ClickEvent value) {
            this.value = value;
            // Returns null when given null, so the button gets no listener rather than an empty
            // wrapper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to handleClick; a wrapper installed by executeBindings
            // always has a non-null value, since setValue is only reached after a null check.
            value.handleClick(arg0);
        }
    }
}
