package com.telmero.ninthclass.data;

import com.telmero.ninthclass.dataStructures.onilineprep_model.Question;
import com.telmero.ninthclass.dataStructures.onilineprep_model.TestDetail;
import com.telmero.ninthclass.onlinePrepration.test.ResultSaveResponse;

import java.util.ArrayList;

/**
 * In-memory hand-off between the test screens: summary -> test -> result. Kotlin callers use the
 * fields as properties and also the static get/set of testDetail.
 */
public class SharedData {
    /**
     * These are plain statics. They last only as long as the process, and a screen reached without
     * the previous step sees null.
     */
    public static TestDetail testDetail;
    public static ResultSaveResponse testResult;
    public static ArrayList<Question> questionList;

    public static TestDetail getTestDetail() {
        return testDetail;
    }

    public static void setTestDetail(TestDetail detail) {
        testDetail = detail;
    }
}
