/*
 * Drives the verification screen from LoginViewModel with three bits in mDirtyFlags. Bit 0x1 is
 * set when the state LiveData observed in slot 0 changes, 0x4 when a new view model is set, and
 * 0x8 on a full invalidation. For any bit in mask 0xd, executeBindings reads the state once and
 * passes whether it equals LOADING to setLoading for both buttons. Only on a full invalidation
 * does it link the four digit fields to each other. setOnViewClick stores the listener without
 * setting a bit, so it does not by itself cause a rebind.
 */
package com.telmero.ninthclass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telmero.ninthclass.BR;
import com.telmero.ninthclass.R;

public class FragmentVerificationNewBindingImpl extends FragmentVerificationNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with an id but no binding expression go to slots 7 to 12; slot 9 is found through an
    // id from another package's R class.
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.card_view1, 8);
    sViewsWithIds.put(com.facebook.R.id.progress_bar, 9);
    sViewsWithIds.put(R.id.notrecivedcode, 10);
    sViewsWithIds.put(R.id.resend, 11);
    sViewsWithIds.put(R.id.tv_timer, 12);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll narrows this to 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentVerificationNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots: 0 to 6 through the layout's binding tags and 7 to 12 through sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentVerificationNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the single observed LiveData, state, matching the one case in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        , (android.widget.TextView) bindings[12]
        );
    this.btnVerifyNew.setTag(null);
    this.etDigit1.setTag(null);
    this.etDigit2.setTag(null);
    this.etDigit3.setTag(null);
    this.etDigit4.setTag(null);
    this.fbLogin.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass runs with only 0x8 set; 0xd also contains 0x8, so that pass reads the state
    // and links the digit fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the only bit that links the digit fields, so a full invalidation is what sets
        // them up again.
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
    // Any other id returns false.
    if (BR.onViewClick == variableId) {
      // A value that is not a View.OnClickListener makes this cast throw ClassCastException.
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

  @Override
  public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
    // The listener is only stored; no dirty bit is set and no rebind is requested.
    this.mOnViewClick = OnViewClick;
  }

  @Override
  public void setViewModel(@Nullable com.telmero.ninthclass.ui.account.login.LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies within 0xd, so the next pass re-reads state from the new view model and moves the
      // slot-0 observer to it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the state LiveData registered in executeBindings; any other slot returns false and
    // requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelState((androidx.lifecycle.LiveData<com.telmero.ninthclass.model.RequestState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelState(androidx.lifecycle.LiveData<com.telmero.ninthclass.model.RequestState> ViewModelState, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means changes arriving during this pass set fresh bits
      // for the next pass.
      mDirtyFlags = 0;
    }
    com.telmero.ninthclass.model.RequestState viewModelStateGetValue = null;
    boolean viewModelStateGetValueEqualsLOADING = false;
    com.telmero.ninthclass.ui.account.login.LoginViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<com.telmero.ninthclass.model.RequestState> viewModelState = null;

    if ((dirtyFlags & 0xdL) != 0) {



            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
            // Passing null, when there is no view model or no state, removes the observer from the
            // previous LiveData.
            updateLiveDataRegistration(0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.state.getValue()
                viewModelStateGetValue = viewModelState.getValue();
            }


            // read viewModel.state.getValue() == LOADING
            viewModelStateGetValueEqualsLOADING = (viewModelStateGetValue) == (com.telmero.ninthclass.model.RequestState.LOADING);
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {

        com.telmero.ninthclass.utils.BindingAdaptersKt.setLoading(this.btnVerifyNew, viewModelStateGetValueEqualsLOADING, viewModelStateGetValueEqualsLOADING?btnVerifyNew.getResources().getString(R.string.verifynow):btnVerifyNew.getResources().getString(R.string.verifynow));
        com.telmero.ninthclass.utils.BindingAdaptersKt.setLoading(this.fbLogin, viewModelStateGetValueEqualsLOADING, viewModelStateGetValueEqualsLOADING?fbLogin.getResources().getString(R.string.label_fb_login):fbLogin.getResources().getString(R.string.label_fb_login));
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Each call gets a field, the field after it and the field before it; the first call has
        // no previous field and the last call has no next one.
        com.telmero.ninthclass.utils.BindingAdaptersKt.gotoNextEditText(this.etDigit1, this.etDigit2, null);
        com.telmero.ninthclass.utils.BindingAdaptersKt.gotoNextEditText(this.etDigit2, this.etDigit3, this.etDigit1);
        com.telmero.ninthclass.utils.BindingAdaptersKt.gotoNextEditText(this.etDigit3, this.etDigit4, this.etDigit2);
        com.telmero.ninthclass.utils.BindingAdaptersKt.gotoNextEditText(this.etDigit4, null, this.etDigit3);
    }
  }
}
