/*
 * Binds the sign-up layout to a SignUpViewModel through two observed LiveData values: a LOADING
 * state switches the sign-up button's loading look and the cities list fills the city spinner,
 * while the empty-field and email checks are attached only on a full invalidate. Four bits of
 * mDirtyFlags record what changed (0x1 state, 0x2 cities, 0x4 model, 0x8 everything);
 * executeBindings takes and clears them under the lock and redoes only the blocks whose masks they
 * hit.
 */
package com.telmero.ninthclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmero.ninthclass.BR;
import com.telmero.ninthclass.R;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phone_code, 7);
        sViewsWithIds.put(R.id.confirm_password, 8);
    }
    @Nullable
    private final android.widget.LinearLayout mboundView0;

    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 is the root, 1 to 6 are tagged in the layout, 7 and 8 come from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts observed local fields, with state as 0 and cities as 1. The views follow
        // the base constructor's order, not slot order, so slot 6, the button, comes first.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Spinner) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // phoneCode and confirmPassword are not in this list because they were found by id and
        // carry no binding tag.
        this.profileEtName.setTag(null);
        this.email.setTag(null);
        this.phone.setTag(null);
        this.password.setTag(null);
        this.spCity.setTag(null);
        this.signUp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in 0xd, 0xe and 0x8, so a full invalidate runs every block of
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // viewModel is the only variable; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.telmero.ninthclass.ui.account.signup.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telmero.ninthclass.ui.account.signup.SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0xd and 0xe, so both LiveData are re-read from the new model, but the
            // field checks under 0x8 are not reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes count: field 0 (state) sets 0x1, field 1 (cities) sets 0x2,
        // and any other field returns false.
        if (fieldId != BR._all) {
            return false;
        }
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Copying and clearing together under the lock lets a change during the bind set fresh
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.telmero.ninthclass.ui.account.signup.SignUpViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.telmero.ninthclass.model.RequestState> viewModelState = null;
        androidx.lifecycle.LiveData<java.util.List<com.telmero.ninthclass.model.dashboard.City>> viewModelCities = null;
        java.util.List<com.telmero.ninthclass.model.dashboard.City> viewModelCitiesGetValue = null;
        boolean loading = false;

        // 0xd: state, view model or invalidate-all
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                }
                // Registration follows the current model's LiveData; with a null model nothing is
                // watched and loading stays false.
                updateLiveDataRegistration(0, viewModelState);
                loading = viewModelState != null && viewModelState.getValue() == com.telmero.ninthclass.model.RequestState.LOADING;
        }
        // 0xe: cities, view model or invalidate-all
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelCities = viewModel.getCities();
                }
                updateLiveDataRegistration(1, viewModelCities);
                // A null LiveData or an unset value leaves the list null, and that null is what
                // setSpinnerItems receives.
                if (viewModelCities != null) {
                    viewModelCitiesGetValue = viewModelCities.getValue();
                }
        }
        // Views change only after both reads; e.g. a cities change alone gives 0x2 & 0xd = 0, so
        // the button is skipped and only the spinner is refilled.
        if ((dirtyFlags & 0xdL) != 0) {
            com.telmero.ninthclass.utils.BindingAdaptersKt.setLoading(this.signUp, loading, this.signUp.getResources().getString(R.string.label_sign_up));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.telmero.ninthclass.utils.BindingAdaptersKt.setSpinnerItems(this.spCity, viewModelCitiesGetValue);
        }
        // Runs only at construction and after invalidateAll, so a new model does not attach the
        // checks again.
        if ((dirtyFlags & 0x8L) != 0) {
            br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.profileEtName, true, null,false);
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.email, "email", null,false);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.phone, true, null,false);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.password, true, null,false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.cities
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
