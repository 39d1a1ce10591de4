package com.telmero.ninthclass.info

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telmero.ninthclass.AppDriver
import java.net.URL

/** Tab [index] of the main page: the main page, and that tab's fragment of type [T]. */
inline fun <reified T : Fragment> tab(index: Int): Pair<AppCompatActivity, T> {
    // The page is opened already showing tab [index], and the fragment is then looked up by type
    // in that same page, so both halves of the pair belong together.
    val main = AppDriver.mainPage(index)
    return main to AppDriver.tabOf<T>(main)
}

/** What the server answers a GET, parsed (the test's own look at the server's data). */
fun serverJson(url: String): JsonObject = JsonParser.parseString(URL(url).readText()).asJsonObject
