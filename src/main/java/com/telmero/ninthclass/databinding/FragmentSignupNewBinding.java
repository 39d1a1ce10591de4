/*
 * Typed view holder for the fragment_signup_new layout. The static inflate and bind methods let
 * ViewDataBinding build the concrete binding for that layout, and its constructor hands in the
 * four views kept as final fields. A click listener and an AccountNewViewModel are held as
 * bindable variables. Subclasses implement the setters, while the getters here only return the
 * stored values.
 */
package com.telmero.ninthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telmero.ninthclass.R;
import com.telmero.tenthclass.fragments.accountnew.AccountNewViewModel;

/**
 * Binding for fragment_signup_new (the deprecated phone sign-up), modelled on FragmentLoginNewBinding.
 */
public abstract class FragmentSignupNewBinding extends ViewDataBinding {
  /**
   * Views are fixed at construction and are never null; the concrete binding casts them from its
   * mapped view array.
   */
  @NonNull
  public final Button btnSignupNew;

  @NonNull
  public final EditText fullName;

  @NonNull
  public final EditText phone;

  @NonNull
  public final AutoCompleteTextView spCode;

  /**
   * Both variables start null and stay null until a setter runs; the getters return whatever was
   * last set, null included.
   */
  @Bindable
  protected OnClickListener mOnViewClick;

  @Bindable
  protected AccountNewViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The root view and
   * the binding component go to ViewDataBinding before the views are stored.
   */
  protected FragmentSignupNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignupNew, EditText fullName, EditText phone, AutoCompleteTextView spCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignupNew = btnSignupNew;
    this.fullName = fullName;
    this.phone = phone;
    this.spCode = spCode;
  }

  public abstract void setOnViewClick(@Nullable OnClickListener onViewClick);

  @Nullable
  public OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  public abstract void setViewModel(@Nullable AccountNewViewModel viewModel);

  @Nullable
  public AccountNewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_signup_new and returns its binding; with
    // attachToRoot false the root only supplies layout params.
    return ViewDataBinding.<FragmentSignupNewBinding>inflateInternal(inflater, R.layout.fragment_signup_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupNewBinding>inflateInternal(inflater, R.layout.fragment_signup_new, null, false, component);
  }

  @NonNull
  public static FragmentSignupNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_signup_new layout, since bind looks
    // the binding up by that layout id.
    return (FragmentSignupNewBinding)bind(component, view, R.layout.fragment_signup_new);
  }
}
