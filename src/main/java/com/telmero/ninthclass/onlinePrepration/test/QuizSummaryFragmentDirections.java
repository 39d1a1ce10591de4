/*
 * Describes the navigation action from the quiz summary screen to the MCQ test screen, with an
 * optional Chapter argument. The static factory returns an action with an empty map, and
 * setChapterObj adds the chapter. The navigation component then reads getActionId for the route
 * and getArguments for the Bundle. equals, hashCode and toString cover both the chapter and the
 * action id.
 */
package com.telmero.ninthclass.onlinePrepration.test;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter;

import java.io.Serializable;
import java.util.HashMap;

public class QuizSummaryFragmentDirections {
  private QuizSummaryFragmentDirections() {
  }

  @NonNull
  public static ActionDestQuizSummaryToDestMcqsTest actionDestQuizSummaryToDestMcqsTest() {
    return new ActionDestQuizSummaryToDestMcqsTest();
  }

  public static class ActionDestQuizSummaryToDestMcqsTest implements NavDirections {
    /**
     * Stays empty until setChapterObj is called; the getter returns null both when it was never
     * set and when it was set to null.
     */
    private final HashMap arguments = new HashMap();

    private ActionDestQuizSummaryToDestMcqsTest() {
    }

    @NonNull
    public ActionDestQuizSummaryToDestMcqsTest setChapterObj(@Nullable Chapter chapterObj) {
      this.arguments.put("chapterObj", chapterObj);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chapterObj")) {
        Chapter chapterObj = (Chapter) arguments.get("chapterObj");
        // A null chapter is written with putParcelable, since the cast of null succeeds for either
        // interface.
        if (Parcelable.class.isAssignableFrom(Chapter.class) || chapterObj == null) {
          __result.putParcelable("chapterObj", (Parcelable) Parcelable.class.cast(chapterObj));
        } else if (Serializable.class.isAssignableFrom(Chapter.class)) {
          __result.putSerializable("chapterObj", (Serializable) Serializable.class.cast(chapterObj));
        } else {
          throw new UnsupportedOperationException(Chapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Even when no chapter was set, the Bundle still gets the key, holding null, so the
        // destination always finds "chapterObj" present.
        __result.putSerializable("chapterObj", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Chapter getChapterObj() {
      return (Chapter) arguments.get("chapterObj");
    }

    @Override
    public int getActionId() {
      return R.id.action_dest_quiz_summary_to_dest_mcqs_test;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDestQuizSummaryToDestMcqsTest that = (ActionDestQuizSummaryToDestMcqsTest) object;
      // An action with the key set to null and one without the key are unequal here, though
      // getArguments turns both into the same Bundle.
      if (arguments.containsKey("chapterObj") != that.arguments.containsKey("chapterObj")) {
        return false;
      }
      if (getChapterObj() != null ? !getChapterObj().equals(that.getChapterObj()) : that.getChapterObj() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getChapterObj() != null ? getChapterObj().hashCode() : 0);
      // Worked example: with a null chapter the result is 31 * (31 * 1 + 0) + actionId, which is
      // 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDestQuizSummaryToDestMcqsTest(actionId=" + getActionId() + "){"
          + "chapterObj=" + getChapterObj()
          + "}";
    }
  }
}
