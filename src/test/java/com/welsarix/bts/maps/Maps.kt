package com.welsarix.bts.maps

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.data.local.Caches
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Shared steps of the maps tests: selected city and location, waiting for replies. */
object Maps {
    /** The city as the city picker keeps it, and the last location fix. */
    fun city(id: Int, name: String, me: LatLng) {
        Caches.saveSelectedCityId(id)
        Caches.saveSelectedCity(name)
        Caches.saveSelectedCityLatLng(me)
        Caches.saveLatLng(me)
    }

    /** Runs the main looper, its clock moving on, until done() holds; replies come on other threads. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The map a SupportMapFragment hands out. */
    fun map(fragment: SupportMapFragment): GoogleMap {
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it }
        waitUntil { map != null }
        return map!!
    }

    /** The root of the activity's content view, for a binding over its views. */
    fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** Whether a view of the activity's window (a snackbar too) shows this text. */
    fun shows(activity: Activity, text: String): Boolean {
        fun find(v: View): Boolean = v is TextView && v.text.toString() == text ||
            v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) }
        return find(activity.window.decorView)
    }

    fun <T : View> RecyclerView.row(position: Int, id: Int): T =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
}
