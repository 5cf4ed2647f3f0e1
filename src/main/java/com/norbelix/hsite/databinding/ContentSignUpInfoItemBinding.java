/*
 * Shows one sign-up entry in a list: the id-card and mobile text views are filled from a
 * SignUpInfo, while the delete image and name view are only exposed for callers to set up. A
 * caller passes data through setSignUpInfo or setVariable, which store it, raise a dirty bit and
 * request a rebind; executeBindings later reads the stored object and writes both texts. Two flag
 * bits share the pending state, one for a new SignUpInfo and one for a full invalidation, and
 * either one triggers the same write.
 */
package com.norbelix.hsite.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbelix.hsite.R;
import com.norbelix.hsite.bean.SignUpInfo;

public class ContentSignUpInfoItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two views that are located by id appear here, in slots 3 and 4; slots 1 and 2 are
     * the id-card and mobile views, and slot 0 is the root, giving the size 5 below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signUpDeleteImage, 3);
        sViewsWithIds.put(R.id.signUpName, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView signUpDeleteImage;
    @NonNull
    public final TextView signUpIdCard;
    @NonNull
    public final TextView signUpMobile;
    @NonNull
    public final TextView signUpName;
    /**
     * Read each pass; when null, both bound text views are set to null.
     */
    @Nullable
    private SignUpInfo mSignUpInfo;

    /**
     * All bits set at start, so the binding is pending before invalidateAll narrows the value.
     */
    private long mDirtyFlags = -1L;

    public ContentSignUpInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signUpDeleteImage = (ImageView) bindings[3];
        this.signUpIdCard = (TextView) bindings[1];
        // The id-card and mobile views get their tags cleared, like the root, because this binding
        // writes values into them.
        this.signUpIdCard.setTag(null);
        this.signUpMobile = (TextView) bindings[2];
        this.signUpMobile.setTag(null);
        this.signUpName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, separate from the 0x1 bit that setSignUpInfo sets; executeBindings
                // tests both with mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 is the signUpInfo variable; a value of another type makes the cast throw
        // ClassCastException, and any other id returns false.
        switch (variableId) {
        
            // variable id of signUpInfo
            case 3 :
                setSignUpInfo((SignUpInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The SignUpInfo object is not observed, so changing its fields after it was set does not
        // refresh the views until setSignUpInfo or invalidateAll is called again.
        return false;
    }

    public void setSignUpInfo(@Nullable SignUpInfo signUpInfo) {
        // The reference is stored before the flag is raised, so a pass that sees the bit also sees
        // the new object.
        this.mSignUpInfo = signUpInfo;
        synchronized(this) {
            // ORs in the bit rather than assigning, so a pending 0x2 invalidation survives, e.g.
            // 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public SignUpInfo getSignUpInfo() {
        return mSignUpInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a setSignUpInfo arriving after this sets the bit
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String signUpInfoIdCard = null;
        java.lang.String signUpInfoMobile = null;
        com.norbelix.hsite.bean.SignUpInfo signUpInfo = mSignUpInfo;

        // Any pending bit passes the 0x3 mask, e.g. 0x2 after construction gives 0x2 & 0x3 = 2, so
        // the texts are written even if no SignUpInfo was ever set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (signUpInfo != null) {
                    // read signUpInfo.idCard
                    signUpInfoIdCard = signUpInfo.getIdCard();
                    // read signUpInfo.mobile
                    signUpInfoMobile = signUpInfo.getMobile();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written together even when only one value changed, and a null
            // SignUpInfo writes null to each.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signUpIdCard, signUpInfoIdCard);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signUpMobile, signUpInfoMobile);
        }
    }
    /* flag mapping
        flag 0 (0x1L): signUpInfo
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ContentSignUpInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentSignUpInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates content_sign_up_info_item and builds this binding for it; a
        // variable still has to be set before any text appears.
        return (ContentSignUpInfoItemBinding)DataBindingUtil.<ContentSignUpInfoItemBinding>inflate(inflater, R.layout.content_sign_up_info_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentSignUpInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentSignUpInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent before passing through the same tag check as bind.
        return bind(inflater.inflate(R.layout.content_sign_up_info_item, null, false), bindingComponent);
    }

    @NonNull
    public static ContentSignUpInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentSignUpInfoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root still tagged with this layout's marker; a view already bound here
        // has no tag and is rejected with a RuntimeException.
        if (!"layout/content_sign_up_info_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentSignUpInfoItemBinding(bindingComponent, view);
    }
}
