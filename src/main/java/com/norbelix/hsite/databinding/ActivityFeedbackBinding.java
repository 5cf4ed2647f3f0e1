/*
 * Binding for activity_feedback. It maps the root and the submit button by their binding tags and
 * connects the button's click to the ClickEvent variable. setClickEvent stores the handler, raises
 * flag 0 and requests a rebind. executeBindings then wraps the handler in a reused
 * OnClickListenerImpl and sets it on the button, or clears the listener when the handler is null.
 * The first rebind after construction also runs that step, because invalidateAll raises the
 * catch-all flag.
 */
package com.norbelix.hsite.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norbelix.hsite.R;
import com.norbelix.hsite.activity.FeedbackActivity;

/**
 * Binds activity_feedback. The submit button's clicks go to the ClickEvent variable.
 */
public class ActivityFeedbackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    /**
     * The submit button, found in slot 1 by its binding tag.
     */
    private final Button mboundView1;
    // variables
    private FeedbackActivity.OnclickEvent mClickEvent;
    /**
     * Kept across rebinds so a new handler only swaps the target inside one listener object.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, root and button, both found by binding tags since no ids are registered.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the catch-all; executeBindings tests mask 0x3, so either flag re-wires
                // the button.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            case 1 : // clickEvent
                setClickEvent((FeedbackActivity.OnclickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickEvent(FeedbackActivity.OnclickEvent clickEvent) {
        this.mClickEvent = clickEvent;
        synchronized(this) {
            // Raises flag 0 so the next executeBindings re-wires the button.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable routes to clickEvent.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public FeedbackActivity.OnclickEvent getClickEvent() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnCli = null;
        FeedbackActivity.OnclickEvent clickEvent = mClickEvent;

        // Example: after setClickEvent, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is rebuilt; after invalidateAll it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the listener stays null.
                if (clickEvent != null) {
                    // read clickEvent::handleClick
                    androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(clickEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null here removes any listener set earlier.
            this.mboundView1.setOnClickListener(androidViewViewOnCli);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFeedbackBinding)DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }
    public static ActivityFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FeedbackActivity.OnclickEvent value;
        public OnClickListenerImpl setValue(FeedbackActivity.OnclickEvent value) {
            this.value = value;
            // Returns null for a null handler so the button gets no listener rather than one
            // pointing at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the handler's handleClick.
            value.handleClick(arg0);
        }
    }
}
