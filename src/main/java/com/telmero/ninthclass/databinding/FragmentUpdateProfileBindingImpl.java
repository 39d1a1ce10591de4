/*
 * Keeps the update-profile views in step with UpdateProfileViewModel through bits in mDirtyFlags:
 * 0x1 user, 0x2 state, 0x4 cities and 0x8 cityPos, each a LiveData observed in local slots 0 to 3.
 * Bit 0x10 marks a new view model and 0x20 a full invalidation. Setters and onFieldChange only set
 * bits and ask for a rebind. executeBindings later takes and clears the bits, re-reads and
 * re-registers only the sources whose bits are set, then writes only the affected views. Every
 * read or write of mDirtyFlags is synchronized on this.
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

public class FragmentUpdateProfileBindingImpl extends FragmentUpdateProfileBinding {

  /**
   * There are no included layouts, so null is passed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps views that have an id but no binding expression to their slot in the bindings array;
    // only card_view1 is listed, at slot 8, and the other slots come from binding tags in the
    // layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view1, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before any
   * pass runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentUpdateProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Finds 9 views: slots 0 to 7 through the layout's binding tags and slot 8 through
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentUpdateProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observed LiveData slots (user, state, cities, cityPos), matching the four
    // cases in onFieldChange; each bindings index is cast to the type the base constructor expects
    // at that position.
    super(bindingComponent, root, 4
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.Spinner) bindings[3]
        , (android.widget.Button) bindings[6]
        );
    // Clears the lookup tags left on the bound views once they have been mapped.
    this.email.setTag(null);
    this.fullName.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.memberImage.setTag(null);
    this.phone.setTag(null);
    this.phoneCode.setTag(null);
    this.spCity.setTag(null);
    this.updateProfile.setTag(null);
    // Stores this binding on the root view so a later bind on that view can find it.
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR is enough, because 0x20 is part of every mask
        // executeBindings tests, so this bit alone makes every block run.
        mDirtyFlags = 0x20L;
    }
    // Schedules executeBindings instead of running it now; several changes made before it runs are
    // merged into one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is waiting for executeBindings, including right after construction.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returning false lets the caller know this layout has no such variable.
    if (BR.viewModel == variableId) {
      // A value that is not an UpdateProfileViewModel makes this cast throw ClassCastException.
      setViewModel((com.telmero.ninthclass.ui.account.user.UpdateProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.telmero.ninthclass.ui.account.user.UpdateProfileViewModel ViewModel) {
    // The field is set before the bit so the next pass reads this view model; 0x10 is in all four
    // read masks, so each LiveData is fetched again from the new model and re-registered.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Tells listeners registered on this binding that viewModel has changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; returning
    // true makes the base class schedule a rebind, and unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUser((androidx.lifecycle.LiveData<com.telmero.ninthclass.model.User>) object, fieldId);
      case 1 :
        return onChangeViewModelState((androidx.lifecycle.LiveData<com.telmero.ninthclass.model.RequestState>) object, fieldId);
      case 2 :
        return onChangeViewModelCities((androidx.lifecycle.LiveData<java.util.List<com.telmero.ninthclass.model.dashboard.City>>) object, fieldId);
      case 3 :
        return onChangeViewModelCityPos((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.telmero.ninthclass.model.User> ViewModelUser, int fieldId) {
    // For LiveData, BR._all means the value itself changed. Any other id is ignored and no
    // rebind is requested.
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x1 selects the user read and the five views filled from the profile in
          // executeBindings.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelState(androidx.lifecycle.LiveData<com.telmero.ninthclass.model.RequestState> ViewModelState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x2 only affects the loading state of the update button.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCities(androidx.lifecycle.LiveData<java.util.List<com.telmero.ninthclass.model.dashboard.City>> ViewModelCities, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x4 reloads the spinner items only; the selected position is handled separately by
          // 0x8.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCityPos(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCityPos, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x8 re-reads cityPos and reapplies the spinner selection without touching its
          // items.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared in one locked step, so a change arriving during this pass
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each local starts as null, false or zero, and that default is what reaches the view whenever
    // the view model, a LiveData or its value is null.
    java.lang.String viewModelUserProfileProfileImage = null;
    java.lang.String viewModelUserProfileFullName = null;
    com.telmero.ninthclass.model.RequestState viewModelStateGetValue = null;
    java.lang.Integer viewModelCityPosValue = null;
    int safeUnboxViewModelCityPosValue = 0;
    java.lang.String viewModelUserProfilePhoneCode = null;
    boolean viewModelStateGetValueEqualsLOADING = false;
    com.telmero.ninthclass.model.Profile viewModelUserProfile = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelCityPos = null;
    java.lang.String viewModelUserProfileNumber = null;
    androidx.lifecycle.LiveData<java.util.List<com.telmero.ninthclass.model.dashboard.City>> viewModelCities = null;
    java.util.List<com.telmero.ninthclass.model.dashboard.City> viewModelCitiesValue = null;
    com.telmero.ninthclass.ui.account.user.UpdateProfileViewModel viewModel = mViewModel;
    com.telmero.ninthclass.model.User viewModelUserValue = null;
    androidx.lifecycle.LiveData<com.telmero.ninthclass.model.RequestState> viewModelState = null;
    androidx.lifecycle.LiveData<com.telmero.ninthclass.model.User> viewModelUser = null;
    java.lang.String viewModelUserProfileEmail = null;

    // 0x3f is the union of all six bits, so any pending change leads into the reads below.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Runs on a user change (0x1), a new view model (0x10) or a full invalidation (0x20).
      if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.user
                viewModelUser = viewModel.getUser();
            }
            // Called even with null, which drops the observer from the previous user LiveData; a
            // non-null LiveData reports later changes to onFieldChange as slot 0.
            updateLiveDataRegistration(0, viewModelUser);


            if (viewModelUser != null) {
                // read viewModel.user.getValue()
                viewModelUserValue = viewModelUser.getValue();
            }


            // Every link of the chain is null-checked, so a missing user or profile leaves all
            // five strings null instead of throwing.
            if (viewModelUserValue != null) {
                // read viewModel.user.getValue().profile
                viewModelUserProfile = viewModelUserValue.getProfile();
            }


            if (viewModelUserProfile != null) {
                // read viewModel.user.getValue().profile.profileImage
                viewModelUserProfileProfileImage = viewModelUserProfile.getProfileImage();
                // read viewModel.user.getValue().profile.fullName
                viewModelUserProfileFullName = viewModelUserProfile.getFullName();
                // read viewModel.user.getValue().profile.email
                viewModelUserProfileEmail = viewModelUserProfile.getEmail();
                // read viewModel.user.getValue().profile.number
                viewModelUserProfileNumber = viewModelUserProfile.getNumber();
                // read viewModel.user.getValue().profile.phoneCode
                viewModelUserProfilePhoneCode = viewModelUserProfile.getPhoneCode();
            }
      }
      if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                updateLiveDataRegistration(1, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }


                // read viewModel.state.getValue() == LOADING
                viewModelStateGetValueEqualsLOADING = (viewModelStateGetValue) == (com.telmero.ninthclass.model.RequestState.LOADING);
      }
      if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cities
                    viewModelCities = viewModel.getCities();
                }
                updateLiveDataRegistration(2, viewModelCities);


                if (viewModelCities != null) {
                    // read viewModel.cities.getValue()
                    viewModelCitiesValue = viewModelCities.getValue();
                }
      }
      if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cityPos
                    viewModelCityPos = viewModel.getCityPos();
                }
                updateLiveDataRegistration(3, viewModelCityPos);


                if (viewModelCityPos != null) {
                    // read viewModel.cityPos.getValue()
                    viewModelCityPosValue = viewModelCityPos.getValue();
                }


                // read safeUnbox(viewModel.cityPos.getValue())
                safeUnboxViewModelCityPosValue = ViewDataBinding.safeUnbox(viewModelCityPosValue);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {

        // Views are written only after all reads, and each write block uses the same mask as the
        // read that filled its values.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelUserProfileEmail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullName, viewModelUserProfileFullName);
        // The drawable is passed to loadImage as the default picture and is looked up again on
        // every pass that runs this block.
        com.telmero.ninthclass.utils.BindingAdaptersKt.loadImage(this.memberImage, viewModelUserProfileProfileImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(memberImage.getContext(), R.drawable.ic_member_default));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelUserProfileNumber);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneCode, viewModelUserProfilePhoneCode);
    }
    // Only invalidateAll sets 0x20, so this runs on the first pass and on later full
    // invalidations; every argument to bindingEmpty is constant, so other changes do not reapply
    // it.
    if ((dirtyFlags & 0x20L) != 0) {

        br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.fullName, true, null, false);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // The items are set before the selection below, so on a pass with both 0x4 and 0x8 set the
        // position applies to the new list.
        com.telmero.ninthclass.utils.BindingAdaptersKt.setSpinnerItems(this.spCity, viewModelCitiesValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        com.telmero.ninthclass.utils.BindingAdaptersKt.setSelectedItem(this.spCity, safeUnboxViewModelCityPosValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // Runs when the state changes, a new view model is set or everything is invalidated; user,
        // city or position changes leave the button as it is.
        com.telmero.ninthclass.utils.BindingAdaptersKt.setLoading(this.updateProfile, viewModelStateGetValueEqualsLOADING, viewModelStateGetValueEqualsLOADING?updateProfile.getResources().getString(R.string.label_update_profile):updateProfile.getResources().getString(R.string.label_update_profile));
    }
  }
}
