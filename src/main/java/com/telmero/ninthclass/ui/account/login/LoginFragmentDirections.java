/*
 * Builds the two navigation actions that leave the login screen, one to sign-up and one to
 * password recovery; each carries only an action id and no arguments.
 */
package com.telmero.ninthclass.ui.account.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telmero.ninthclass.R;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDestLoginToDestSignup() {
    return new ActionOnlyNavDirections(R.id.action_dest_login_to_dest_signup);
  }

  @NonNull
  public static NavDirections actionDestLoginToDestRecoverPassword() {
    return new ActionOnlyNavDirections(R.id.action_dest_login_to_dest_recover_password);
  }
}
