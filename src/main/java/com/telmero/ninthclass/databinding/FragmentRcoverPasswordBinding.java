/*
 * Binding base for the fragment_rcover_password layout. It holds four view references that a
 * subclass passes in, plus one bindable LoginViewModel, the same type the login binding uses; it
 * has no click-listener variable. The inflate and bind factories resolve that layout id and
 * delegate to ViewDataBinding. setViewModel is abstract, so the subclass decides how the model
 * reaches the views.
 */
package com.telmero.ninthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.ui.account.login.LoginViewModel;

public abstract class FragmentRcoverPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecoverPassword;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final EditText email;

  @NonNull
  public final Toolbar toolbar;

  /**
   * May be null; getViewModel returns it unchanged.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is how many observable values the subclass asks ViewDataBinding to watch.
   */
  protected FragmentRcoverPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRecoverPassword, CardView cardView1, EditText email,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecoverPassword = btnRecoverPassword;
    this.cardView1 = cardView1;
    this.email = email;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is false, the caller must attach the returned
   * root.
   */
  @NonNull
  public static FragmentRcoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRcoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to fragment_rcover_password; inflateInternal returns the
    // matching binding.
    return ViewDataBinding.<FragmentRcoverPasswordBinding>inflateInternal(inflater, R.layout.fragment_rcover_password, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied.
   */
  @NonNull
  public static FragmentRcoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRcoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRcoverPasswordBinding>inflateInternal(inflater, R.layout.fragment_rcover_password, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_rcover_password.
   */
  @NonNull
  public static FragmentRcoverPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRcoverPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding for any layout id.
    return (FragmentRcoverPasswordBinding)bind(component, view, R.layout.fragment_rcover_password);
  }
}
