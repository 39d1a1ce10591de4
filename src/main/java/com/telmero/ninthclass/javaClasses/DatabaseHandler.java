/*
 * Keeps offline copies of subjects and past papers in a SQLite database reached through one
 * process-wide instance. onCreate makes the board, class, subject and past-paper tables the first
 * time the file is created, and every later access goes through getReadableDatabase or
 * getWritableDatabase. Subjects are stored and looked up by class, board and medium. Past papers
 * are looked up by subject, medium, class and board, and optionally by year. Each of these keys
 * passes through nz first, so a null key is stored and matched as an empty string.
 */
package com.telmero.ninthclass.javaClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telmero.ninthclass.dataStructures.DBPastPaperDM;
import com.telmero.ninthclass.dataStructures.SubjectListDM;
import com.telmero.ninthclass.javaClasses.ContractClass.PastPapers;
import com.telmero.ninthclass.javaClasses.ContractClass.SubjectEntry;

import java.util.ArrayList;
import java.util.List;

/** SQLite store of ContractClass's tables: subjects of a board/medium and downloaded past papers. */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Reports past-paper download progress as a maximum, a name and a current value; the instance
     * keeps whichever callback getInstance was last given.
     */
    public interface DownloadPastPaperStatus {
        void paperStatus(int max, String name, int progress);
    }

    private static final String DATABASE_NAME = "ninthclass_offline.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Built on first use from the application context rather than the caller's, so the instance
     * keeps no activity alive.
     */
    private static DatabaseHandler instance;

    private DownloadPastPaperStatus downloadPastPaperStatus;

    private DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so two threads cannot both see null and build two helpers. Each call replaces
     * the stored callback, even with null, so the last caller's callback is the one kept.
     */
    public static synchronized DatabaseHandler getInstance(Context context, DownloadPastPaperStatus status) {
        if (instance == null) instance = new DatabaseHandler(context.getApplicationContext());
        instance.downloadPastPaperStatus = status;
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. Changing these statements does not
        // alter an existing file, because SQLiteOpenHelper calls onUpgrade only when
        // DATABASE_VERSION rises.
        db.execSQL(ContractClass.BoardEntry.SQL_CREATE_TABLE);
        db.execSQL(ContractClass.ClassEntry.SQL_CREATE_TABLE);
        db.execSQL(SubjectEntry.SQL_CREATE_TABLE);
        db.execSQL(PastPapers.SQL_CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Android rejects null selection arguments, so keys become empty strings here. Writes use the
     * same mapping, so a row saved with a null medium is found again by a query with a null
     * medium.
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /**
     * Three placeholders filled in the order class, board, medium; updateSubjectTable puts the
     * subject id in front to reuse this.
     */
    private static final String SUBJECT_WHERE = SubjectEntry.COLUMN_ClASS_ID + "=? AND " + SubjectEntry.COLUMN_BOARD_ID
            + "=? AND " + SubjectEntry.COLUMN_MEDIUM_ID + "=?";

    /**
     * Columns are found by name with getColumnIndexOrThrow, which throws IllegalArgumentException
     * if the table lacks one. Try-with-resources closes the cursor even then. No matching rows
     * give an empty list.
     */
    public List<SubjectListDM> readDataFromSubjectTableOnBoardIdClassId(String classId, String boardId, String mediumId) {
        List<SubjectListDM> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(SubjectEntry.TABLE_NAME, null, SUBJECT_WHERE,
                new String[]{nz(classId), nz(boardId), nz(mediumId)}, null, null, null)) {
            while (c.moveToNext()) {
                SubjectListDM s = new SubjectListDM();
                s.setID(c.getString(c.getColumnIndexOrThrow(SubjectEntry.COLUMN_SUBJECT_ID)));
                s.setName(c.getString(c.getColumnIndexOrThrow(SubjectEntry.COLUMN_SUBJECT_NAME)));
                s.setUrl(c.getString(c.getColumnIndexOrThrow(SubjectEntry.COLUMN_IMAGE_NAME_URL)));
                s.setImagePath(c.getString(c.getColumnIndexOrThrow(SubjectEntry.COLUMN_IMAGE_PATH)));
                // The flag is stored as text, and only the exact string "true" reads back as true;
                // "false", "TRUE" or null all give false.
                s.setBoolDownloadImage("true".equals(c.getString(c.getColumnIndexOrThrow(SubjectEntry.COLUMN_SUBJECT_BOOl))));
                s.setClassId(c.getString(c.getColumnIndexOrThrow(SubjectEntry.COLUMN_ClASS_ID)));
                s.setBoardID(c.getString(c.getColumnIndexOrThrow(SubjectEntry.COLUMN_BOARD_ID)));
                s.setMedium(c.getString(c.getColumnIndexOrThrow(SubjectEntry.COLUMN_MEDIUM_ID)));
                s.setInstitute(c.getString(c.getColumnIndexOrThrow(SubjectEntry.COLUMN_INSTITUTE_ID)));
                list.add(s);
            }
        }
        return list;
    }

    /**
     * Inserts a new row on each call. The subject's own fields are stored as they are, while the
     * three keys go through nz to match the reads. String.valueOf writes the boolean as "true" or
     * "false".
     */
    public void addDataToSubjectTable(SubjectListDM subject, String classId, String boardId, String mediumId) {
        ContentValues v = new ContentValues();
        v.put(SubjectEntry.COLUMN_SUBJECT_ID, subject.getID());
        v.put(SubjectEntry.COLUMN_ClASS_ID, nz(classId));
        v.put(SubjectEntry.COLUMN_BOARD_ID, nz(boardId));
        v.put(SubjectEntry.COLUMN_SUBJECT_NAME, subject.getName());
        v.put(SubjectEntry.COLUMN_INSTITUTE_ID, subject.getInstitute());
        v.put(SubjectEntry.COLUMN_MEDIUM_ID, nz(mediumId));
        v.put(SubjectEntry.COLUMN_SUBJECT_BOOl, String.valueOf(subject.isBoolDownloadImage()));
        v.put(SubjectEntry.COLUMN_IMAGE_NAME_URL, subject.getUrl());
        v.put(SubjectEntry.COLUMN_IMAGE_PATH, subject.getImagePath());
        getWritableDatabase().insert(SubjectEntry.TABLE_NAME, null, v);
    }

    /**
     * Changes only the download flag and image path of rows matching this subject id, class, board
     * and medium. Other columns keep their values, and no row is created if none matches.
     */
    public void updateSubjectTable(SubjectListDM subject, String classId, String boardId, String mediumId) {
        ContentValues v = new ContentValues();
        v.put(SubjectEntry.COLUMN_SUBJECT_BOOl, String.valueOf(subject.isBoolDownloadImage()));
        v.put(SubjectEntry.COLUMN_IMAGE_PATH, subject.getImagePath());
        getWritableDatabase().update(SubjectEntry.TABLE_NAME, v, SubjectEntry.COLUMN_SUBJECT_ID + "=? AND " + SUBJECT_WHERE,
                new String[]{nz(subject.getID()), nz(classId), nz(boardId), nz(mediumId)});
    }

    /**
     * Arguments must follow the placeholder order: subject id, medium, class, board.
     */
    public List<DBPastPaperDM> getDataListFromPastPaperOnSubjectId(SubjectListDM subject, String medium, String classId, String boardId) {
        return readPastPapers(PastPapers.COLUMN_SUBJECT_ID + "=? AND " + PastPapers.COLUMN_MEDIUM + "=? AND "
                        + PastPapers.COLUMN_CLASS_ID + "=? AND " + PastPapers.COLUMN_BOARD_ID + "=?",
                new String[]{nz(subject.getID()), nz(medium), nz(classId), nz(boardId)});
    }

    /**
     * Same lookup as by subject, narrowed to one year, with placeholders in the order subject id,
     * year, medium, class, board.
     */
    public List<DBPastPaperDM> getDataListFromPastPaperOnYear(SubjectListDM subject, String year, String medium, String classId, String boardId) {
        return readPastPapers(PastPapers.COLUMN_SUBJECT_ID + "=? AND " + PastPapers.COLUMN_YEAR + "=? AND "
                        + PastPapers.COLUMN_MEDIUM + "=? AND " + PastPapers.COLUMN_CLASS_ID + "=? AND " + PastPapers.COLUMN_BOARD_ID + "=?",
                new String[]{nz(subject.getID()), nz(year), nz(medium), nz(classId), nz(boardId)});
    }

    private List<DBPastPaperDM> readPastPapers(String where, String[] args) {
        List<DBPastPaperDM> list = new ArrayList<>();
        // Rows come back ordered by _ID ascending; a missing column throws as in the subject read.
        try (Cursor c = getReadableDatabase().query(PastPapers.TABLE_NAME, null, where, args, null, null, PastPapers._ID)) {
            while (c.moveToNext()) {
                DBPastPaperDM p = new DBPastPaperDM();
                p.setYear(c.getString(c.getColumnIndexOrThrow(PastPapers.COLUMN_YEAR)));
                p.setSubject_id(c.getString(c.getColumnIndexOrThrow(PastPapers.COLUMN_SUBJECT_ID)));
                p.setType_name(c.getString(c.getColumnIndexOrThrow(PastPapers.COLUMN_TYPE_NAME)));
                p.setImage_url(c.getString(c.getColumnIndexOrThrow(PastPapers.COLUMN_IMAGE_NAME_URL)));
                p.setImage_path(c.getString(c.getColumnIndexOrThrow(PastPapers.COLUMN_IMAGE_PATH)));
                p.setPaper_id(c.getString(c.getColumnIndexOrThrow(PastPapers.COLUMN_PAST_PAPER_ID)));
                p.setPast_paper_type(c.getString(c.getColumnIndexOrThrow(PastPapers.COLUMN_PASTPAER_TYPE)));
                p.setQuestion_type(c.getString(c.getColumnIndexOrThrow(PastPapers.COLUMN_QUESTION_TYPE)));
                p.setMedium(c.getString(c.getColumnIndexOrThrow(PastPapers.COLUMN_MEDIUM)));
                p.setClassId(c.getString(c.getColumnIndexOrThrow(PastPapers.COLUMN_CLASS_ID)));
                p.setBoardId(c.getString(c.getColumnIndexOrThrow(PastPapers.COLUMN_BOARD_ID)));
                list.add(p);
            }
        }
        return list;
    }
}
