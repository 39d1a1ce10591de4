/*
 * Creates the navigation actions that leave the chapter detail screen, one toward the quiz summary
 * and one toward test selection. Each carries a Chapter under "chapterObj". The static factory
 * methods are the only way to construct them. A NavController reads getActionId for the
 * destination and getArguments for the Bundle. Each action keeps its chapter in a map and bases
 * equals, hashCode and toString on that chapter together with the action id.
 */
package com.telmero.ninthclass.onlinePrepration.test;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter;

import java.io.Serializable;
import java.util.HashMap;

public class ChapterDetailFragmentDirections {
  /**
   * Private constructor: the class only hosts static factories and is never instantiated.
   */
  private ChapterDetailFragmentDirections() {
  }

  @NonNull
  public static ActionChapterDetailFragmentToDestQuizSummary actionChapterDetailFragmentToDestQuizSummary(
      @NonNull Chapter chapterObj) {
    // Passes the chapter to a constructor that does not check it, so a null chapter is accepted
    // here and later written to the bundle as a null Parcelable.
    return new ActionChapterDetailFragmentToDestQuizSummary(chapterObj);
  }

  @NonNull
  public static ActionDestChapterDetailToDestTestSelection actionDestChapterDetailToDestTestSelection(
      @NonNull Chapter chapterObj) {
    // This target's constructor throws IllegalArgumentException for a null chapter.
    return new ActionDestChapterDetailToDestTestSelection(chapterObj);
  }

  public static class ActionChapterDetailFragmentToDestQuizSummary implements NavDirections {
    /**
     * Holds only the "chapterObj" entry, put by the constructor and replaced by setChapterObj, so
     * containsKey is true for the object's whole life.
     */
    private final HashMap arguments = new HashMap();

    private ActionChapterDetailFragmentToDestQuizSummary(@NonNull Chapter chapterObj) {
      this.arguments.put("chapterObj", chapterObj);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChapterDetailFragmentToDestQuizSummary setChapterObj(@NonNull Chapter chapterObj) {
      // Replaces the chapter in place and returns this for chaining; null is stored without a
      // check.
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
        // Parcelable is tried first, so a Chapter implementing both interfaces goes in as a
        // Parcelable. Which branch runs depends only on Chapter's class, so a non-null chapter
        // takes the same branch on every call.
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
    @NonNull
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
      ActionChapterDetailFragmentToDestQuizSummary that = (ActionChapterDetailFragmentToDestQuizSummary) object;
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
      // Folds the action id in after the chapter: a null chapter gives (31 * 1 + 0) * 31 + id,
      // that is 961 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChapterDetailFragmentToDestQuizSummary(actionId=" + getActionId() + "){"
          + "chapterObj=" + getChapterObj()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph; the NavController uses it to find the
      // destination.
      return R.id.action_chapterDetailFragment_to_dest_quiz_summary;
    }
  }

  public static class ActionDestChapterDetailToDestTestSelection implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDestChapterDetailToDestTestSelection(@NonNull Chapter chapterObj) {
      // Unlike the summary action, a null chapter is rejected here and again in setChapterObj, so
      // getChapterObj on this action never returns null.
      if (chapterObj == null) {
        throw new IllegalArgumentException("Argument \"chapterObj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chapterObj", chapterObj);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDestChapterDetailToDestTestSelection setChapterObj(@NonNull Chapter chapterObj) {
      if (chapterObj == null) {
        throw new IllegalArgumentException("Argument \"chapterObj\" is marked as non-null but was passed a null value.");
      }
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
        // Same encoding as the summary action: Parcelable preferred, then Serializable, otherwise
        // UnsupportedOperationException.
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
    @NonNull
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
      ActionDestChapterDetailToDestTestSelection that = (ActionDestChapterDetailToDestTestSelection) object;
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
      // With chapter hash h the result is (31 + h) * 31 + action id, with int overflow wrapping
      // around.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDestChapterDetailToDestTestSelection(actionId=" + getActionId() + "){"
          + "chapterObj=" + getChapterObj()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_dest_chapter_detail_to_dest_test_selection;
    }
  }
}
