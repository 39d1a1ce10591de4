/*
 * Offers one navigation action, from the quiz result screen to the view mode screen; it carries no
 * arguments, only the action id from R.
 */
package com.telmero.ninthclass.onlinePrepration.test;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telmero.ninthclass.R;

public class QuizResultFragmentDirections {
  private QuizResultFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDestQuizResultToViewModeFragment() {
    return new ActionOnlyNavDirections(R.id.action_dest_quiz_result_to_viewModeFragment);
  }
}
