/*
 * Binds one inflated content_slider_menu_item row of the drawer list so its adapter can set the
 * name through the menuName field. Construction maps the view tree once into a two-slot array,
 * swaps the root's layout tag for this binding and schedules a rebind. executeBindings has no
 * expressions to apply and only clears the dirty flags. The static inflate and bind overloads
 * share one path that rejects a view lacking this layout's tag.
 */
package com.norbelix.hsite.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbelix.hsite.R;

/**
 * Binds one row of the drawer's menu: the document's name, found by id. No variables.
 */
public class ContentSliderMenuItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the mapped array is the root, so menuName is placed at slot 1.
        sViewsWithIds.put(R.id.menuName, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final TextView menuName;

    public ContentSliderMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root and the one id mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the tag is cleared, binding this root again fails the check in bind. setRootTag
        // then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.menuName = (TextView) bindings[1];
        setRootTag(root);
        // The dirty bit set here keeps hasPendingBindings true until the scheduled executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, like the readers of mDirtyFlags, so the write is not torn against
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is nothing observed, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads then zeroes the flags under one lock, so a later invalidate is kept for the
            // next pass. No view is changed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ContentSliderMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ContentSliderMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContentSliderMenuItemBinding>inflate(inflater, R.layout.content_slider_menu_item, root, attachToRoot, bindingComponent);
    }
    public static ContentSliderMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ContentSliderMenuItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes are not applied. bind still checks the
        // tag.
        return bind(inflater.inflate(R.layout.content_slider_menu_item, null, false), bindingComponent);
    }
    public static ContentSliderMenuItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContentSliderMenuItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The build marks the root "layout/content_slider_menu_item_0". Any other tag, including
        // the null left after an earlier bind, throws.
        if (!"layout/content_slider_menu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentSliderMenuItemBinding(bindingComponent, view);
    }
}
