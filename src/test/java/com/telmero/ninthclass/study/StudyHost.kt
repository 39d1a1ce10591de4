package com.telmero.ninthclass.study

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.telmero.ninthclass.AppDriver
import java.net.URL

/** Lays the list out (tests have no frame loop) and returns the row view at [position]. */
fun RecyclerView.row(position: Int): View {
    // This lays out a fixed 1080 by 4000 px screen. The first layout gives scrollToPosition a size
    // to work with, and the second binds the row scrolled to. If that row is still not bound, !!
    // throws.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    scrollToPosition(position)
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * A list with no adapter counts as 0 rows.
 */
fun RecyclerView.count(): Int = adapter?.itemCount ?: 0

/** The texts of rows 0 until count(), laid out. */
fun RecyclerView.rowTexts(): List<List<String>> = (0 until count()).map { AppDriver.texts(row(it)) }

/** Reads a reply of the replacement server directly, for the values a screen must show. */
fun serverJson(url: String) = JsonParser.parseString(URL(url).readText())

