/*
 * Creates a fresh SubjectCommentsDataSource for the same apiService and url whenever the Paging
 * library asks, and publishes it so observers can reach its state and retry.
 */
package com.telmero.ninthclass.onlinePrepration.test

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.telmero.ninthclass.api.BrainUpApis
import com.telmero.ninthclass.dataStructures.Comment

class SubjectCommentsDsFactory(private val apiService: BrainUpApis, private val url :String) : DataSource.Factory<Int, Comment>() {


    val commentsDataSourceLiveData = MutableLiveData<SubjectCommentsDataSource>()

    override fun create(): DataSource<Int, Comment> {
        val commentsDataSource = SubjectCommentsDataSource(apiService, url)
        commentsDataSourceLiveData.postValue(commentsDataSource)
        return commentsDataSource
    }

}
