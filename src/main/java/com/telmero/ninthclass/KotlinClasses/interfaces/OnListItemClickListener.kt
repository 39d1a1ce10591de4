/*
 * Receives a list item together with its position in the list.
 */
package com.telmero.ninthclass.KotlinClasses.interfaces

interface OnListItemClickListener<T> {
    fun onItemClick(item:T,pos:Int)
}
