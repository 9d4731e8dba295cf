/*
 * Drives the app's launch flow under Robolectric with native graphics on a 360×640 dp screen,
 * against the local server that Shell.server starts once for the class. Each screen change is
 * checked through the intent the previous activity started. next asserts the target class, builds
 * that activity from the same intent, lets background work finish with settle, and then passes the
 * activity to show. show does nothing unless the tour property is set.
 */
package com.welsarix.bts

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welsarix.bts.shell.Shell
import com.welsarix.bts.ui.MainActivity
import com.welsarix.bts.ui.splash.SplashScreenActivity
import com.welsarix.bts.ui.splash.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start job, from the launcher as a new user's first run goes. With -Dtour=true it prints each
 * screen's visible text and saves a picture of it under target/screens (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Shell.server()
        }

        /** Lets the stub server answer: runs the main looper while background calls finish. */
        fun settle(millis: Long = 1500) {
            // A wall-clock loop: background threads get real time to reply while each pass runs
            // what they posted to the main looper; the default 1500 ms gives about 30 passes.
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }

        /**
         * Shared by both tests, so the picture names stay in visit order, for example
         * 01-SplashScreenActivity.png.
         */
        private var shot = 0

        fun show(activity: Activity) {
            if (System.getProperty("tour") == null) return
            val root = activity.window.decorView
            val texts = mutableListOf<String>()
            fun walk(v: View) {
                // isShown skips hidden views and anything under a hidden parent; newlines are
                // flattened so each screen prints on one line.
                if (!v.isShown) return
                if (v is TextView && v.text.isNotBlank()) texts += v.text.toString().replace("\n", " ")
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            println("== ${activity.javaClass.simpleName}: " + texts.joinToString(" | "))
            // A view that has not been laid out has width or height 0, which createBitmap rejects,
            // so 480×800 is used instead.
            val w = if (root.width > 0) root.width else 480
            val h = if (root.height > 0) root.height else 800
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val dir = File("target/screens").apply { mkdirs() }
            File(dir, "%02d-%s.png".format(++shot, activity.javaClass.simpleName)).outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // setup takes the activity through create, start and resume before settle runs.
        return Robolectric.buildActivity(type, intent).setup().get().also { settle(); show(it) }
    }

    @Test
    fun firstRunGoesFromSplashThroughIntroToHome() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        show(splash)
        // Moves the main looper's clock ahead 3 s, so navigation the splash posted with a delay up
        // to that long runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val intro = next(splash, IntroActivity::class.java)
        // Three clicks step through the intro, and the fourth leaves for MainActivity, as next
        // checks.
        repeat(3) {
            intro.findViewById<View>(R.id.button_next).performClick()
            settle(300)
            show(intro)
        }
        intro.findViewById<View>(R.id.button_next).performClick()
        next(intro, MainActivity::class.java)
    }

    @Test
    fun storedTokenGoesStraightHome() {
        // commit writes synchronously, so the token is stored before the splash reads it; with a
        // token present, the splash skips the intro.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("token", "Bearer x").commit()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        next(splash, MainActivity::class.java)
    }
}
