/*
 * Binding base for the fragment_login_new layout. It holds nine view references that a subclass
 * passes in, and two bindable variables: a click listener and an AccountNewViewModel from the
 * tenthclass package. The inflate and bind factories resolve fragment_login_new and delegate to
 * ViewDataBinding, so callers receive this type without naming the subclass. The setters are
 * abstract, so the subclass decides how a new value reaches the views; the getters read the
 * protected fields.
 */
package com.telmero.ninthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telmero.ninthclass.R;
import com.telmero.tenthclass.fragments.accountnew.AccountNewViewModel;

public abstract class FragmentLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoginNew;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final TextInputLayout code;

  @NonNull
  public final Button fbLogin;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AutoCompleteTextView spCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtSignUp;

  /**
   * May be null; the subclass decides whether and when it is read.
   */
  @Bindable
  protected OnClickListener mOnViewClick;

  @Bindable
  protected AccountNewViewModel mViewModel;

  /**
   * _localFieldCount is how many observable values the subclass asks ViewDataBinding to watch.
   */
  protected FragmentLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoginNew, CardView cardView1, TextInputLayout code, Button fbLogin, EditText phone,
      ProgressBar progressBar, AutoCompleteTextView spCode, Toolbar toolbar, TextView txtSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginNew = btnLoginNew;
    this.cardView1 = cardView1;
    this.code = code;
    this.fbLogin = fbLogin;
    this.phone = phone;
    this.progressBar = progressBar;
    this.spCode = spCode;
    this.toolbar = toolbar;
    this.txtSignUp = txtSignUp;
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

  /**
   * Uses the default binding component; when attachToRoot is false, the caller must attach the
   * returned root.
   */
  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to fragment_login_new; inflateInternal returns the matching
    // binding.
    return ViewDataBinding.<FragmentLoginNewBinding>inflateInternal(inflater, R.layout.fragment_login_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the caller must attach the
   * view.
   */
  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginNewBinding>inflateInternal(inflater, R.layout.fragment_login_new, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_login_new.
   */
  @NonNull
  public static FragmentLoginNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding for any layout id.
    return (FragmentLoginNewBinding)bind(component, view, R.layout.fragment_login_new);
  }
}
