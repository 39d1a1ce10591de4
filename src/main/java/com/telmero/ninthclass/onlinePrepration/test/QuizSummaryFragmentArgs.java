/*
 * Holds the one required Chapter argument of the quiz summary screen and converts it to and from a
 * navigation Bundle. The static fromBundle checks the key and fills a private map, which the
 * getter then reads; toBundle turns the map back into a Bundle. The nested Builder starts either
 * from a chapter or from an existing instance and hands a copy of its map to the private
 * constructor. equals and hashCode depend only on the "chapterObj" entry.
 */
package com.telmero.ninthclass.onlinePrepration.test;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter;

import java.io.Serializable;
import java.util.HashMap;

public class QuizSummaryFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private QuizSummaryFragmentArgs() {
  }

  private QuizSummaryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static QuizSummaryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    QuizSummaryFragmentArgs __result = new QuizSummaryFragmentArgs();
    // The Bundle must use this class's loader so that a parcelled Chapter from the app can be
    // rebuilt when it is read.
    bundle.setClassLoader(QuizSummaryFragmentArgs.class.getClassLoader());
    // The argument is required: with no such key this throws IllegalArgumentException rather than
    // inventing a default, while an explicit null value is kept.
    if (bundle.containsKey("chapterObj")) {
      // The interface check depends only on the Chapter type, so it has the same outcome on every
      // call regardless of the value in the Bundle.
      if (Parcelable.class.isAssignableFrom(Chapter.class) || Serializable.class.isAssignableFrom(Chapter.class)) {
        Chapter chapterObj = (Chapter) bundle.get("chapterObj");
        __result.arguments.put("chapterObj", chapterObj);
      } else {
        throw new UnsupportedOperationException(Chapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"chapterObj\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Chapter getChapterObj() {
    return (Chapter) arguments.get("chapterObj");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("chapterObj")) {
      Chapter chapterObj = (Chapter) arguments.get("chapterObj");
      // A null value goes to putParcelable whatever interfaces Chapter has, since a null reference
      // casts to Parcelable without error.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    QuizSummaryFragmentArgs that = (QuizSummaryFragmentArgs) object;
    // Key presence counts apart from the value: one instance that stores null and one that lacks
    // the key are unequal.
    if (arguments.containsKey("chapterObj") != that.arguments.containsKey("chapterObj")) {
      return false;
    }
    if (getChapterObj() != null ? !getChapterObj().equals(that.getChapterObj()) : that.getChapterObj() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a null chapter yields 31 * 1 + 0 = 31; a non-null one yields 31 plus its own
    // hash.
    result = 31 * result + (getChapterObj() != null ? getChapterObj().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QuizSummaryFragmentArgs{"
        + "chapterObj=" + getChapterObj()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry from the given instance so it can be changed and rebuilt without touching
     * that instance.
     */
    public Builder(QuizSummaryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Chapter chapterObj) {
      this.arguments.put("chapterObj", chapterObj);
    }

    @NonNull
    public QuizSummaryFragmentArgs build() {
      // The new instance takes a copy of the map, so later setChapterObj calls on this Builder do
      // not reach it.
      QuizSummaryFragmentArgs result = new QuizSummaryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setChapterObj(@NonNull Chapter chapterObj) {
      // Replaces any earlier chapter under the same key and returns this Builder so calls can be
      // chained.
      arguments.put("chapterObj", chapterObj);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Chapter getChapterObj() {
      return (Chapter) arguments.get("chapterObj");
    }
  }
}
