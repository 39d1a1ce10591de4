/*
 * A dashboard city read by Gson from the Id, ImageName and Title keys, whose defaults allow
 * building it with no arguments.
 */
package com.telmero.ninthclass.model.dashboard

import com.google.gson.annotations.SerializedName

data class City(
    @field:SerializedName("Id")
    override val id: Int = 0,
    @field:SerializedName("ImageName")
    override val imageName: String = "",
    @field:SerializedName("Title")
    override val title: String = ""
) : DashboardItem() {

    /**
     * Returns only the title, so anything that prints the item shows just the city name.
     */
    override fun toString(): String {
        return title
    }
}
