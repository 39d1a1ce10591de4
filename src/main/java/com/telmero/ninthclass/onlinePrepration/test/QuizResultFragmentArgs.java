/*
 * Carries the one required Chapter argument of the quiz result screen between a navigation Bundle
 * and typed Java access. fromBundle reads the Bundle into a private map keyed by argument name,
 * getChapterObj reads from that map, and toBundle writes it back out. Builder fills a map of its
 * own, and build copies it into a new instance. Every method uses the key "chapterObj", so each
 * place must spell it the same way, or values would be stored under one key and looked up under
 * another.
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

public class QuizResultFragmentArgs implements NavArgs {
  /**
   * Values are stored by their string key in a raw map, so each getter casts what it reads back to
   * the argument type.
   */
  private final HashMap arguments = new HashMap();

  private QuizResultFragmentArgs() {
  }

  private QuizResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static QuizResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    QuizResultFragmentArgs __result = new QuizResultFragmentArgs();
    // Pointing the Bundle at this class's loader lets it find the app's own Chapter class when it
    // unmarshals the stored value.
    bundle.setClassLoader(QuizResultFragmentArgs.class.getClassLoader());
    // A missing key throws because the argument has no default value; a key that is present but
    // holds null is accepted and stored as null.
    if (bundle.containsKey("chapterObj")) {
      // The test is made on the declared type Chapter, not on the stored value, so every call
      // takes the same branch.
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
      // A null chapter takes the Parcelable branch even when Chapter is only Serializable, because
      // casting null succeeds for either interface; the Bundle then holds the key with a null
      // value.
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
    QuizResultFragmentArgs that = (QuizResultFragmentArgs) object;
    // Whether the key is present is compared before the value, so an instance that maps the key to
    // null differs from one without the key, even though both getters return null.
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
    // Only the chapter feeds the hash, matching what equals compares; for example, a null chapter
    // gives 31 * 1 + 0 = 31.
    result = 31 * result + (getChapterObj() != null ? getChapterObj().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QuizResultFragmentArgs{"
        + "chapterObj=" + getChapterObj()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The original's entries are copied, so setters called later change only this Builder's map
     * and never the instance it came from.
     */
    public Builder(QuizResultFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Chapter chapterObj) {
      this.arguments.put("chapterObj", chapterObj);
    }

    @NonNull
    public QuizResultFragmentArgs build() {
      // The private constructor copies the map, so changing the Builder after build leaves
      // instances already built unchanged.
      QuizResultFragmentArgs result = new QuizResultFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setChapterObj(@NonNull Chapter chapterObj) {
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
