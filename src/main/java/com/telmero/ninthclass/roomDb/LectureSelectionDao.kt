/*
 * Declares the Room queries on lecture_selection that DbRepository calls. An insert whose id
 * already exists replaces that row. Each search returns LiveData of one row that matches every
 * given id column.
 */
package com.telmero.ninthclass.roomDb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LectureSelectionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lectureTableDm: LectureSelectionTableDM)

    @Query("SELECT * FROM lecture_selection ORDER BY id ASC")
    fun getAll(): LiveData<List<LectureSelectionTableDM>>

    /**
     * Matches only on class and subject, whatever the chapter is.
     */
    @Query("SELECT * FROM lecture_selection WHERE class_id = :classId AND sub_id=:subId ")
    fun search(classId: String,subId: String): LiveData<LectureSelectionTableDM>

    @Query("SELECT * FROM lecture_selection WHERE class_id = :classId ")
    fun searchByClassID(classId: String): LiveData<LectureSelectionTableDM>

    @Query("SELECT * FROM lecture_selection WHERE class_id = :classId AND sub_id=:subId AND chap_id=:chapId ")
    fun search(classId: String,subId: String,chapId: String): LiveData<LectureSelectionTableDM>

}
