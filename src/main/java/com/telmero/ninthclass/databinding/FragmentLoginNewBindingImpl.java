/*
 * Concrete binding for fragment_login_new whose only binding expression attaches an empty-check
 * validator to spCode. The constructor maps ten view slots, keeps the references and requests a
 * full pass. executeBindings applies the validator only when the invalidate-all bit is set. The
 * click listener and view model setters only store their values, so changing either one neither
 * sets flags nor refreshes views.
 */
package com.telmero.ninthclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmero.ninthclass.BR;
import com.telmero.ninthclass.R;

public class FragmentLoginNewBindingImpl extends FragmentLoginNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 are views with ids and no expressions; slots 0 and 1 (the root and spCode)
        // are found by their binding tags.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.card_view1, 3);
        sViewsWithIds.put(R.id.code, 4);
        sViewsWithIds.put(R.id.phone, 5);
        // This id comes from the Facebook SDK's resource class, not the app's own R.
        sViewsWithIds.put(com.facebook.R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.btn_login_new, 7);
        sViewsWithIds.put(R.id.fb_login, 8);
        sViewsWithIds.put(R.id.txt_sign_up, 9);
    }
    @Nullable
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten slots cover indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable value is watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and spCode carried binding tags, so only their tags are cleared.
        this.mboundView0.setTag(null);
        this.spCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this binding uses.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.onViewClick == variableId) {
            setOnViewClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.telmero.tenthclass.fragments.accountnew.AccountNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
        // Only stores the value; no dirty bit, property notification or rebind follows.
        this.mOnViewClick = OnViewClick;
    }
    public void setViewModel(@Nullable com.telmero.tenthclass.fragments.accountnew.AccountNewViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, the switch has no cases, so every change reports false and
        // triggers nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a concurrent invalidateAll for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after construction and after any later invalidateAll call; otherwise the pass
        // rebinds nothing.
        if ((dirtyFlags & 0x4L) != 0) {
                // non-empty country code validation
                br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.spCode, true, null,false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
