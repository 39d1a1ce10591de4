/*
 * Binds the recover-password layout to a LoginViewModel: the button shows as loading while the
 * model's state LiveData is LOADING, and the email type check is attached on each full invalidate.
 * setViewModel and onFieldChange set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears them under the lock and redoes only the blocks those bits reach.
 */
package com.telmero.ninthclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmero.ninthclass.BR;
import com.telmero.ninthclass.R;

public class FragmentRcoverPasswordBindingImpl extends FragmentRcoverPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.card_view1, 4);
    }
    @Nullable
    private final android.widget.LinearLayout mboundView0;

    public FragmentRcoverPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 is the root, 1 (email) and 2 (button) are tagged in the layout, 3 and 4 come from ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRcoverPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the state LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnRecoverPassword.setTag(null);
        this.email.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4 alone, which lies in both masks of executeBindings,
                // so both blocks run.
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
        // Any id but viewModel returns false; a value of the wrong type for viewModel fails the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.telmero.ninthclass.ui.account.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telmero.ninthclass.ui.account.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read getState from the new model and move the LiveData
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of field 0, the state LiveData, counts; it sets 0x1 so the
        // loading look is recomputed.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the same lock means a change during the bind sets fresh
            // bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        com.telmero.ninthclass.ui.account.login.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.telmero.ninthclass.model.RequestState> viewModelState = null;
        boolean loading = false;

        // 0x7 covers state, model and full invalidate; e.g. a new model gives 0x2 & 0x7 = 2, so
        // this block runs.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                }
                updateLiveDataRegistration(0, viewModelState);
                // A null model, a null value or any state other than LOADING leaves loading false.
                loading = viewModelState != null && viewModelState.getValue() == com.telmero.ninthclass.model.RequestState.LOADING;
            com.telmero.ninthclass.utils.BindingAdaptersKt.setLoading(this.btnRecoverPassword, loading, this.btnRecoverPassword.getResources().getString(R.string.label_recover_password));
        }
        // Only a full invalidate reaches this, so a model or state change never reattaches the
        // check.
        if ((dirtyFlags & 0x4L) != 0) {
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.email, "email", null,false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
