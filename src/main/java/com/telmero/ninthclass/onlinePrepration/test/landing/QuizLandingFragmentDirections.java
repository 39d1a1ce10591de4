/*
 * Builds the two navigation actions that leave the quiz landing screen, each carrying one Chapter
 * under the key "chapterObj". Callers get an action only through the static factories, since the
 * action constructors are private, may replace the chapter with the chained setChapterObj, and
 * then hand the object to whatever consumes NavDirections, which reads getActionId and
 * getArguments. Each action keeps its argument in its own HashMap until getArguments copies it
 * into a new Bundle, choosing Parcelable or Serializable storage from the Chapter class. The
 * summary action accepts a null chapter, while the chapter-detail action rejects null in its
 * constructor and its setter.
 */
package com.telmero.ninthclass.onlinePrepration.test.landing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The private constructor below means no instance is ever made; the class only groups the two
 * factories.
 */
public class QuizLandingFragmentDirections {
  private QuizLandingFragmentDirections() {
  }

  @NonNull
  public static ActionDestQuizLandingToDestQuizSummary actionDestQuizLandingToDestQuizSummary(
      Chapter chapterObj) {
    return new ActionDestQuizLandingToDestQuizSummary(chapterObj);
  }

  @NonNull
  public static ActionDestQuizLandingToChapterDetailFragment actionDestQuizLandingToChapterDetailFragment(
      Chapter chapterObj) {
    return new ActionDestQuizLandingToChapterDetailFragment(chapterObj);
  }

  public static class ActionDestQuizLandingToDestQuizSummary implements NavDirections {
    /**
     * Holds only the "chapterObj" entry; the constructor always puts that key, so both
     * getArguments and equals always find it present.
     */
    private final HashMap arguments = new HashMap();

    /**
     * No null check here, so a null chapter is stored as is and later goes into the Bundle as a
     * null Parcelable.
     */
    private ActionDestQuizLandingToDestQuizSummary(Chapter chapterObj) {
      this.arguments.put("chapterObj", chapterObj);
    }

    @NonNull
    public ActionDestQuizLandingToDestQuizSummary setChapterObj(Chapter chapterObj) {
      this.arguments.put("chapterObj", chapterObj);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chapterObj")) {
        Chapter chapterObj = (Chapter) arguments.get("chapterObj");
        // The branch is picked from the Chapter type, not the value; a null value takes the
        // Parcelable branch whatever Chapter implements, since Parcelable.class.cast(null)
        // succeeds and returns null.
        if (Parcelable.class.isAssignableFrom(Chapter.class) || chapterObj == null) {
          __result.putParcelable("chapterObj", (Parcelable) Parcelable.class.cast(chapterObj));
        } else if (Serializable.class.isAssignableFrom(Chapter.class)) {
          __result.putSerializable("chapterObj", (Serializable) Serializable.class.cast(chapterObj));
        } else {
          // Reached only at call time, when Chapter implements neither interface and the value is
          // non-null; building the action does not detect this.
          throw new UnsupportedOperationException(Chapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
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
      ActionDestQuizLandingToDestQuizSummary that = (ActionDestQuizLandingToDestQuizSummary) object;
      // Key presence is compared before the values, so a stored null chapter differs from a
      // missing key even though getChapterObj returns null for both.
      if (arguments.containsKey("chapterObj") != that.arguments.containsKey("chapterObj")) {
        return false;
      }
      // Null-safe value test: two null chapters are equal, otherwise Chapter.equals decides.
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
      // Example: with a chapter hashing to h, the result is 31 * (31 + h) + actionId, and with a
      // null chapter it is 961 + actionId.
      result = 31 * result + (getChapterObj() != null ? getChapterObj().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDestQuizLandingToDestQuizSummary(actionId=" + getActionId() + "){"
          + "chapterObj=" + getChapterObj()
          + "}";
    }

    @Override
    public int getActionId() {
      // This constant is the only thing telling the consumer which navigation action to run; the
      // Bundle from getArguments travels with it.
      return R.id.action_dest_quiz_landing_to_dest_quiz_summary;
    }
  }

  public static class ActionDestQuizLandingToChapterDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDestQuizLandingToChapterDetailFragment(Chapter chapterObj) {
      // Rejecting null here, and again in setChapterObj, keeps the stored chapter non-null for the
      // object's whole life, so the null path in getArguments is never taken for this action.
      if (chapterObj == null) {
        throw new IllegalArgumentException("Argument \"chapterObj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chapterObj", chapterObj);
    }

    @NonNull
    public ActionDestQuizLandingToChapterDetailFragment setChapterObj(Chapter chapterObj) {
      if (chapterObj == null) {
        throw new IllegalArgumentException("Argument \"chapterObj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chapterObj", chapterObj);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chapterObj")) {
        Chapter chapterObj = (Chapter) arguments.get("chapterObj");
        // Same storage choice as the summary action: Parcelable when Chapter implements it,
        // otherwise Serializable.
        if (Parcelable.class.isAssignableFrom(Chapter.class) || chapterObj == null) {
          __result.putParcelable("chapterObj", (Parcelable) Parcelable.class.cast(chapterObj));
        } else if (Serializable.class.isAssignableFrom(Chapter.class)) {
          __result.putSerializable("chapterObj", (Serializable) Serializable.class.cast(chapterObj));
        } else {
          throw new UnsupportedOperationException(Chapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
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
      ActionDestQuizLandingToChapterDetailFragment that = (ActionDestQuizLandingToChapterDetailFragment) object;
      if (arguments.containsKey("chapterObj") != that.arguments.containsKey("chapterObj")) {
        return false;
      }
      // The chapter is never null in this class, so this always comes down to Chapter.equals.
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDestQuizLandingToChapterDetailFragment(actionId=" + getActionId() + "){"
          + "chapterObj=" + getChapterObj()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_dest_quiz_landing_to_chapterDetailFragment;
    }
  }
}
