/*
 * Creates a new DashboardDataSource each time the Paging library asks for one and publishes it, so
 * observers can reach the current source's state and its retry().
 */
package com.telmero.ninthclass.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.telmero.ninthclass.api.BrainUpApis
import com.telmero.ninthclass.dataStructures.Feed

class DashboardDataSourceFactory(private val apiService: BrainUpApis) : DataSource.Factory<Int, Feed>() {

    val dataSourceLiveData = MutableLiveData<DashboardDataSource>()


    override fun create(): DataSource<Int, Feed> {

        val dataSource = DashboardDataSource(apiService)

        dataSourceLiveData.postValue(dataSource)
        return dataSource

    }
}
