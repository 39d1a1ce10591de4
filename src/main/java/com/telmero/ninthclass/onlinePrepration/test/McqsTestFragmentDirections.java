/*
 * Creates the single navigation action from the MCQ test screen to the quiz result screen,
 * carrying an optional Chapter under "chapterObj". The static factory builds the action and
 * getArguments turns the stored chapter into a Bundle. getActionId names the graph action, and
 * equals, hashCode and toString combine the chapter with that id.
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

public class McqsTestFragmentDirections {
  /**
   * Private constructor: the class only hosts the static factory.
   */
  private McqsTestFragmentDirections() {
  }

  @NonNull
  public static ActionDestMcqsTestToDestQuizResult actionDestMcqsTestToDestQuizResult(
      @Nullable Chapter chapterObj) {
    return new ActionDestMcqsTestToDestQuizResult(chapterObj);
  }

  public static class ActionDestMcqsTestToDestQuizResult implements NavDirections {
    /**
     * Holds the "chapterObj" entry from construction on, possibly with a null value, so
     * getArguments always writes the key.
     */
    private final HashMap arguments = new HashMap();

    private ActionDestMcqsTestToDestQuizResult(@Nullable Chapter chapterObj) {
      // No null check: a null chapter (full book test) is written into the bundle as null.
      this.arguments.put("chapterObj", chapterObj);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDestMcqsTestToDestQuizResult setChapterObj(@Nullable Chapter chapterObj) {
      // Replaces the chapter, null included, and returns this for chaining.
      this.arguments.put("chapterObj", chapterObj);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chapterObj")) {
        Chapter chapterObj = (Chapter) arguments.get("chapterObj");
        // A null chapter is written with putParcelable. A non-null one goes in as Parcelable when
        // Chapter implements it, otherwise as Serializable. A Chapter implementing neither
        // interface makes every call with a non-null chapter throw.
        if (Parcelable.class.isAssignableFrom(Chapter.class) || chapterObj == null) {
          __result.putParcelable("chapterObj", Parcelable.class.cast(chapterObj));
        } else if (Serializable.class.isAssignableFrom(Chapter.class)) {
          __result.putSerializable("chapterObj", Serializable.class.cast(chapterObj));
        } else {
          throw new UnsupportedOperationException(Chapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Chapter getChapterObj() {
      return (Chapter) arguments.get("chapterObj");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDestMcqsTestToDestQuizResult that = (ActionDestMcqsTestToDestQuizResult) object;
      // Both sides always hold the key, so equality comes down to the chapter, compared
      // null-safely, and the action id.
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
      // With chapter hash h the result is (31 + h) * 31 + id, and 961 + id for a null chapter.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDestMcqsTestToDestQuizResult(actionId=" + getActionId() + "){"
          + "chapterObj=" + getChapterObj()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_dest_mcqs_test_to_dest_quiz_result;
    }
  }
}
