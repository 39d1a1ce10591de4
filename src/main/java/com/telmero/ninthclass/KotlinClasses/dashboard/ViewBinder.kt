/*
 * A contract for filling a view holder from one item of type T.
 */
package com.telmero.ninthclass.KotlinClasses.dashboard

interface ViewBinder<T> {

    fun bind(item: T)
}
