/*
 * Builds the navigation action from the sign-up screen to verification, carrying the mobile
 * number, a code and the response message as arguments. The static factory is the only way to
 * create the action. NavController.navigate then uses its action id and argument bundle.
 */
package com.telmero.tenthclass.fragments.accountnew;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telmero.ninthclass.R;

/**
 * Static factory for the action leaving the phone sign-up screen, shaped like
 * FragmentLoginNewDirections.ActionLoginNewToVerficationNew.
 */
public class FragmentSignupNewDirections {
  private FragmentSignupNewDirections() {
  }

  @NonNull
  public static ActionSignupNewToVerficationNew actionSignupNewToVerficationNew(
      @NonNull String mob_number, int code, @NonNull String response_message) {
    return new ActionSignupNewToVerficationNew(mob_number, code, response_message);
  }

  public static class ActionSignupNewToVerficationNew implements NavDirections {
    private final String mobNumber;
    private final int code;
    private final String responseMessage;

    private ActionSignupNewToVerficationNew(@NonNull String mob_number, int code,
        @NonNull String response_message) {
      if (mob_number == null) {
        throw new IllegalArgumentException("Argument \"mob_number\" is marked as non-null but was passed a null value.");
      }
      if (response_message == null) {
        throw new IllegalArgumentException("Argument \"response_message\" is marked as non-null but was passed a null value.");
      }
      this.mobNumber = mob_number;
      this.code = code;
      this.responseMessage = response_message;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // The receiving screen reads the values back under these same three keys, so renaming one
      // here breaks that lookup.
      Bundle __result = new Bundle();
      __result.putString("mob_number", mobNumber);
      __result.putInt("code", code);
      __result.putString("response_message", responseMessage);
      return __result;
    }

    @Override
    public int getActionId() {
      // Names the action in the navigation graph; navigate fails if the current destination has no
      // such action.
      return R.id.action_signup_new_to_verfication_new;
    }

    @NonNull
    public String getMobNumber() {
      return mobNumber;
    }

    public int getCode() {
      return code;
    }

    @NonNull
    public String getResponseMessage() {
      return responseMessage;
    }
  }
}
