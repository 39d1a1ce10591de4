package com.telmero.ninthclass.roomDb

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telmero.ninthclass.dataStructures.Feed

@Dao
abstract class FeedDao {

    /** Newest first, as the server sends the pages. */
    @get:Query("SELECT * FROM feed ORDER BY dated DESC, iD DESC")
    abstract val all: DataSource.Factory<Int, Feed>

    /**
     * A feed with an existing primary key replaces the stored row, so overlapping pages leave no
     * duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(feeds: List<Feed>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(feed: Feed)

    @Query("DELETE FROM feed")
    abstract fun deleteAllFeeds()

    /** Page 1 replaces the stored feed; later pages are added to it. */
    @Transaction
    open fun updateFeed(feeds: List<Feed>, isFirstPage: Boolean, hasLoadedAll: Boolean) {
        // The delete and insert run in one transaction, so observers of all never see an empty
        // feed between them.
        if (isFirstPage) deleteAllFeeds()
        insertAll(feeds)
    }
}
