/*
 * Connects the user center screen's four tappable views, three row layouts and the logout button,
 * to a single click handler object. The constructor collects nine views into fields. setClickEvent
 * stores the handler and requests a rebind, and executeBindings installs one shared listener that
 * forwards each tap to handleClick. The mDirtyFlags bits, changed only while holding the binding's
 * own lock, record whether a rebind is due. bind accepts only a root tagged for this layout.
 */
package com.norbelix.hsite.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.norbelix.hsite.R;

public class ActivityUserCenterBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The welcome text and the three images have no click binding, so they are found by id and
        // placed in slots 5 to 8. Slots 0 to 4 hold the root and the four clickable views.
        sViewsWithIds.put(R.id.welcome, 5);
        sViewsWithIds.put(R.id.pic1, 6);
        sViewsWithIds.put(R.id.pic2, 7);
        sViewsWithIds.put(R.id.pic3, 8);
    }
    // views
    public final android.widget.RelativeLayout gotoChangePwd;
    public final android.widget.RelativeLayout gotoExamInfo;
    public final android.widget.RelativeLayout gotoUserInfo;
    public final android.widget.Button logout;
    /**
     * Set through setClickEvent or setVariable(1, ...) and read only when bindings execute; it is
     * null until one of those calls.
     */
    private com.norbelix.hsite.activity.UserCenterActivity.ClickEvent mClickEvent;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView pic1;
    public final android.widget.ImageView pic2;
    public final android.widget.ImageView pic3;
    public final android.widget.TextView welcome;
    /**
     * Made on the first pass that has a non-null handler, then reused for every later handler.
     */
    private OnClickListenerImpl mClickListener;

    public ActivityUserCenterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, indices 0 through 8, which matches every index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.gotoChangePwd = (android.widget.RelativeLayout) bindings[2];
        // These views are not in sViewsWithIds; after each one is held in a field, its tag is set
        // to null.
        this.gotoChangePwd.setTag(null);
        this.gotoExamInfo = (android.widget.RelativeLayout) bindings[3];
        this.gotoExamInfo.setTag(null);
        this.gotoUserInfo = (android.widget.RelativeLayout) bindings[1];
        this.gotoUserInfo.setTag(null);
        this.logout = (android.widget.Button) bindings[4];
        this.logout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pic1 = (android.widget.ImageView) bindings[6];
        this.pic2 = (android.widget.ImageView) bindings[7];
        this.pic3 = (android.widget.ImageView) bindings[8];
        this.welcome = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Leaves a bind pass pending, so the four listeners are set up even before a handler
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which is still inside the 0x3 mask that
                // executeBindings tests, so a full rebind follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any flag bit is set, that is, between a change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known. An unknown id returns false with no change, and a wrongly
        // typed value for id 1 throws ClassCastException at the cast.
        switch (variableId) {
            case 1 : // clickEvent
                setClickEvent((com.norbelix.hsite.activity.UserCenterActivity.ClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickEvent(com.norbelix.hsite.activity.UserCenterActivity.ClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Example: flags at 0x2 become 0x3 here. notifyPropertyChanged(1) then tells callbacks
            // that variable 1 changed, and requestRebind schedules the pass that applies it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.norbelix.hsite.activity.UserCenterActivity.ClickEvent getClickEvent() {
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
            // Snapshot and clear happen together under the lock, so a handler set during the pass
            // marks the flags again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norbelix.hsite.activity.UserCenterActivity.ClickEvent clickEvent = mClickEvent;
        android.view.View.OnClickListener clickEventHandleClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler leaves the listener null, so the calls below remove the listeners
                // from all four views.
                if (clickEvent != null) {
                    // read clickEvent::handleClick
                    if (mClickListener == null) {
                        mClickListener = new OnClickListenerImpl();
                    }
                    clickEventHandleClickAndroidViewViewOnClickListener = mClickListener.setValue(clickEvent);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener goes on all four views, so handleClick tells the rows and the
            // logout button apart by the view it receives.
            this.gotoChangePwd.setOnClickListener(clickEventHandleClickAndroidViewViewOnClickListener);
            this.gotoExamInfo.setOnClickListener(clickEventHandleClickAndroidViewViewOnClickListener);
            this.gotoUserInfo.setOnClickListener(clickEventHandleClickAndroidViewViewOnClickListener);
            this.logout.setOnClickListener(clickEventHandleClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norbelix.hsite.activity.UserCenterActivity.ClickEvent value;
        public OnClickListenerImpl setValue(com.norbelix.hsite.activity.UserCenterActivity.ClickEvent value) {
            this.value = value;
            // A null value gives back null, which clears the listener on the views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view unchanged; value is non-null because executeBindings only
            // hands out this listener after giving it a handler.
            this.value.handleClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
        flag mapping end*/
    public static ActivityUserCenterBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserCenterBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and attaches it to root only if attachToRoot is
        // true.
        return (ActivityUserCenterBinding)DataBindingUtil.<ActivityUserCenterBinding>inflate(inflater, com.norbelix.hsite.R.layout.activity_user_center, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserCenterBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds through bind, so the tag check still runs.
        return bind(inflater.inflate(com.norbelix.hsite.R.layout.activity_user_center, null, false), bindingComponent);
    }
    public static ActivityUserCenterBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserCenterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from a different layout, or one with no tag, throws a RuntimeException here
        // instead of producing a binding with wrong views.
        if (!"layout/activity_user_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserCenterBinding(bindingComponent, view);
    }

}
