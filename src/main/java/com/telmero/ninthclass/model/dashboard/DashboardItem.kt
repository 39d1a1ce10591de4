/*
 * Common shape of dashboard entries: each subclass supplies id, imageName and title.
 */
package com.telmero.ninthclass.model.dashboard

abstract class DashboardItem {
    abstract val id: Int
    abstract val imageName: String
    abstract val title: String
}
