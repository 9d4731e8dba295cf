/*
 * Fetches the network map address for SURABAYA through MapNetworkSource, passes it to
 * ShowMapNetworkActivity, and waits until the image view is visible. Once the image shows, the
 * shimmer placeholder has to be gone.
 */
package com.welsarix.bts.maps

import android.content.Intent
import android.view.View
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.mapnetwork.MapNetworkSource
import com.welsarix.bts.shell.Shell
import com.welsarix.bts.ui.mapnetwork.ShowMapNetworkActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The city's network map image, from the address the server gives for the city. */
@RunWith(RobolectricTestRunner::class)
class ShowMapNetworkActivityTest {
    @Test
    fun networkMapImageReplacesTheShimmer() {
        Shell.server()
        // blockingFirst holds the test thread until the first emission, and the two !! throw if
        // the list or the address is null.
        val url = MapNetworkSource().getMapNetwork("SURABAYA").blockingFirst().petaJaringan!![0].petaJaringan!!
        val intent = Intent().putExtra(ShowMapNetworkActivity.MAP_NETWORK_IMG_URL, url)
        val activity = Robolectric.buildActivity(ShowMapNetworkActivity::class.java, intent).setup().get()
        val image = activity.findViewById<View>(R.id.image_view_map_network)
        Maps.waitUntil { image.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.shimmer_show_map_network).visibility)
    }
}
