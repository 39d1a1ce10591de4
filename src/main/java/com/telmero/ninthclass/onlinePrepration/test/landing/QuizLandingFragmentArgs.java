/*
 * Holds three optional arguments of the quiz landing screen: a Clas, a Subject and a Quiz.
 * fromBundle reads each key from a navigation Bundle into a private map, and the three getters
 * read from that map. toBundle writes all three keys back, each holding null when it has no value.
 * The nested Builder fills the same map through chainable setters and copies it into a new
 * instance on build. equals and hashCode walk the three entries in the same order: class, subject,
 * quiz.
 */
package com.telmero.ninthclass.onlinePrepration.test.landing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.telmero.ninthclass.dataStructures.onilineprep_model.Clas;
import com.telmero.ninthclass.dataStructures.onilineprep_model.Quiz;
import com.telmero.ninthclass.dataStructures.onilineprep_model.Subject;

import java.io.Serializable;
import java.util.HashMap;

public class QuizLandingFragmentArgs implements NavArgs {
  /**
   * Values are kept by argument name; the map is raw, so each getter casts to its own type.
   */
  private final HashMap arguments = new HashMap();

  private QuizLandingFragmentArgs() {
  }

  /**
   * Takes a copy of the Builder's map, so the Builder can keep changing without affecting this
   * instance.
   */
  private QuizLandingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static QuizLandingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    QuizLandingFragmentArgs __result = new QuizLandingFragmentArgs();
    // The Bundle needs this class's loader to rebuild the app's own Clas, Subject and Quiz objects
    // when it reads them.
    bundle.setClassLoader(QuizLandingFragmentArgs.class.getClassLoader());
    // The three keys are handled one after another in the same way; each check on Parcelable or
    // Serializable looks at the declared type, not the stored value.
    if (bundle.containsKey("clasObj")) {
      if (Parcelable.class.isAssignableFrom(Clas.class) || Serializable.class.isAssignableFrom(Clas.class)) {
        Clas clasObj = (Clas) bundle.get("clasObj");
        __result.arguments.put("clasObj", clasObj);
      } else {
        throw new UnsupportedOperationException(Clas.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is stored explicitly as null, so an instance made by fromBundle always holds
      // all three keys, whatever the Bundle held.
      __result.arguments.put("clasObj", null);
    }
    if (bundle.containsKey("subjectObj")) {
      if (Parcelable.class.isAssignableFrom(Subject.class) || Serializable.class.isAssignableFrom(Subject.class)) {
        Subject subjectObj = (Subject) bundle.get("subjectObj");
        __result.arguments.put("subjectObj", subjectObj);
      } else {
        throw new UnsupportedOperationException(Subject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("subjectObj", null);
    }
    if (bundle.containsKey("quizObj")) {
      if (Parcelable.class.isAssignableFrom(Quiz.class) || Serializable.class.isAssignableFrom(Quiz.class)) {
        Quiz quizObj = (Quiz) bundle.get("quizObj");
        __result.arguments.put("quizObj", quizObj);
      } else {
        throw new UnsupportedOperationException(Quiz.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("quizObj", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Clas getClasObj() {
    return (Clas) arguments.get("clasObj");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Subject getSubjectObj() {
    return (Subject) arguments.get("subjectObj");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Quiz getQuizObj() {
    return (Quiz) arguments.get("quizObj");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("clasObj")) {
      Clas clasObj = (Clas) arguments.get("clasObj");
      // A null class is written with putParcelable even when Clas is only Serializable, since
      // casting null succeeds for either interface.
      if (Parcelable.class.isAssignableFrom(Clas.class) || clasObj == null) {
        __result.putParcelable("clasObj", (Parcelable) Parcelable.class.cast(clasObj));
      } else if (Serializable.class.isAssignableFrom(Clas.class)) {
        __result.putSerializable("clasObj", (Serializable) Serializable.class.cast(clasObj));
      } else {
        throw new UnsupportedOperationException(Clas.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A key never set still goes into the Bundle with a null value, so the receiving side always
      // sees all three keys.
      __result.putSerializable("clasObj", null);
    }
    if (arguments.containsKey("subjectObj")) {
      Subject subjectObj = (Subject) arguments.get("subjectObj");
      if (Parcelable.class.isAssignableFrom(Subject.class) || subjectObj == null) {
        __result.putParcelable("subjectObj", (Parcelable) Parcelable.class.cast(subjectObj));
      } else if (Serializable.class.isAssignableFrom(Subject.class)) {
        __result.putSerializable("subjectObj", (Serializable) Serializable.class.cast(subjectObj));
      } else {
        throw new UnsupportedOperationException(Subject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("subjectObj", null);
    }
    if (arguments.containsKey("quizObj")) {
      Quiz quizObj = (Quiz) arguments.get("quizObj");
      if (Parcelable.class.isAssignableFrom(Quiz.class) || quizObj == null) {
        __result.putParcelable("quizObj", (Parcelable) Parcelable.class.cast(quizObj));
      } else if (Serializable.class.isAssignableFrom(Quiz.class)) {
        __result.putSerializable("quizObj", (Serializable) Serializable.class.cast(quizObj));
      } else {
        throw new UnsupportedOperationException(Quiz.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("quizObj", null);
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
    QuizLandingFragmentArgs that = (QuizLandingFragmentArgs) object;
    // Each key's presence is checked before its value; so Builder().build() with no setters
    // differs from fromBundle of an empty Bundle, which stores all three keys as null, though
    // their toBundle output is alike.
    if (arguments.containsKey("clasObj") != that.arguments.containsKey("clasObj")) {
      return false;
    }
    if (getClasObj() != null ? !getClasObj().equals(that.getClasObj()) : that.getClasObj() != null) {
      return false;
    }
    if (arguments.containsKey("subjectObj") != that.arguments.containsKey("subjectObj")) {
      return false;
    }
    if (getSubjectObj() != null ? !getSubjectObj().equals(that.getSubjectObj()) : that.getSubjectObj() != null) {
      return false;
    }
    if (arguments.containsKey("quizObj") != that.arguments.containsKey("quizObj")) {
      return false;
    }
    if (getQuizObj() != null ? !getQuizObj().equals(that.getQuizObj()) : that.getQuizObj() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Fields are folded in the same order equals compares them; when all three are null, 31 * 1 =
    // 31, then 31 * 31 = 961, then 961 * 31 = 29791.
    result = 31 * result + (getClasObj() != null ? getClasObj().hashCode() : 0);
    result = 31 * result + (getSubjectObj() != null ? getSubjectObj().hashCode() : 0);
    result = 31 * result + (getQuizObj() != null ? getQuizObj().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QuizLandingFragmentArgs{"
        + "clasObj=" + getClasObj()
        + ", subjectObj=" + getSubjectObj()
        + ", quizObj=" + getQuizObj()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a full copy of an existing instance's entries, so single fields can be replaced
     * and the result rebuilt.
     */
    public Builder(QuizLandingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * An empty Builder is allowed because no argument is required; keys left unset are simply
     * absent from the map until a setter adds them.
     */
    public Builder() {
    }

    @NonNull
    public QuizLandingFragmentArgs build() {
      // The private constructor copies the map, so later setter calls leave already built
      // instances unchanged.
      QuizLandingFragmentArgs result = new QuizLandingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setClasObj(@Nullable Clas clasObj) {
      // A null passed here still adds the key, which makes the result differ under equals from a
      // Builder that never called this setter.
      arguments.put("clasObj", clasObj);
      return this;
    }

    @NonNull
    public Builder setSubjectObj(@Nullable Subject subjectObj) {
      // Works the same way as setClasObj: it stores the value, null included, under "subjectObj"
      // and returns this Builder for chaining.
      arguments.put("subjectObj", subjectObj);
      return this;
    }

    @NonNull
    public Builder setQuizObj(@Nullable Quiz quizObj) {
      // Stores the quiz under "quizObj", replacing any earlier value; a null here likewise adds
      // the key.
      arguments.put("quizObj", quizObj);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Clas getClasObj() {
      // Returns null both when the class was never set and when it was set to null; the Builder's
      // getters cannot tell these cases apart.
      return (Clas) arguments.get("clasObj");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Subject getSubjectObj() {
      return (Subject) arguments.get("subjectObj");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Quiz getQuizObj() {
      return (Quiz) arguments.get("quizObj");
    }
  }
}
