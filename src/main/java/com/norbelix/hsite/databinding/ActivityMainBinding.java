/*
 * Wraps the inflated main layout, whose root is a DrawerLayout, by collecting ten views in one
 * lookup pass and exposing most of them, including the slider, the scrolling ad view and two
 * RecyclerViews. Only the sign-up and choose-class buttons are bound: they share one listener that
 * forwards to the handler held in the clickHandler variable. setClickHandler and invalidateAll set
 * bits in a shared dirty long, and executeBindings snapshots and clears those bits before setting
 * or removing the listener. The static inflate and bind methods create instances, and bind rejects
 * any root whose tag is not this layout's.
 */
package com.norbelix.hsite.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.norbelix.hsite.R;
import com.norbelix.hsite.activity.MainActivity;
import com.norbelix.hsite.view.MyScrollADView;

/**
 * Binds activity_main. The sign-up and choose-class buttons share one listener that forwards to
 * the ClickHandler variable; the other views are exposed by id.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps seven ids to slots 3 to 9 of the bindings array, after the root and the two tagged
     * buttons.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are the root and the two tagged buttons, so id-only views start at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentFrame, 3);
        sViewsWithIds.put(R.id.headMenuContent, 4);
        sViewsWithIds.put(R.id.aboutMenu, 5);
        sViewsWithIds.put(R.id.slider, 6);
        sViewsWithIds.put(R.id.scrollAdView, 7);
        sViewsWithIds.put(R.id.menuContainer, 8);
        sViewsWithIds.put(R.id.sliderMenuContainer, 9);
    }
    // views
    public final TextView aboutMenu;
    private final Button chooseClassType;
    public final LinearLayout contentFrame;
    /**
     * The drawer is the root view in slot 0 and is exposed publicly.
     */
    public final DrawerLayout drawerLayout;
    public final TextView headMenuContent;
    public final RecyclerView menuContainer;
    public final MyScrollADView scrollAdView;
    private final Button signUp;
    public final SliderLayout slider;
    public final RecyclerView sliderMenuContainer;
    // variables
    private MainActivity.OnclickEvent mClickHandler;
    /**
     * Shared listener instance, created on the first non-null handler and reused after that.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots hold the root, the two buttons and the seven id-mapped views; each index fixes
        // the field and cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.aboutMenu = (TextView) bindings[5];
        this.chooseClassType = (Button) bindings[2];
        this.chooseClassType.setTag(null);
        this.contentFrame = (LinearLayout) bindings[3];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // The lookup tag is cleared once the view is found.
        this.drawerLayout.setTag(null);
        this.headMenuContent = (TextView) bindings[4];
        this.menuContainer = (RecyclerView) bindings[8];
        this.scrollAdView = (MyScrollADView) bindings[7];
        this.signUp = (Button) bindings[1];
        this.signUp.setTag(null);
        this.slider = (SliderLayout) bindings[6];
        this.sliderMenuContainer = (RecyclerView) bindings[9];
        // Attaches this binding to the root view so it can be recovered from the view.
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x2 so the first pass sets the button
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, which is fine because executeBindings
                // checks both bits at once.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears every bit.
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
            // This binding's variable uses id 2, not 1. A value of another type makes the cast
            // throw, and unknown ids return false.
            case 2 : // clickHandler
                setClickHandler((MainActivity.OnclickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickHandler(MainActivity.OnclickEvent clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // OR keeps a pending full invalidation; a fresh binding then holds 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks with id 2, matching the id used in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public MainActivity.OnclickEvent getClickHandler() {
        return mClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under one lock keeps a bit set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnCli = null;
        MainActivity.OnclickEvent clickHandler = mClickHandler;

        // Passes for 0x1, 0x2 or 0x3, so a new handler or a full invalidation both rewire the
        // buttons.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the listener stays null and both buttons lose any previous
                // listener.
                if (clickHandler != null) {
                    // read clickHandler::handleClick
                    androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.chooseClassType.setOnClickListener(androidViewViewOnCli);
            // Both buttons get the same listener instance; onClick receives the button that was
            // pressed.
            this.signUp.setOnClickListener(androidViewViewOnCli);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the parent, attaching only when asked, and returns the binding from
        // DataBindingUtil.
        return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root lacking this layout's tag throws a RuntimeException that includes the tag it
        // found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MainActivity.OnclickEvent value;
        public OnClickListenerImpl setValue(MainActivity.OnclickEvent value) {
            this.value = value;
            // Returns null for a null handler so the result can be set directly on the views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes each click and the clicked view to the handler stored most recently.
            value.handleClick(arg0);
        }
    }
}
