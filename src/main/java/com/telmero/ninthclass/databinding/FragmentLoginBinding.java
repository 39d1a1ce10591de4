/*
 * Binding base for the fragment_login layout. It keeps eleven view references that a subclass
 * constructor passes in, and two bindable variables: a shared click listener and a LoginViewModel.
 * The static inflate and bind factories resolve the layout id and hand off to ViewDataBinding, so
 * callers get an instance without naming the subclass. The setters are abstract, so the subclass
 * decides how a new value reaches the views; the getters only read the protected fields.
 */
package com.telmero.ninthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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

import com.facebook.login.widget.LoginButton;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.ui.account.login.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final LoginButton btnFb;

  @NonNull
  public final Button btnGmailLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final EditText email;

  @NonNull
  public final Button fbLogin;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtSignUp;

  /**
   * One listener serves several clickable views; the subclass assigns it, and it may be null.
   */
  @Bindable
  protected OnClickListener mOnViewClick;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the subclass will watch.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginButton btnFb, Button btnGmailLogin, Button btnLogin, CardView cardView1, EditText email,
      Button fbLogin, TextView forgotPassword, EditText password, ProgressBar progressBar,
      Toolbar toolbar, TextView txtSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFb = btnFb;
    this.btnGmailLogin = btnGmailLogin;
    this.btnLogin = btnLogin;
    this.cardView1 = cardView1;
    this.email = email;
    this.fbLogin = fbLogin;
    this.forgotPassword = forgotPassword;
    this.password = password;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtSignUp = txtSignUp;
  }

  public abstract void setOnViewClick(@Nullable OnClickListener onViewClick);

  @Nullable
  public OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, the caller must add the
   * returned root to its parent.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to fragment_login; inflateInternal inflates that layout and
    // returns the matching binding.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the caller must attach the
   * view.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_login; uses the default component.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding for whatever layout id it
    // is given.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
