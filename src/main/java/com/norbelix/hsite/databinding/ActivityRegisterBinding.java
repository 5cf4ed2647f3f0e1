/*
 * Binds the activity_register layout to a RegisterActivity.ClickEvent handler and exposes its
 * input views as fields. The constructor splits the 18 slots from mapBindings into fields: seven
 * views found by binding tag and eleven found by id through sViewsWithIds. setClickEvent stores
 * the handler and marks it dirty. executeBindings then puts one shared OnClickListenerImpl on the
 * two service-items texts, the gender chooser, the code button and the register button. The
 * EditTexts, checkbox, title bar and tip texts get no listener and are only exposed as fields.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbelix.hsite.R;
import com.norbelix.hsite.activity.RegisterActivity;
import com.norbelix.hsite.view.MyTitleBar;

public class ActivityRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the view's slot in the bindings array, so the constructor's index casts depend
     * on these numbers.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myTitleBar, 7);
        sViewsWithIds.put(R.id.registerMobile, 8);
        sViewsWithIds.put(R.id.registerPassword, 9);
        sViewsWithIds.put(R.id.registerConfirmPassword, 10);
        sViewsWithIds.put(R.id.registerRealName, 11);
        sViewsWithIds.put(R.id.registerIdCard, 12);
        sViewsWithIds.put(R.id.genderTip, 13);
        sViewsWithIds.put(R.id.registerGender, 14);
        sViewsWithIds.put(R.id.verificationCodeTip, 15);
        sViewsWithIds.put(R.id.registerSecurityCode, 16);
        sViewsWithIds.put(R.id.registerServiceItems, 17);
    }

    public final TextView agreeServiceItems;
    public final RelativeLayout chooseGender;
    public final TextView genderTip;
    public final Button getSecurityCode;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    public final MyTitleBar myTitleBar;
    public final TextView readServiceItems;
    public final Button register;
    public final EditText registerConfirmPassword;
    public final TextView registerGender;
    public final EditText registerIdCard;
    public final EditText registerMobile;
    public final EditText registerPassword;
    public final EditText registerRealName;
    public final EditText registerSecurityCode;
    public final CheckBox registerServiceItems;
    public final TextView verificationCodeTip;
    /**
     * Created on the first rebind that has a handler, then reused with a new value.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private RegisterActivity.ClickEvent mClickEvent;
    /**
     * 0x1 means the handler changed and 0x2 means a full invalidate; -1 sets every bit until the
     * first pass clears them.
     */
    private long mDirtyFlags = -1;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 is one more than the highest index, 17. Only slots 0 to 6 come from tags and have
        // setTag(null) called; the eleven id-mapped views are not touched.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.agreeServiceItems = (TextView) bindings[4];
        this.agreeServiceItems.setTag(null);
        this.chooseGender = (RelativeLayout) bindings[2];
        this.chooseGender.setTag(null);
        this.genderTip = (TextView) bindings[13];
        this.getSecurityCode = (Button) bindings[3];
        this.getSecurityCode.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Cast to MyTitleBar; a different view type at this slot throws ClassCastException here.
        this.myTitleBar = (MyTitleBar) bindings[7];
        this.readServiceItems = (TextView) bindings[5];
        this.readServiceItems.setTag(null);
        this.register = (Button) bindings[6];
        this.register.setTag(null);
        this.registerConfirmPassword = (EditText) bindings[10];
        this.registerGender = (TextView) bindings[14];
        this.registerIdCard = (EditText) bindings[12];
        this.registerMobile = (EditText) bindings[8];
        this.registerPassword = (EditText) bindings[9];
        this.registerRealName = (EditText) bindings[11];
        this.registerSecurityCode = (EditText) bindings[16];
        this.registerServiceItems = (CheckBox) bindings[17];
        this.verificationCodeTip = (TextView) bindings[15];
        setRootTag(root);
        // Replaces the flags with 2 and requests the first executeBindings.
        invalidateAll();
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root when attachToRoot is true.
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws rather than casting the wrong views.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Readers only test for non-zero bits, so assigning 2 is enough to make the next pass
            // reapply listeners.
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
        // Only id 1 is handled; other ids return false and leave state unchanged, and a wrong type
        // for id 1 throws ClassCastException.
        switch (variableId) {
            case 1:
                setClickEvent((RegisterActivity.ClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickEvent(RegisterActivity.ClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized (this) {
            // Set under the lock that executeBindings uses to read and zero the flags, so a change
            // during a pass carries to the next one.
            mDirtyFlags |= 0x1;
        }
        // Same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public RegisterActivity.ClickEvent getClickEvent() {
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
            // Example: construction then setClickEvent gives 2 | 1 = 3; 3 & 0x3 is non-zero, so
            // all five listeners are set, and the flags drop to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterActivity.ClickEvent clickEvent = mClickEvent;
        View.OnClickListener androidViewViewOnCli = null;
        // A null handler keeps the listener null, so the block below clears the click listeners
        // instead of keeping an old one.
        if ((dirtyFlags & 0x3) != 0 && clickEvent != null) {
            if (mAndroidViewViewOnCl == null) {
                mAndroidViewViewOnCl = new OnClickListenerImpl();
            }
            androidViewViewOnCli = mAndroidViewViewOnCl.setValue(clickEvent);
        }
        if ((dirtyFlags & 0x3) != 0) {
            // All five views share one listener, so the handler must use the View, for example to
            // tell register from getSecurityCode.
            this.agreeServiceItems.setOnClickListener(androidViewViewOnCli);
            this.chooseGender.setOnClickListener(androidViewViewOnCli);
            this.getSecurityCode.setOnClickListener(androidViewViewOnCli);
            this.readServiceItems.setOnClickListener(androidViewViewOnCli);
            this.register.setOnClickListener(androidViewViewOnCli);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private RegisterActivity.ClickEvent value;

        public OnClickListenerImpl setValue(RegisterActivity.ClickEvent value) {
            this.value = value;
            // Null in gives null out, so a listener is handed out only when it wraps a handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view unchanged to the current handler.
            this.value.handleClick(arg0);
        }
    }
}
