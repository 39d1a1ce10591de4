/*
 * Declares a single onBackPressed method for types that handle a back press.
 */
package com.telmero.ninthclass.KotlinClasses.interfaces

interface FragmentsOnBackPressed {
    fun onBackPressed()
}
