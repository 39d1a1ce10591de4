/*
 * Navigation arguments for the MCQ test screen, holding an optional Chapter under "chapterObj"
 * that may be null. fromBundle reads it without requiring it, and toBundle always writes the key.
 * Builder creates instances with or without a chapter. equals compares both whether the key is
 * present and the chapter itself.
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

public class McqsTestFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private McqsTestFragmentArgs() {
  }

  private McqsTestFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static McqsTestFragmentArgs fromBundle(@NonNull Bundle bundle) {
    McqsTestFragmentArgs __result = new McqsTestFragmentArgs();
    bundle.setClassLoader(McqsTestFragmentArgs.class.getClassLoader());
    // A present key is read even when its value is null; no null check follows.
    if (bundle.containsKey("chapterObj")) {
      if (Parcelable.class.isAssignableFrom(Chapter.class) || Serializable.class.isAssignableFrom(Chapter.class)) {
        Chapter chapterObj = (Chapter) bundle.get("chapterObj");
        __result.arguments.put("chapterObj", chapterObj);
      } else {
        throw new UnsupportedOperationException(Chapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is stored as an explicit null, so args from an empty bundle contain the key
      // while args from an empty Builder do not.
      __result.arguments.put("chapterObj", null);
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
      // A stored null goes through putParcelable; Parcelable is preferred over Serializable when
      // Chapter implements both.
      if (Parcelable.class.isAssignableFrom(Chapter.class) || chapterObj == null) {
        __result.putParcelable("chapterObj", Parcelable.class.cast(chapterObj));
      } else if (Serializable.class.isAssignableFrom(Chapter.class)) {
        __result.putSerializable("chapterObj", Serializable.class.cast(chapterObj));
      } else {
        throw new UnsupportedOperationException(Chapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only when the map lacks the key, as with a no-argument Builder that never called
      // setChapterObj. The key is still written with null, so fromBundle later takes the
      // present-key branch.
      __result.putSerializable("chapterObj",  null);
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
    McqsTestFragmentArgs that = (McqsTestFragmentArgs) object;
    // Key presence is compared first, so a missing key and a key holding null are unequal even
    // though both report a null chapter and both hash to 31.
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
    result = 31 * result + (getChapterObj() != null ? getChapterObj().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "McqsTestFragmentArgs{"
        + "chapterObj=" + getChapterObj()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(McqsTestFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public McqsTestFragmentArgs build() {
      McqsTestFragmentArgs result = new McqsTestFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setChapterObj(@Nullable Chapter chapterObj) {
      // Accepts null and stores it, which still puts the key into the map.
      this.arguments.put("chapterObj", chapterObj);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Chapter getChapterObj() {
      return (Chapter) arguments.get("chapterObj");
    }
  }
}
