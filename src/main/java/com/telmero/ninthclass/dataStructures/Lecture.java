package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;
import java.util.List;

/** Reply of GetAllLectureResourcesandPointsByLecture: the key points of one lecture. */
public class Lecture {
    /**
     * The list is initialised, so a reply without "Points" still gives an empty list.
     */
    public List<PointDS> Points = new ArrayList<>();

    public static class PointDS {
        public String Name;
    }
}
