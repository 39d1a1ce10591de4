/*
 * Typed handle for the fragment_verification_new layout: four digit EditText fields, the verify
 * and login buttons, a timer, a resend label, a progress bar, a toolbar and a card. It also holds
 * two bindable variables, a LoginViewModel and a View.OnClickListener. Every inflate and bind
 * factory passes R.layout.fragment_verification_new to ViewDataBinding, which builds the concrete
 * subclass for that layout. Both setters are abstract, so that subclass decides what a change to
 * each variable triggers.
 */
package com.telmero.ninthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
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

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.ui.account.login.LoginViewModel;

public abstract class FragmentVerificationNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerifyNew;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final EditText etDigit1;

  @NonNull
  public final EditText etDigit2;

  @NonNull
  public final EditText etDigit3;

  @NonNull
  public final EditText etDigit4;

  @NonNull
  public final Button fbLogin;

  @NonNull
  public final TextView notrecivedcode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resend;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTimer;

  /**
   * Null until setViewModel runs; getViewModel only returns it.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Stored by setOnViewClick; getOnViewClick returns whatever was set last, or null if nothing
   * was.
   */
  @Bindable
  protected View.OnClickListener mOnViewClick;

  /**
   * Views arrive already resolved, and the subclass passes its bindings slots in exactly this
   * parameter order.
   */
  protected FragmentVerificationNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnVerifyNew, CardView cardView1, EditText etDigit1,
      EditText etDigit2, EditText etDigit3, EditText etDigit4, Button fbLogin,
      TextView notrecivedcode, ProgressBar progressBar, TextView resend, Toolbar toolbar,
      TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyNew = btnVerifyNew;
    this.cardView1 = cardView1;
    this.etDigit1 = etDigit1;
    this.etDigit2 = etDigit2;
    this.etDigit3 = etDigit3;
    this.etDigit4 = etDigit4;
    this.fbLogin = fbLogin;
    this.notrecivedcode = notrecivedcode;
    this.progressBar = progressBar;
    this.resend = resend;
    this.toolbar = toolbar;
    this.tvTimer = tvTimer;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  @NonNull
  public static FragmentVerificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default DataBindingComponent and adds the view to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component argument is forwarded as given and may be null.
    return ViewDataBinding.<FragmentVerificationNewBinding>inflateInternal(inflater, R.layout.fragment_verification_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerificationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so no container layout params are applied to the inflated root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentVerificationNewBinding>inflateInternal(inflater, R.layout.fragment_verification_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_verification_new instead of inflating a new one.
   */
  public static FragmentVerificationNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerificationNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVerificationNewBinding)bind(component, view, R.layout.fragment_verification_new);
  }
}
