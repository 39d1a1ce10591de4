/*
 * Binds the fragment_login views to a LoginViewModel and a shared click listener through a set of
 * dirty-flag bits. Setters and LiveData changes set bits and request a rebind; executeBindings
 * then takes and clears the bits under the lock and refreshes only the sections those bits cover.
 * The view model's state LiveData drives a loading flag on three login buttons, and a full
 * invalidation wires the click callbacks and input validators once. All three clicks reach
 * _internalCallbackOnClick, which forwards to whichever listener is current at click time.
 */
package com.telmero.ninthclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmero.ninthclass.BR;
import com.telmero.ninthclass.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.telmero.ninthclass.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions map to slots 8 to 11 of the bindings array;
     * slots 0 to 7 are the views mapBindings finds by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.card_view1, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.btn_fb, 11);
    }
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The 12 slots cover indexes 0 to 11, which the private constructor reads below.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which holds the view model's state LiveData.
        super(bindingComponent, root, 1
            , (com.facebook.login.widget.LoginButton) bindings[11]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btnGmailLogin.setTag(null);
        this.btnLogin.setTag(null);
        this.email.setTag(null);
        this.fbLogin.setTag(null);
        this.forgotPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.txtSignUp.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.telmero.ninthclass.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.telmero.ninthclass.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.telmero.ninthclass.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, replacing any pending bits; executeBindings
                // treats 0x8 as covering every section.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so callers can tell it was ignored.
        if (BR.onViewClick == variableId) {
            setOnViewClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.telmero.ninthclass.ui.account.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which no check in executeBindings tests; the new listener still takes effect
     * because _internalCallbackOnClick reads mOnViewClick at click time.
     */
    public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
        this.mOnViewClick = OnViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onViewClick);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside the 0xd mask, so the next pass reads the new model's state and moves
     * the LiveData observation to it.
     */
    public void setViewModel(@Nullable com.telmero.ninthclass.ui.account.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state LiveData registered by updateLiveDataRegistration(0, ...); no
        // other field ids are observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<com.telmero.ninthclass.model.RequestState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<com.telmero.ninthclass.model.RequestState> ViewModelState, int fieldId) {
        // A change in the observed value arrives as BR._all; setting 0x1 and returning true makes
        // the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them under the lock means a change during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onViewClick = mOnViewClick;
        com.telmero.ninthclass.ui.account.login.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.telmero.ninthclass.model.RequestState> viewModelState = null;
        boolean viewModelStateGetValueEqualsLOADING = false;
        com.telmero.ninthclass.model.RequestState viewModelStateGetValue = null;

        // 0xd is 0x1 | 0x4 | 0x8: a state value change, a new view model, or a full invalidation.
        // After only setOnViewClick, dirtyFlags is 0x2, and 0x2 & 0xd is 0, so this block is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Called even when the LiveData is null, so the observation always follows the
                // current model; a replaced model's state then stops setting bit 0x1.
                updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }

                // read RequestState.LOADING
                viewModelStateGetValueEqualsLOADING = (viewModelStateGetValue) == (com.telmero.ninthclass.model.RequestState.LOADING);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Each of the three buttons gets the same loading flag, together with its own label
            // string.
            com.telmero.ninthclass.utils.BindingAdaptersKt.setLoading(this.btnGmailLogin, viewModelStateGetValueEqualsLOADING, this.btnGmailLogin.getResources().getString(R.string.label_gmail_login));
            com.telmero.ninthclass.utils.BindingAdaptersKt.setLoading(this.btnLogin, viewModelStateGetValueEqualsLOADING, this.btnLogin.getResources().getString(R.string.label_login));
            com.telmero.ninthclass.utils.BindingAdaptersKt.setLoading(this.fbLogin, viewModelStateGetValueEqualsLOADING, this.fbLogin.getResources().getString(R.string.label_fb_login));
        }
        // Runs only on a full invalidation, so the listeners and validators are attached once
        // rather than on every state change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Source ids: btnLogin is 2, forgotPassword is 1, txtSignUp is 3.
            this.btnLogin.setOnClickListener(mCallback2);
            // email format validation
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.email, "email",
                    null,false);
            this.forgotPassword.setOnClickListener(mCallback1);
            // non-empty password validation
            br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.password, true, null,false);
            this.txtSignUp.setOnClickListener(mCallback3);
        }
    }
    /**
     * Every known source id forwards the clicked view to the current listener; a null listener or
     * an unknown id drops the click. The listener tells the buttons apart by the view it receives.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onViewClick
        android.view.View.OnClickListener onViewClick = mOnViewClick;
        // onViewClick != null
        boolean onViewClickJavaLangObjectNull = false;
        // onViewClick != null
        boolean onViewClickJavaLangObjectNull1 = false;
        // onViewClick != null
        boolean onViewClickJavaLangObjectNull2 = false;

        switch(sourceId) {
            case 3: {
                // onViewClick != null
                onViewClickJavaLangObjectNull = (onViewClick) != (null);
                if (onViewClickJavaLangObjectNull) {


                    onViewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                // onViewClick != null
                onViewClickJavaLangObjectNull2 = (onViewClick) != (null);
                if (onViewClickJavaLangObjectNull2) {


                    onViewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {

                // onViewClick != null
                onViewClickJavaLangObjectNull1 = (onViewClick) != (null);
                if (onViewClickJavaLangObjectNull1) {


                    onViewClick.onClick(callbackArg_0);
                }
                break;
            }
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): onViewClick
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
