/*
 * Supplies the single navigation action from password recovery back to login, an argument-free
 * action identified only by its resource id.
 */
package com.telmero.ninthclass.ui.account.recover;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telmero.ninthclass.R;

public class RecoverPasswordFragmentDirections {
  private RecoverPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRecoverPassToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_recover_pass_to_login_fragment);
  }
}
