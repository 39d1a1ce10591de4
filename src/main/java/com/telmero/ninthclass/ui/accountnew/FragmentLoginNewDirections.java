/*
 * Creates the navigation actions out of the new login screen: a bare action to sign-up, and a
 * verification action that carries a mobile number, an integer code and a response message. The
 * factory method passes the three values to the private constructor, which stores them in a map,
 * and the setters replace entries and return the same object so calls can be chained. When
 * navigation runs, getArguments copies the map into a Bundle under the same keys and getActionId
 * names the destination. equals, hashCode and toString all work from the same three values plus
 * the action id.
 */
package com.telmero.ninthclass.ui.accountnew;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telmero.ninthclass.R;

import java.util.HashMap;

public class FragmentLoginNewDirections {
  private FragmentLoginNewDirections() {
  }

  @NonNull
  public static NavDirections actionLoginNewToSignupNew() {
    return new ActionOnlyNavDirections(R.id.action_login_new_to_signup_new);
  }

  @NonNull
  public static ActionLoginNewToVerficationNew actionLoginNewToVerficationNew(
      @NonNull String mob_number, int code, @NonNull String response_message) {
    return new ActionLoginNewToVerficationNew(mob_number, code, response_message);
  }

  /**
   * Holds the three arguments in one map keyed by their Bundle names. The constructor puts all
   * three keys and the setters only replace them, so every key is always present and the getters
   * never read a missing entry.
   */
  public static class ActionLoginNewToVerficationNew implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    /**
     * The annotations do not stop a null at run time, so each string is checked explicitly and a
     * null throws IllegalArgumentException; no action object reaches a caller with a missing
     * mobile number or message.
     */
    private ActionLoginNewToVerficationNew(@NonNull String mob_number, int code,
        @NonNull String response_message) {
      if (mob_number == null) {
        throw new IllegalArgumentException("Argument \"mob_number\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mob_number", mob_number);
      this.arguments.put("code", code);
      if (response_message == null) {
        throw new IllegalArgumentException("Argument \"response_message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("response_message", response_message);
    }

    @NonNull
    public ActionLoginNewToVerficationNew setMobNumber(@NonNull String mob_number) {
      if (mob_number == null) {
        throw new IllegalArgumentException("Argument \"mob_number\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mob_number", mob_number);
      return this;
    }

    @NonNull
    public ActionLoginNewToVerficationNew setCode(int code) {
      this.arguments.put("code", code);
      return this;
    }

    @NonNull
    public ActionLoginNewToVerficationNew setResponseMessage(@NonNull String response_message) {
      if (response_message == null) {
        throw new IllegalArgumentException("Argument \"response_message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("response_message", response_message);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each value is copied with its own typed put, so the receiving screen must read "code" as
      // an int and the other two keys as strings.
      Bundle __result = new Bundle();
      if (arguments.containsKey("mob_number")) {
        String mob_number = (String) arguments.get("mob_number");
        __result.putString("mob_number", mob_number);
      }
      if (arguments.containsKey("code")) {
        int code = (int) arguments.get("code");
        __result.putInt("code", code);
      }
      if (arguments.containsKey("response_message")) {
        String response_message = (String) arguments.get("response_message");
        __result.putString("response_message", response_message);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_login_new_to_verfication_new;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMobNumber() {
      return (String) arguments.get("mob_number");
    }

    @SuppressWarnings("unchecked")
    public int getCode() {
      return (int) arguments.get("code");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getResponseMessage() {
      return (String) arguments.get("response_message");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginNewToVerficationNew that = (ActionLoginNewToVerficationNew) object;
      // For each argument, presence in the map is compared before the value; since all three keys
      // are always present, the value comparisons decide the result, with null-aware equality for
      // the strings.
      if (arguments.containsKey("mob_number") != that.arguments.containsKey("mob_number")) {
        return false;
      }
      if (getMobNumber() != null ? !getMobNumber().equals(that.getMobNumber()) : that.getMobNumber() != null) {
        return false;
      }
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      if (getCode() != that.getCode()) {
        return false;
      }
      if (arguments.containsKey("response_message") != that.arguments.containsKey("response_message")) {
        return false;
      }
      if (getResponseMessage() != null ? !getResponseMessage().equals(that.getResponseMessage()) : that.getResponseMessage() != null) {
        return false;
      }
      // Two actions with equal arguments still differ if their action ids differ; within this
      // class the id is one fixed resource.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the four values with the multiply-by-31 scheme; for mobile number "a" (hash 97),
      // code 5 and message "a", the running value goes 128, 3973, 123260, then 31 × 123260 +
      // actionId = 3821060 + actionId.
      int result = 1;
      result = 31 * result + (getMobNumber() != null ? getMobNumber().hashCode() : 0);
      result = 31 * result + getCode();
      result = 31 * result + (getResponseMessage() != null ? getResponseMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginNewToVerficationNew(actionId=" + getActionId() + "){"
          + "mobNumber=" + getMobNumber()
          + ", code=" + getCode()
          + ", responseMessage=" + getResponseMessage()
          + "}";
    }
  }
}
