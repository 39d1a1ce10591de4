/*
 * Builds the navigation action from test selection to prep mode, carrying a required Chapter and
 * an optional int question type. The static factory creates the action with a non-null chapter,
 * setQuestionType can then be chained, and getArguments writes both values into a Bundle under
 * "chapterObj" and "questionType", the keys PrepModeFragmentArgs.fromBundle reads, writing 0 when
 * the type was never set. equals and hashCode combine the chapter, the question type and the
 * action id.
 */
package com.telmero.ninthclass.onlinePrepration.test.prep;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The private constructor means no instance is ever made; the class only holds the factory.
 */
public class TestSelectionFragmentDirections {
  private TestSelectionFragmentDirections() {
  }

  @NonNull
  public static ActionDestTestSelectionToPrepModeFragment actionDestTestSelectionToPrepModeFragment(
      Chapter chapterObj) {
    return new ActionDestTestSelectionToPrepModeFragment(chapterObj);
  }

  public static class ActionDestTestSelectionToPrepModeFragment implements NavDirections {
    /**
     * Holds "chapterObj" from construction and "questionType" only after setQuestionType.
     */
    private final HashMap arguments = new HashMap();

    private ActionDestTestSelectionToPrepModeFragment(Chapter chapterObj) {
      // Rejecting null here and in setChapterObj keeps the chapter non-null, so the receiving
      // side's null check in fromBundle does not fail on a chapter sent from here.
      if (chapterObj == null) {
        throw new IllegalArgumentException("Argument \"chapterObj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chapterObj", chapterObj);
    }

    @NonNull
    public ActionDestTestSelectionToPrepModeFragment setChapterObj(Chapter chapterObj) {
      if (chapterObj == null) {
        throw new IllegalArgumentException("Argument \"chapterObj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chapterObj", chapterObj);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDestTestSelectionToPrepModeFragment setQuestionType(int questionType) {
      // Any int is stored; calling it again replaces the earlier value.
      this.arguments.put("questionType", questionType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chapterObj")) {
        Chapter chapterObj = (Chapter) arguments.get("chapterObj");
        // The storage branch is picked from the Chapter type; the null case cannot occur because
        // construction and the setter reject null.
        if (Parcelable.class.isAssignableFrom(Chapter.class) || chapterObj == null) {
          __result.putParcelable("chapterObj", (Parcelable) Parcelable.class.cast(chapterObj));
        } else if (Serializable.class.isAssignableFrom(Chapter.class)) {
          __result.putSerializable("chapterObj", (Serializable) Serializable.class.cast(chapterObj));
        } else {
          throw new UnsupportedOperationException(Chapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Always writes the key, so the receiving side always finds it; an unset type arrives as 0.
      if (arguments.containsKey("questionType")) {
        int questionType = (int) arguments.get("questionType");
        __result.putInt("questionType", questionType);
      } else {
        __result.putInt("questionType", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Chapter getChapterObj() {
      return (Chapter) arguments.get("chapterObj");
    }

    @SuppressWarnings("unchecked")
    public int getQuestionType() {
      // 0 when setQuestionType was not called, as getArguments sends.
      if (!arguments.containsKey("questionType")) {
        return 0;
      }
      return (int) arguments.get("questionType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDestTestSelectionToPrepModeFragment that = (ActionDestTestSelectionToPrepModeFragment) object;
      if (arguments.containsKey("chapterObj") != that.arguments.containsKey("chapterObj")) {
        return false;
      }
      if (getChapterObj() != null ? !getChapterObj().equals(that.getChapterObj()) : that.getChapterObj() != null) {
        return false;
      }
      // Example: an action with setQuestionType(0) and one never given a type hash the same but
      // are not equal, because only one map has the key.
      if (arguments.containsKey("questionType") != that.arguments.containsKey("questionType")) {
        return false;
      }
      if (getQuestionType() != that.getQuestionType()) {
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
      // Example: chapter hash h, type 3 and action id a give 31 * (31 * (31 + h) + 3) + a.
      result = 31 * result + (getChapterObj() != null ? getChapterObj().hashCode() : 0);
      // An unset question type counts as 0.
      result = 31 * result + getQuestionType();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDestTestSelectionToPrepModeFragment(actionId=" + getActionId() + "){"
          + "chapterObj=" + getChapterObj()
          + ", questionType=" + getQuestionType()
          + "}";
    }

    @Override
    public int getActionId() {
      // Names the navigation action the consumer runs; the Bundle from getArguments goes with it
      // to the prep-mode screen.
      return R.id.action_dest_test_selection_to_prepModeFragment;
    }
  }
}
