/*
 * Gives shared access to lecture selections stored in the Room database from AppDatabase. Inserts
 * go to a single background thread and run one at a time in the order they are submitted. Reads
 * return LiveData from the DAO, and Room fills it asynchronously.
 */
package com.telmero.ninthclass.roomDb

import android.content.Context

import androidx.lifecycle.LiveData

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DbRepository private constructor(context: Context) {

    private val mDb: AppDatabase = AppDatabase.getDatabase(context)
    /**
     * One thread keeps writes off the caller's thread and in submission order.
     */
    private val executor: ExecutorService=Executors.newSingleThreadExecutor()
    companion object {
        private var sInstance: DbRepository? = null

        @JvmStatic
        fun getInstance(context: Context): DbRepository {
            // The first call creates the instance; later calls return that instance and ignore
            // their context.
            if (sInstance == null) {
                sInstance = DbRepository(context)
            }
            return sInstance!!
        }
    }


    fun addlectureSelection(lectureSelectionTableDM: LectureSelectionTableDM) {
        executor.execute (Runnable { mDb.lectureDao().insert(lectureSelectionTableDM) })
    }
    fun getAllSelections(): LiveData<List<LectureSelectionTableDM>> {
        return mDb.lectureDao().getAll()   }

    fun searchSelection(classId:String,subId:String): LiveData<LectureSelectionTableDM> {
      return  mDb.lectureDao().search(classId,subId)
    }
    fun searchSelection(classId:String,subId:String,chapId:String): LiveData<LectureSelectionTableDM> {
        return  mDb.lectureDao().search(classId,subId,chapId)
    }


}
