/*
 * Binds the sign-up-info layout to typed view fields and attaches one click handler object to the
 * confirm button and the gender chooser. The constructor maps the inflated tree into a nine-slot
 * array, keeps references to the views, then calls invalidateAll so that the first executeBindings
 * pass runs. setClickEvent and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock and installs or removes
 * the shared listener. The static inflate and bind methods build an instance from the layout
 * resource or from a view that is already inflated.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbelix.hsite.R;
import com.norbelix.hsite.activity.AddSignUpInfoActivity;

public class ActivityAddSignUpInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are found by id alone, keyed by resource id to their slot in the bindings
        // array; slots 0 to 3 are not listed here and are the views the constructor clears tags
        // on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signUpInfoName, 4);
        sViewsWithIds.put(R.id.genderTip, 5);
        sViewsWithIds.put(R.id.gender, 6);
        sViewsWithIds.put(R.id.signUpInfoMobile, 7);
        sViewsWithIds.put(R.id.signUpInfoIdCard, 8);
    }
    // views
    public final Button addSignUpInfoConfirm;
    public final RelativeLayout chooseGender;
    public final TextView gender;
    public final TextView genderTip;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    public final EditText signUpInfoIdCard;
    public final EditText signUpInfoMobile;
    public final EditText signUpInfoName;
    // variables
    private AddSignUpInfoActivity.ClickEvent mClickEvent;
    /**
     * A single listener kept for the life of the binding; executeBindings creates it on first use
     * and afterwards only changes its target.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityAddSignUpInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 9 covers slots 0 to 8, which are read below; slot 8 is signUpInfoIdCard.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.addSignUpInfoConfirm = (Button) bindings[3];
        // Only the views in slots 0 to 3 have their tags cleared; the views in slots 4 to 8, found
        // by id, are left as they are.
        this.addSignUpInfoConfirm.setTag(null);
        this.chooseGender = (RelativeLayout) bindings[2];
        this.chooseGender.setTag(null);
        this.gender = (TextView) bindings[6];
        this.genderTip = (TextView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.signUpInfoIdCard = (EditText) bindings[8];
        this.signUpInfoMobile = (EditText) bindings[7];
        this.signUpInfoName = (EditText) bindings[4];
        // Stores this binding on the root view so that later binding lookups on the same view
        // return this instance.
        setRootTag(root);
        // Sets the dirty bits so the first pass runs even if setClickEvent is never called; with
        // no click event, that pass gives both views a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones initial value; 0x2
                // alone still passes the 0x3 mask in executeBindings, so every view is bound
                // again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // each setter call or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false so the caller
        // knows nothing was applied. A value of the wrong type throws ClassCastException at the
        // cast.
        switch(variableId) {
            case 1 :
                setClickEvent((AddSignUpInfoActivity.ClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickEvent(AddSignUpInfoActivity.ClickEvent clickEvent) {
        // Null is accepted: the next pass then removes the listener from both views.
        this.mClickEvent = clickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for property id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public AddSignUpInfoActivity.ClickEvent getClickEvent() {
        return mClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to super), so no field change
        // ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setter running during this pass
            // sets fresh bits and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnCli = null;
        com.norbelix.hsite.activity.AddSignUpInfoActivity.ClickEvent clickEvent = mClickEvent;

        // Either bit is enough: 0x1 comes from setClickEvent and 0x2 from invalidateAll. For
        // example, flags 0x3 give 0x3 & 0x3 = 3, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null click event the listener stays null, and both views below lose their
                // click handler.
                if (clickEvent != null) {
                    // read com.norbelix.hsite.activity.AddSignUpInfoActivity.ClickEvent::handleClick
                    androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(clickEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener, so handleClick gets the clicked view and has to tell
            // the two apart from it.
            this.addSignUpInfoConfirm.setOnClickListener(androidViewViewOnCli);
            this.chooseGender.setOnClickListener(androidViewViewOnCli);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityAddSignUpInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddSignUpInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates and returns this binding; attachToRoot
        // decides whether the view is added to root.
        return (ActivityAddSignUpInfoBinding)DataBindingUtil.<ActivityAddSignUpInfoBinding>inflate(inflater, com.norbelix.hsite.R.layout.activity_add_sign_up_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddSignUpInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddSignUpInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and builds the
        // binding through bind.
        return bind(inflater.inflate(com.norbelix.hsite.R.layout.activity_add_sign_up_info, null, false), bindingComponent);
    }
    public static ActivityAddSignUpInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddSignUpInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. A missing tag or a different one,
        // such as that of a view from another layout, throws before any view is read.
        if (!"layout/activity_add_sign_up_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddSignUpInfoBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AddSignUpInfoActivity.ClickEvent value;
        public OnClickListenerImpl setValue(AddSignUpInfoActivity.ClickEvent value) {
            this.value = value;
            // Returns null for a null value, so setOnClickListener is handed null rather than a
            // listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view. Listeners installed by executeBindings always hold a
            // non-null value, because setValue is called there only with a non-null event.
            value.handleClick(arg0);
        }
    }
}
