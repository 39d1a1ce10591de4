package com.telmero.ninthclass.roomDb

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.telmero.ninthclass.dataStructures.Feed

/**
 * The Room database that contains the lecture selection table and the dashboard feed cache
 */
@Database(entities = arrayOf(LectureSelectionTableDM::class, Feed::class), version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the implementation of this DAO.
     */
    abstract fun lectureDao(): LectureSelectionDao

    abstract fun feedDao(): FeedDao

    companion object {

        // For Singleton instantiation
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // Double-checked locking: the volatile read skips the lock when already built, and
            // inside the lock it is checked again so only one thread builds it.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        // Create the database.
        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
        /**
         * The name of the file on disk; renaming it opens a new, empty database.
         */
        private const val DATABASE_NAME = "DevUtilsLecture.db"
    }
}
