/*
 * Typed handle for the navdrawer_header layout: it exposes the email and name labels and the round
 * profile picture, and holds a User as its only bindable variable. Every inflate and bind factory
 * goes through ViewDataBinding with R.layout.navdrawer_header, which resolves the concrete
 * subclass that implements setUser.
 */
package com.telmero.ninthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NavdrawerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final CircleImageView profilePicNavDrawer;

  /**
   * Set through the subclass's setUser; getUser returns it and is null until then.
   */
  @Bindable
  protected User mUser;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this layout.
   */
  protected NavdrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView profileEmail, TextView profileName, CircleImageView profilePicNavDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileEmail = profileEmail;
    this.profileName = profileName;
    this.profilePicNavDrawer = profilePicNavDrawer;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static NavdrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent; the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavdrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component argument is forwarded as given and may be null.
    return ViewDataBinding.<NavdrawerHeaderBinding>inflateInternal(inflater, R.layout.navdrawer_header, root, attachToRoot, component);
  }

  @NonNull
  public static NavdrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavdrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container layout params are applied.
    return ViewDataBinding.<NavdrawerHeaderBinding>inflateInternal(inflater, R.layout.navdrawer_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from navdrawer_header instead of inflating a new one.
   */
  public static NavdrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavdrawerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavdrawerHeaderBinding)bind(component, view, R.layout.navdrawer_header);
  }
}
