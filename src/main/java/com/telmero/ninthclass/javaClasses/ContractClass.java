/*
 * Holds table and column names for a local SQLite schema, with CREATE TABLE statements built from
 * those same constants so queries and schema use identical names. Each entry class implements
 * BaseColumns, which supplies the _ID name, but only PastPapers puts _ID into its table; the other
 * three tables have only TEXT columns and no primary key.
 */
package com.telmero.ninthclass.javaClasses;

import android.provider.BaseColumns;

public class ContractClass {
    /**
     * The class only carries static constants, so no instance is ever needed.
     */
    private ContractClass() {

    }
    /* Inner class that defines the table contents */
    public static final class  BoardEntry implements BaseColumns {
        public static final String TABLE_NAME = "board_info";
        public static final String COLUMN_BOARD_ID = "board_id";
        public static final String COLUMN_ClASS_ID = "class_id";
        public static final String COLUMN_MEDIUM_ID = "board_medium_id";

        public static final String COLUMN_NAME = "board_name";

        /**
         * Builds "CREATE TABLE board_info (board_id TEXT  , class_id TEXT  , board_name TEXT )";
         * the doubled spaces are harmless to SQLite.
         */
        public static final String SQL_CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        COLUMN_BOARD_ID + " TEXT " + " , " +
                        COLUMN_ClASS_ID + " TEXT " + " , " +
                        COLUMN_NAME + " TEXT )";
    }
    public static final class  ClassEntry implements BaseColumns {
        public static final String TABLE_NAME = "class_info";
        public static final String COLUMN_ClASS_ID = "class_id";
        public static final String COLUMN_NAME = "class_name";

        /**
         * No uniqueness constraint is declared, so inserting the same class_id twice yields two
         * rows.
         */
        public static final String SQL_CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        COLUMN_ClASS_ID + " TEXT " + " , " +
                        COLUMN_NAME + " TEXT )";
    }
    public static final class  SubjectEntry implements BaseColumns {
        public static final String TABLE_NAME = "subjects_info";
        public static final String COLUMN_SUBJECT_ID= "subject_id";
        public static final String COLUMN_ClASS_ID = "class_id";
        public static final String COLUMN_BOARD_ID = "board_id";
        public static final String COLUMN_SUBJECT_NAME = "subject_name";
        public static final String COLUMN_INSTITUTE_ID = "subject_institute_id";
        public static final String COLUMN_MEDIUM_ID = "subject_medium_id";
        /**
         * Stored in a TEXT column, so a flag written as a number is kept as its text form and
         * compared as a string.
         */
        public static final String COLUMN_SUBJECT_BOOl = "subject_bool";
        public static final String COLUMN_IMAGE_NAME_URL = "image_url";
        public static final String COLUMN_IMAGE_PATH = "image_path";

        /**
         * Nine TEXT columns, all nullable, in the order listed; queries by index must follow this
         * order.
         */
        public static final String SQL_CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        COLUMN_SUBJECT_ID + " TEXT " + " , " +
                        COLUMN_ClASS_ID + " TEXT " + " , " +
                        COLUMN_BOARD_ID + " TEXT " + " , " +
                        COLUMN_SUBJECT_NAME + " TEXT" + " , " +
                        COLUMN_INSTITUTE_ID + " TEXT " + " , " +
                        COLUMN_MEDIUM_ID + " TEXT " + " , " +
                        COLUMN_SUBJECT_BOOl + " TEXT " + " , " +
                        COLUMN_IMAGE_NAME_URL + " TEXT " + " , " +
                        COLUMN_IMAGE_PATH + " TEXT )";
    }
    public static final class  PastPapers implements BaseColumns {
        public static final String TABLE_NAME = "past_paper_info";
        public static final String COLUMN_YEAR = "year";
        public static final String COLUMN_PAST_PAPER_ID = "paper_id";
        public static final String COLUMN_QUESTION_TYPE = "question_type";
        public static final String COLUMN_BOARD_ID = "board_id";
        public static final String COLUMN_CLASS_ID = "class_id";
        public static final String COLUMN_SUBJECT_ID = "subject_id";
        public static final String COLUMN_MEDIUM = "medium";
        public static final String COLUMN_IMAGE_NAME_URL = "image_url";

        public static final String COLUMN_IMAGE_PATH = "image_path";

        public static final String COLUMN_TYPE_NAME = "type_name";

        public static final String COLUMN_PASTPAER_TYPE = "past_paper_type";

        /**
         * INTEGER PRIMARY KEY makes _id an alias for the rowid, so an insert that leaves it out
         * gets a number assigned; the table has twelve columns, with year, past_paper_type and
         * question_type right after _id.
         */
        public static final String SQL_CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        _ID + " INTEGER PRIMARY KEY, " +
                        COLUMN_YEAR + " TEXT" + " , " + COLUMN_PASTPAER_TYPE + " TEXT, " +COLUMN_QUESTION_TYPE + " TEXT, " +
                        COLUMN_PAST_PAPER_ID + " TEXT, " + COLUMN_IMAGE_NAME_URL + " TEXT, " +COLUMN_IMAGE_PATH + " TEXT, " +
                        COLUMN_TYPE_NAME + " TEXT, " + COLUMN_SUBJECT_ID + " TEXT, " +COLUMN_MEDIUM + " TEXT, " +
                        COLUMN_CLASS_ID + " TEXT, " + COLUMN_BOARD_ID + " TEXT" + " )" ;


    }
}
