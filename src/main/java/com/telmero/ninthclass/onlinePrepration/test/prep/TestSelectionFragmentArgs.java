/*
 * Holds the single argument a test-selection screen receives, a required non-null Chapter under
 * "chapterObj". fromBundle checks the Chapter type and the value and copies the chapter from a
 * Bundle into a private map, and toBundle writes it back with Parcelable or Serializable storage
 * chosen from the Chapter class. The Builder either starts from a Chapter or copies an existing
 * instance, and build hands its map to the private constructor. equals and hashCode depend only on
 * that one chapter.
 */
package com.telmero.ninthclass.onlinePrepration.test.prep;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter;

import java.io.Serializable;
import java.util.HashMap;

public class TestSelectionFragmentArgs implements NavArgs {
  /**
   * Holds at most the "chapterObj" entry; every path that fills it rejects a null chapter.
   */
  private final HashMap arguments = new HashMap();

  private TestSelectionFragmentArgs() {
  }

  /**
   * putAll copies the Builder's entries, so later Builder edits leave a built instance unchanged.
   */
  private TestSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TestSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TestSelectionFragmentArgs __result = new TestSelectionFragmentArgs();
    // The class loader must be set before get so a Chapter stored as Parcelable or Serializable
    // can be rebuilt with the app's classes.
    bundle.setClassLoader(TestSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("chapterObj")) {
      // Fails at read time when Chapter implements neither interface, before the value is looked
      // up.
      if (!Parcelable.class.isAssignableFrom(Chapter.class) && !Serializable.class.isAssignableFrom(Chapter.class)) {
        throw new UnsupportedOperationException(Chapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Chapter chapterObj;
      // The cast throws ClassCastException if something other than a Chapter is stored under the
      // key.
      chapterObj = (Chapter) bundle.get("chapterObj");
      // A key holding null fails the same way as a missing key, keeping the non-null rule.
      if (chapterObj == null) {
        throw new IllegalArgumentException("Argument \"chapterObj\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("chapterObj", chapterObj);
    } else {
      // There is no default chapter, so a Bundle without the key cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"chapterObj\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Chapter getChapterObj() {
    return (Chapter) arguments.get("chapterObj");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("chapterObj")) {
      Chapter chapterObj = (Chapter) arguments.get("chapterObj");
      // A null value would take this branch, but fromBundle and the Builder never let one in.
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
    TestSelectionFragmentArgs that = (TestSelectionFragmentArgs) object;
    // The key is present in every instance built through fromBundle or the Builder, so this check
    // only matters for equal-class comparisons where one map is empty.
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
    // Example: a chapter hashing to h gives 31 + h; a null chapter would give 31.
    result = 31 * result + (getChapterObj() != null ? getChapterObj().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TestSelectionFragmentArgs{"
        + "chapterObj=" + getChapterObj()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TestSelectionFragmentArgs original) {
      // Copies the existing instance's entries so the chapter can be swapped without changing the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(Chapter chapterObj) {
      // The chapter is required up front, so build never produces an instance without it.
      if (chapterObj == null) {
        throw new IllegalArgumentException("Argument \"chapterObj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chapterObj", chapterObj);
    }

    @NonNull
    public TestSelectionFragmentArgs build() {
      // build can be called more than once; each call gets its own copy of the current map.
      TestSelectionFragmentArgs result = new TestSelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setChapterObj(@NonNull Chapter chapterObj) {
      // The null check is kept even with the @NonNull annotation, since that annotation does not
      // stop null at run time.
      if (chapterObj == null) {
        throw new IllegalArgumentException("Argument \"chapterObj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chapterObj", chapterObj);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Chapter getChapterObj() {
      return (Chapter) arguments.get("chapterObj");
    }
  }
}
