/*
 * Typed handle for the fragment_update_profile layout: it exposes the card, email label, name,
 * phone and phone-code fields, profile image, city spinner and update button as final fields, and
 * holds the UpdateProfileViewModel the layout binds to. Every inflate and bind factory reaches
 * ViewDataBinding with R.layout.fragment_update_profile, and ViewDataBinding picks the concrete
 * subclass for that layout id. That subclass implements setViewModel and pushes view-model values
 * into these views.
 */
package com.telmero.ninthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.ui.account.user.UpdateProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentUpdateProfileBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final TextView email;

  @NonNull
  public final EditText fullName;

  @NonNull
  public final CircleImageView memberImage;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText phoneCode;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final Button updateProfile;

  /**
   * Written by the subclass's setViewModel and only read by getViewModel, so it stays null until a
   * view model is set.
   */
  @Bindable
  protected UpdateProfileViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the base class tracks for change callbacks.
   */
  protected FragmentUpdateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView1, TextView email, EditText fullName, CircleImageView memberImage,
      EditText phone, EditText phoneCode, Spinner spCity, Button updateProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView1 = cardView1;
    this.email = email;
    this.fullName = fullName;
    this.memberImage = memberImage;
    this.phone = phone;
    this.phoneCode = phoneCode;
    this.spCity = spCity;
    this.updateProfile = updateProfile;
  }

  public abstract void setViewModel(@Nullable UpdateProfileViewModel viewModel);

  @Nullable
  public UpdateProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component is forwarded as given and may be null.
    return ViewDataBinding.<FragmentUpdateProfileBinding>inflateInternal(inflater, R.layout.fragment_update_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateProfileBinding>inflateInternal(inflater, R.layout.fragment_update_profile, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_update_profile rather than inflating a
   * new one.
   */
  public static FragmentUpdateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpdateProfileBinding)bind(component, view, R.layout.fragment_update_profile);
  }
}
