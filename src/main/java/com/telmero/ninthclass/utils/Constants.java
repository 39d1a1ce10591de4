/*
 * Holds string keys and fixed IDs used across the app, a process-wide list of LinearLayouts, and a
 * helper that splits a string on a literal separator.
 */
package com.telmero.ninthclass.utils;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    /**
     * Same value as the literal class "1" that SubjectListFrag passes for its queries.
     */
    public static final String CLASS_ID = "1";
    public static final String PREF_SELECTED_BOARD_ID = "PREF_SELECTED_BOARD";
    public static final String PREF_SELECTED_PART = "PREF_SELECTED_PART";
    public static final String PREF_MEDIUM_ID = "PREF_MEDIUM";
    public static final String PREF_SELECTED_CLASS_ID = "PREF_SELECTED_CLASS";
    public static final String PREF_TUTOR_CLASS_ID = "PREF_TUTOR_CLASS";

    /**
     * Passed as a default to SharedPreferences.getString, it makes a missing key come back as
     * null.
     */
    public static final String NULL = null;
    public static final String MY_PREF_BOARD = "MY_PREF_BOARD";
    public static final String SUBJECT_DATA_OBJECT = "SUBJECT_DATA_OBJECT";
    public static final String BOARD_ID = "1";
    /**
     * Mutable and static, so all callers share one list for the life of the process. Views added
     * to it stay reachable until they are removed.
     */
    public static List<LinearLayout> itemViewList =new ArrayList<>();

    public static String loging = "Login";
    public static String boardNmae = "boardNmae";
    public static String boardId = "boardId";
    public static String StudyClass = "StudyClass";
    public static String accessToken = "accessToken";

    public static String nameOfUser = "nameOfUser";
    public static String cityList = "cityList";
    public static String codeList = "codeList";
    public static String cityID = "cityID";
    public static String mediam = "mediam";
    public static String classurl = "classurl";

    public static String idUser = "idUser";
    public static String userimage = "userimage";
    public static String userEmail = "userEmail";
    public static String profile = "prfile";
    public static String pastpaperId = "pastpaperId";

    public static final String NEWUPDATE =  null;

    /**
     * The separator is taken literally, so characters such as "." or "|" need no escaping.
     * Example: splitString("a,b", ",") returns {"a","b"}.
     */
    public static String[] splitString(String parts, String separator) {
        // A separator that is not found makes the method throw rather than return a one-element
        // array. For example, splitString("abc", ",") throws. Trailing empty parts are dropped by
        // split, so splitString("a,b,", ",") returns {"a","b"}.
        if (parts.contains(separator)) {
            return parts.split(java.util.regex.Pattern.quote(separator));
        }

        throw new IllegalArgumentException("String " + parts + " does not contain" + separator);
    }
}
