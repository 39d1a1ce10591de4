/*
 * Declares the views of the sign-up layout that code can reach and the bound model, and gives
 * static inflate and bind methods that all end in ViewDataBinding with R.layout.fragment_sign_up.
 * The forms without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms
 * that take one.
 */
package com.telmero.ninthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.ui.account.signup.SignUpViewModel;

/**
 * Binding for fragment_sign_up (variable viewModel: SignUpViewModel).
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button signUp;

  @NonNull
  public final EditText profileEtName;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText phoneCode;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final Spinner spCity;

  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass watches, and FragmentSignUpBindingImpl
   * passes 2. Each view is stored once here and never replaced.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button signUp, EditText profileEtName, EditText email, EditText phone, EditText phoneCode,
      EditText password, EditText confirmPassword, Spinner spCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signUp = signUp;
    this.profileEtName = profileEtName;
    this.email = email;
    this.phone = phone;
    this.phoneCode = phoneCode;
    this.password = password;
    this.confirmPassword = confirmPassword;
    this.spCity = spCity;
  }

  /**
   * FragmentSignUpBindingImpl stores the model, marks it dirty and requests a rebind rather than
   * binding at once.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    // Null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater.inflate; e.g. a null root with false gives a
    // view tree not attached to any parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_sign_up, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
