/*
 * One lecture_selection row, holding class, subject, chapter and lecture ids and a teacher name as
 * strings.
 */
package com.telmero.ninthclass.roomDb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lecture_selection")
data class LectureSelectionTableDM(
    @ColumnInfo(name = "class_id") var classId: String = "0",
    @ColumnInfo(name = "sub_id") var subId: String = "",
    @ColumnInfo(name = "chap_id") var chapId: String = "",
    @ColumnInfo(name = "teacher_name") var teacherName: String = "",
    @ColumnInfo(name = "lecture_id") var lectureId: String = "",
    @PrimaryKey(autoGenerate = true)val id:Int=0
)
