/*
 * Connects the sign-up screen's layout to a click handler object. The static table and the
 * constructor find the sixteen views once and keep them as fields. setClickEvent records a handler
 * and marks it dirty, and executeBindings later puts that handler on the add-info and sign-up
 * views. These steps share the mDirtyFlags bits, which are changed only while holding the
 * binding's own lock, and they share the one reused OnClickListenerImpl. The static inflate and
 * bind methods are the entry points, and bind rejects any root view whose tag does not name this
 * layout.
 */
package com.norbelix.hsite.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.norbelix.hsite.R;

public class ActivitySignUpBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a layout view id to its slot in the array that mapBindings returns.
        // Slots 3 to 15 are plain views found by id; slots 0 to 2 are the root and the two
        // clickable views, which are not listed here.
        sViewsWithIds.put(R.id.myTitleBar, 3);
        sViewsWithIds.put(R.id.signUpScrollContent, 4);
        sViewsWithIds.put(R.id.classTypeLayout, 5);
        sViewsWithIds.put(R.id.classImage, 6);
        sViewsWithIds.put(R.id.className, 7);
        sViewsWithIds.put(R.id.classContent, 8);
        sViewsWithIds.put(R.id.classPrice, 9);
        sViewsWithIds.put(R.id.classDeposit, 10);
        sViewsWithIds.put(R.id.signUpInfoContainer, 11);
        sViewsWithIds.put(R.id.signUpBottomContent, 12);
        sViewsWithIds.put(R.id.prepay, 13);
        sViewsWithIds.put(R.id.rmb, 14);
        sViewsWithIds.put(R.id.prePayAmount, 15);
    }
    // views
    public final android.widget.TextView addSignUpInfo;
    public final android.widget.TextView classContent;
    public final android.widget.TextView classDeposit;
    public final com.norbelix.hsite.view.MyCircleImageView classImage;
    public final android.widget.TextView className;
    public final android.widget.TextView classPrice;
    public final android.widget.RelativeLayout classTypeLayout;
    /**
     * Handler given through setClickEvent or setVariable(1, ...); it stays null until one of them
     * is called, and executeBindings is the only place that reads it.
     */
    private com.norbelix.hsite.activity.SignUpActivity.ClickEvent mClickEvent;
    private final android.widget.RelativeLayout rootLayout;
    public final com.norbelix.hsite.view.MyTitleBar myTitleBar;
    public final android.widget.TextView prePayAmount;
    public final android.widget.TextView prepay;
    public final android.widget.TextView rmb;
    public final android.widget.TextView signUp;
    public final android.widget.LinearLayout signUpBottomContent;
    public final android.support.v7.widget.RecyclerView signUpInfoContainer;
    public final android.widget.ScrollView signUpScrollContent;
    /**
     * Created the first time a bind pass sees a non-null handler and kept afterwards, so a new
     * handler only retargets this one object.
     */
    private OnClickListenerImpl mClickListener;

    public ActivitySignUpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 is the slot count and covers indices 0 through 15, which are read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.addSignUpInfo = (android.widget.TextView) bindings[1];
        // The root and the two clickable views are absent from sViewsWithIds, so they were located
        // through their tags; each tag is set to null once the view is held in a field.
        this.addSignUpInfo.setTag(null);
        this.classContent = (android.widget.TextView) bindings[8];
        this.classDeposit = (android.widget.TextView) bindings[10];
        this.classImage = (com.norbelix.hsite.view.MyCircleImageView) bindings[6];
        this.className = (android.widget.TextView) bindings[7];
        this.classPrice = (android.widget.TextView) bindings[9];
        this.classTypeLayout = (android.widget.RelativeLayout) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myTitleBar = (com.norbelix.hsite.view.MyTitleBar) bindings[3];
        this.prePayAmount = (android.widget.TextView) bindings[15];
        this.prepay = (android.widget.TextView) bindings[13];
        this.rmb = (android.widget.TextView) bindings[14];
        this.signUp = (android.widget.TextView) bindings[2];
        this.signUp.setTag(null);
        this.signUpBottomContent = (android.widget.LinearLayout) bindings[12];
        this.signUpInfoContainer = (android.support.v7.widget.RecyclerView) bindings[11];
        this.signUpScrollContent = (android.widget.ScrollView) bindings[4];
        setRootTag(root);
        // Leaves a rebind pending, so listeners are applied on the first pass even if
        // setClickEvent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them, which drops a pending 0x1. Bit 0x2
                // alone still passes the 0x3 test in executeBindings, so everything is rebound
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and each
            // setClickEvent makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known; any other id leaves state untouched and returns false. For
        // id 1, a value of another type fails the cast with a ClassCastException.
        switch (variableId) {
            case 1 : // clickEvent
                setClickEvent((com.norbelix.hsite.activity.SignUpActivity.ClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickEvent(com.norbelix.hsite.activity.SignUpActivity.ClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Example: after construction the flags are 0x2. This OR makes them 0x3, so the next
            // executeBindings finds 0x3 & 0x3 = 0x3, rebinds, and resets the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.norbelix.hsite.activity.SignUpActivity.ClickEvent getClickEvent() {
        return mClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A setClickEvent that arrives
            // while bindings run sets its bit again and causes another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norbelix.hsite.activity.SignUpActivity.ClickEvent clickEvent = mClickEvent;
        android.view.View.OnClickListener clickEventHandleClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler the listener variable stays null, and the setOnClickListener
                // calls below remove whatever listener an earlier handler left.
                if (clickEvent != null) {
                    // read clickEvent::handleClick
                    if (mClickListener == null) {
                        mClickListener = new OnClickListenerImpl();
                    }
                    clickEventHandleClickAndroidViewViewOnClickListener = mClickListener.setValue(clickEvent);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener, so handleClick gets the clicked view as its argument
            // and has to tell the two apart by it.
            this.addSignUpInfo.setOnClickListener(clickEventHandleClickAndroidViewViewOnClickListener);
            this.signUp.setOnClickListener(clickEventHandleClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norbelix.hsite.activity.SignUpActivity.ClickEvent value;
        /**
         * Returning null for a null value lets the result go straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.norbelix.hsite.activity.SignUpActivity.ClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings hands this listener to views only after setting a non-null value, so
            // the handler is present when a click arrives.
            this.value.handleClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
        flag mapping end*/
    public static ActivitySignUpBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUpBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (ActivitySignUpBinding)DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, com.norbelix.hsite.R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUpBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the result through bind, so the tag check also
        // applies to the new view.
        return bind(inflater.inflate(com.norbelix.hsite.R.layout.activity_sign_up, null, false), bindingComponent);
    }
    public static ActivitySignUpBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUpBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout, or one without a
        // tag, throws a RuntimeException here, before any field casts run.
        if (!"layout/activity_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignUpBinding(bindingComponent, view);
    }

}
