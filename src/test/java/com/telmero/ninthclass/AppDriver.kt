package com.telmero.ninthclass

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.telmero.ninthclass.ui.activities.MainPage_Activity
import com.telmero.ninthclass.utils.Constants
import com.telmero.ninthclass.utils.TinyDB
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.server.Server
import java.io.File
import java.io.FileOutputStream

/** Drives the app the way a user does: from the launcher intent, through the activities it starts. */
object AppDriver {

    /**
     * Callbacks move to the main thread before the server starts, so no Retrofit client is built
     * on the JVM platform.
     */
    fun startServer(): Server {
        androidRetrofitCallbacks()
        return Server.ensureStarted()
    }

    /**
     * On a device Retrofit runs its callbacks on the main thread (its Android platform); on the JVM
     * it would run them on OkHttp's threads. The app relies on the former (LiveData.setValue, Toasts),
     * so the tests put Retrofit's Android platform in place.
     */
    fun androidRetrofitCallbacks() {
        val platform = Class.forName("retrofit2.Platform")
        val android = Class.forName("retrofit2.Platform\$Android").getDeclaredConstructor()
        // The Android platform's constructor is not public.
        android.isAccessible = true
        val field = platform.getDeclaredField("PLATFORM")
        // PLATFORM is static final, so Field.set refuses it; Unsafe writes the new instance
        // straight at the field's static base and offset.
        val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        unsafeField.isAccessible = true
        val unsafe = unsafeField.get(null)
        val fieldClass = java.lang.reflect.Field::class.java
        val base = unsafe.javaClass.getMethod("staticFieldBase", fieldClass).invoke(unsafe, field)
        val offset = unsafe.javaClass.getMethod("staticFieldOffset", fieldClass).invoke(unsafe, field) as Long
        unsafe.javaClass.getMethod("putObject", Any::class.java, Long::class.javaPrimitiveType, Any::class.java)
            .invoke(unsafe, base, offset, android.newInstance())
    }

    /**
     * The main page as the splash opens it, showing tab [tab] of its pager (only that tab and its
     * neighbours are built, as when a user is on it). The stored user, board and medium are the test's own.
     */
    fun mainPage(tab: Int): MainPage_Activity {
        val controller = Robolectric.buildActivity(MainPage_Activity::class.java).create()
        // The tab is set after create but before start, so the pager builds that page and its
        // neighbours first rather than tab 0.
        controller.get().findViewById<ViewPager>(R.id.main_pager).currentItem = tab
        val main = controller.start().postCreate(null).resume().visible().get()
        // Runs the main-thread work posted during startup, such as fragment transactions and first
        // loads, before callers look at the screen.
        idle()
        return main
    }

    /** A board and medium (2 English, 3 Urdu) as PrefSettingAcitivity stores them: TinyDB and MY_PREF_BOARD. */
    fun choosePreferences(board: String, medium: String) {
        val app = RuntimeEnvironment.getApplication()
        TinyDB.getInstance(app).putString(Constants.boardId, board)
        TinyDB.getInstance(app).putString(Constants.mediam, medium)
        // commit writes synchronously, so both stores hold the choice before the test goes on.
        app.getSharedPreferences("MY_PREF_BOARD", Context.MODE_PRIVATE).edit()
            .putString("PREF_SELECTED_BOARD", board).putString("PREF_MEDIUM", medium).commit()
    }

    /** The fragment of type [T] among the main page's tabs. */
    inline fun <reified T : Fragment> tabOf(main: AppCompatActivity): T =
        main.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** Starts the launcher activity of the manifest and follows the activities it starts until one stays. */
    fun launchFromLauncher(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest declares no launcher activity")
        val splash = start(launch)
        // The splash routes after a delay. If nothing is started within 5 s, followAll returns the
        // splash itself.
        waitFor(5000) { shadowOf(splash).peekNextStartedActivity() != null }
        return followAll(splash)
    }

    /** Builds and resumes the activity an intent names, the way the system would start it. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start, postCreate, resume and visible in order.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** Starts what [from] started, repeatedly, and returns the last activity reached. */
    fun followAll(from: Activity): Activity {
        var current = from
        while (true) {
            // nextStartedActivity removes the intent it returns, so each is started once. The loop
            // ends at the first activity that started none.
            val next = shadowOf(current).nextStartedActivity ?: return current
            current = start(next)
        }
    }

    /** Starts the next activity that [from] started; fails when it started none. */
    fun follow(from: Activity): Activity =
        start(shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started no activity"))

    /**
     * Runs only tasks already due; delayed posts wait until the looper clock is advanced with
     * idleFor.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds; background work (network, threads) goes on meanwhile. */
    fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean): Boolean {
        // The timeout is wall-clock time, not looper time, so main-thread posts delayed beyond
        // "now" do not run during the wait.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            // The sleep gives background threads time to deliver their results.
            Thread.sleep(20)
        }
        // One last pass after the deadline, so work that finished during the final sleep still
        // counts.
        idle()
        return done()
    }

    /** The texts of the visible TextViews (buttons included) under [view], in layout order. */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // Invisible and GONE subtrees are skipped whole.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // Before layout the decor view measures 0, and createBitmap throws on 0. A 480x800
        // fallback keeps the shot possible.
        val width = if (root.width > 0) root.width else 480
        val height = if (root.height > 0) root.height else 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
