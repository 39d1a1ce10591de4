package com.telmero.ninthclass.info

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telmero.ninthclass.AppDriver
import org.robolectric.Robolectric
import java.net.URL

/** Hosts a tab fragment in a plain AppCompatActivity. */
fun host(fragment: Fragment): AppCompatActivity {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    AppDriver.idle()
    return activity
}

/** What the server answers a GET, parsed (the test's own look at the server's data). */
fun serverJson(url: String): JsonObject = JsonParser.parseString(URL(url).readText()).asJsonObject
