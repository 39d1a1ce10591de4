/*
 * Holds one shared instance per process around the Room AppDatabase's feed DAO. Reads hand back a
 * paging DataSource.Factory. All writes are queued on one background executor, so they leave the
 * caller's thread and never overlap.
 */
package com.telmero.ninthclass.KotlinClasses

import android.content.Context
import androidx.paging.DataSource
import com.telmero.ninthclass.dataStructures.Feed
import com.telmero.ninthclass.roomDb.AppDatabase
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DbRepository private constructor(context: Context) {

    private val mDb: AppDatabase = AppDatabase.getDatabase(context)
    /**
     * With one thread, writes run in submission order; for example, deleteAllFeeds followed by
     * addAllFeeds clears the table before the inserts.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    val pagedFeedList: DataSource.Factory<Int, Feed>
        get() = mDb.feedDao().all

    fun addAllFeeds(feeds: List<Feed>) {
        executor.execute { mDb.feedDao().insertAll(feeds) }
    }

    fun updateFeed(feeds: List<Feed>, isFirstPage: Boolean, hasLoadedAll: Boolean) {
        executor.execute { mDb.feedDao().updateFeed(feeds, isFirstPage, hasLoadedAll) }
    }

    fun deleteAllFeeds() {
        executor.execute { mDb.feedDao().deleteAllFeeds() }
    }

    fun addFeed(feed: Feed) {
        executor.execute { mDb.feedDao().insert(feed)}
    }

    companion object {

        private var sInstance: DbRepository? = null

        @JvmStatic
        fun getInstance(context: Context): DbRepository {
            if (sInstance == null) {
                sInstance = DbRepository(context)
            }
            return sInstance!!
        }
    }
}
