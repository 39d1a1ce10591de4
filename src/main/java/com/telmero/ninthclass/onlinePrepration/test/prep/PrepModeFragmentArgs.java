/*
 * Holds the arguments a prep-mode screen receives: a required, non-null Chapter under "chapterObj"
 * and an int under "questionType" that defaults to 0. fromBundle reads a Bundle into the private
 * map, checking the chapter and filling in the default type, and toBundle writes the map back
 * under the same keys. The Builder either copies an existing instance or starts from a Chapter,
 * and build hands its map to the private constructor. The getters cast raw map values, so the
 * question type getter relies on an Integer being stored under its key.
 */
package com.telmero.ninthclass.onlinePrepration.test.prep;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter;

import java.io.Serializable;
import java.util.HashMap;

public class PrepModeFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; it holds at most the two keys "chapterObj" and "questionType".
   */
  private final HashMap arguments = new HashMap();

  private PrepModeFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later changes to the Builder's map do not reach an instance
   * already built.
   */
  private PrepModeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PrepModeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PrepModeFragmentArgs __result = new PrepModeFragmentArgs();
    // Setting the class loader lets the Bundle rebuild a parcelled or serialized Chapter with the
    // app's classes before get is called.
    bundle.setClassLoader(PrepModeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("chapterObj")) {
      // Fails before reading when Chapter implements neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(Chapter.class) && !Serializable.class.isAssignableFrom(Chapter.class)) {
        throw new UnsupportedOperationException(Chapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Chapter chapterObj;
      // The cast throws ClassCastException if the Bundle holds some other type under this key.
      chapterObj = (Chapter) bundle.get("chapterObj");
      // A key that is present but holds null is rejected just like a missing key below.
      if (chapterObj == null) {
        throw new IllegalArgumentException("Argument \"chapterObj\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("chapterObj", chapterObj);
    } else {
      throw new IllegalArgumentException("Required argument \"chapterObj\" is missing and does not have an android:defaultValue");
    }
    // Example: a Bundle with only "chapterObj" yields questionType 0 from the else branch, so
    // after fromBundle both keys are always present.
    if (bundle.containsKey("questionType")) {
      int questionType;
      questionType = bundle.getInt("questionType");
      __result.arguments.put("questionType", questionType);
    } else {
      __result.arguments.put("questionType", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Chapter getChapterObj() {
    return (Chapter) arguments.get("chapterObj");
  }

  @SuppressWarnings("unchecked")
  public int getQuestionType() {
    // Unboxes the stored Integer; fromBundle always stores one, whereas a Builder-made instance
    // has one only if setQuestionType was called.
    return (int) arguments.get("questionType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("chapterObj")) {
      Chapter chapterObj = (Chapter) arguments.get("chapterObj");
      if (Parcelable.class.isAssignableFrom(Chapter.class) || chapterObj == null) {
        __result.putParcelable("chapterObj", (Parcelable) Parcelable.class.cast(chapterObj));
      } else if (Serializable.class.isAssignableFrom(Chapter.class)) {
        __result.putSerializable("chapterObj", (Serializable) Serializable.class.cast(chapterObj));
      } else {
        throw new UnsupportedOperationException(Chapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Writes 0 when the type is absent, the same default fromBundle fills in, so a
    // toBundle/fromBundle round trip keeps the value.
    if (arguments.containsKey("questionType")) {
      int questionType = (int) arguments.get("questionType");
      __result.putInt("questionType", questionType);
    } else {
      __result.putInt("questionType", 0);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PrepModeFragmentArgs that = (PrepModeFragmentArgs) object;
    if (arguments.containsKey("chapterObj") != that.arguments.containsKey("chapterObj")) {
      return false;
    }
    if (getChapterObj() != null ? !getChapterObj().equals(that.getChapterObj()) : that.getChapterObj() != null) {
      return false;
    }
    // Both key presence and value must match, so an instance with type 0 set differs from one with
    // the key missing.
    if (arguments.containsKey("questionType") != that.arguments.containsKey("questionType")) {
      return false;
    }
    if (getQuestionType() != that.getQuestionType()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getChapterObj() != null ? getChapterObj().hashCode() : 0);
    // Example: chapter hash h and questionType 2 give 31 * (31 + h) + 2 = 963 + 31h + 2.
    result = 31 * result + getQuestionType();
    return result;
  }

  @Override
  public String toString() {
    return "PrepModeFragmentArgs{"
        + "chapterObj=" + getChapterObj()
        + ", questionType=" + getQuestionType()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PrepModeFragmentArgs original) {
      // Starts from a copy of an existing instance's entries so one argument can be changed
      // without touching the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(Chapter chapterObj) {
      if (chapterObj == null) {
        throw new IllegalArgumentException("Argument \"chapterObj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chapterObj", chapterObj);
    }

    @NonNull
    public PrepModeFragmentArgs build() {
      // The constructor copies the map, so the Builder can keep being changed and reused after
      // build.
      PrepModeFragmentArgs result = new PrepModeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setChapterObj(@NonNull Chapter chapterObj) {
      if (chapterObj == null) {
        throw new IllegalArgumentException("Argument \"chapterObj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chapterObj", chapterObj);
      return this;
    }

    @NonNull
    public Builder setQuestionType(int questionType) {
      // Any int is accepted; there is no range check on the question type.
      this.arguments.put("questionType", questionType);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Chapter getChapterObj() {
      return (Chapter) arguments.get("chapterObj");
    }

    @SuppressWarnings("unchecked")
    public int getQuestionType() {
      return (int) arguments.get("questionType");
    }
  }
}
