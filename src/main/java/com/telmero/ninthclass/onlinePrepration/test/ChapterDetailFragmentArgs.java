/*
 * Navigation arguments for the chapter detail screen, holding one required, non-null Chapter under
 * the key "chapterObj". fromBundle reads and validates it from an incoming Bundle, and toBundle
 * writes it back. Builder constructs or copies an instance without a Bundle. equals and hashCode
 * depend only on that chapter.
 */
package com.telmero.ninthclass.onlinePrepration.test;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter;

import java.io.Serializable;
import java.util.HashMap;

public class ChapterDetailFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; every construction path either fills "chapterObj" with a
   * non-null Chapter or copies another instance's map.
   */
  private final HashMap arguments = new HashMap();

  private ChapterDetailFragmentArgs() {
  }

  private ChapterDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChapterDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChapterDetailFragmentArgs __result = new ChapterDetailFragmentArgs();
    // Sets this class's loader on the bundle so that bundle.get can unmarshal a Parcelable
    // Chapter.
    bundle.setClassLoader(ChapterDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("chapterObj")) {
      // Tests Chapter's class, not the stored value, so the outcome is the same on every call; if
      // Chapter implemented neither interface, every bundle carrying the key would throw here.
      if (Parcelable.class.isAssignableFrom(Chapter.class) || Serializable.class.isAssignableFrom(Chapter.class)) {
        Chapter chapterObj = (Chapter) bundle.get("chapterObj");
        if (chapterObj == null) {
          throw new IllegalArgumentException("Argument \"chapterObj\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("chapterObj", chapterObj);
      } else {
        throw new UnsupportedOperationException(Chapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A bundle without the key is rejected, since the argument has no default.
      throw new IllegalArgumentException("Required argument \"chapterObj\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Chapter getChapterObj() {
    return (Chapter) arguments.get("chapterObj");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("chapterObj")) {
      Chapter chapterObj = (Chapter) arguments.get("chapterObj");
      // Parcelable is tried first, so a Chapter implementing both interfaces is written as a
      // Parcelable; a null value also goes through putParcelable.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChapterDetailFragmentArgs that = (ChapterDetailFragmentArgs) object;
    if (arguments.containsKey("chapterObj") != that.arguments.containsKey("chapterObj")) {
      return false;
    }
    // Null-safe comparison: two nulls count as equal, otherwise Chapter.equals decides.
    if (getChapterObj() != null ? !getChapterObj().equals(that.getChapterObj()) : that.getChapterObj() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seed 1 gives 31 plus the chapter's hash, or 31 when the chapter is null.
    result = 31 * result + (getChapterObj() != null ? getChapterObj().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChapterDetailFragmentArgs{"
        + "chapterObj=" + getChapterObj()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull Chapter chapterObj) {
      if (chapterObj == null) {
        throw new IllegalArgumentException("Argument \"chapterObj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chapterObj", chapterObj);
    }

    public Builder(@NonNull ChapterDetailFragmentArgs original) {
      // Copies the original's entries into the builder's own map, so later setChapterObj calls
      // leave the original unchanged; the Chapter object itself is shared.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ChapterDetailFragmentArgs build() {
      // The constructor copies the builder's map, so changing the builder after build leaves the
      // returned args untouched.
      ChapterDetailFragmentArgs result = new ChapterDetailFragmentArgs(arguments);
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

    @SuppressWarnings("unchecked")
    @NonNull
    public Chapter getChapterObj() {
      return (Chapter) arguments.get("chapterObj");
    }
  }
}
