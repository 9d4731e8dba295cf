/*
 * Robolectric tests that build the home screen against the test server and check where its taps
 * lead, how a bottom-menu slot is refilled, the signed-in greeting and wallet links, location
 * handling and the update prompt. home() builds a set-up MainActivity and lets pending work
 * finish, and startedBy taps a view and reports the class it started. signIn stores a session in
 * shared preferences, so it has to run before home() to be seen.
 */
package com.welsarix.bts.ui

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welsarix.bts.R
import com.welsarix.bts.StartTest
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.local.sharedpreferences.putAny
import com.welsarix.bts.data.local.sharedpreferences.remove
import com.welsarix.bts.shell.Shell
import com.welsarix.bts.tickets.TicketSteps
import com.welsarix.bts.ui.alert.DialogShowAppUpdate
import com.welsarix.bts.ui.auth.signin.SignInActivity
import com.welsarix.bts.ui.city.SelectCityActivity
import com.welsarix.bts.ui.findplace.SearchPlaceActivity
import com.welsarix.bts.ui.history.HistoryActivity
import com.welsarix.bts.ui.orderticket.OrderPaymentMethodActivity
import com.welsarix.bts.ui.schedule.SelectRouteActivity
import com.welsarix.bts.ui.wallet.ActivationFinPayActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit builds a new instance for each test method, so the server is started before every
     * test's home() or signIn() runs.
     */
    init {
        StartTest.startServer()
    }

    /**
     * setup() carries the activity through create, start, resume and visible; settling afterwards
     * lets work queued by those steps finish before any assertion.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { StartTest.settle() }

    private fun startedBy(home: MainActivity, id: Int): String {
        home.findViewById<View>(id).performClick()
        // If the tap started nothing, nextStartedActivity is null and this line throws.
        return shadowOf(home).nextStartedActivity.component!!.className
    }

    private fun signIn() {
        val body = """{"email":"budi@example.com","password":"rahasia123"}""".toRequestBody("application/json".toMediaType())
        val url = System.getProperty("bts.server") + "/api/login"
        val json = OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().body!!.string()
        val response = JSONObject(json)
        // TicketSteps.user reads this same user_response entry back as a User.
        getPrefs().putAny("token", response.getString("token"))
        getPrefs().putAny("user_response", response.getJSONObject("user").toString())
    }

    @Test
    fun homeOpensItsScreens() {
        val home = home()
        assertEquals(SignInActivity::class.java.name, startedBy(home, R.id.image_view_profile_photo))
        assertEquals(SelectCityActivity::class.java.name, startedBy(home, R.id.layout_select_city))
        home.findViewById<View>(R.id.layout_find_place).performClick()
        val search = shadowOf(home).nextStartedActivity
        assertEquals(SearchPlaceActivity::class.java.name, search.component!!.className)
        // The default of 0 differs from the expected -1, so this passes only if the home screen
        // puts -1 in the CITY_ID extra itself.
        assertEquals(-1, search.getIntExtra(SearchPlaceActivity.CITY_ID, 0))
        assertEquals(SelectRouteActivity::class.java.name, startedBy(home, R.id.fab_menu_2))
    }

    @Test
    fun bottomMenuSlotTakesAMenuFromMoreMenu() {
        val home = home()
        home.findViewById<View>(R.id.button_change_save_menu).performClick()
        // Edit mode first; minimizing slot 1 then empties it, which its blank placeholder shows.
        home.findViewById<View>(R.id.image_view_minimize_1).performClick()
        StartTest.settle(500)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.image_view_menu_blank_1).visibility)
        val more = home.binding.contentBottomSheet.recyclerViewMoreMenu
        // The list is measured and laid out by hand so its item views exist; with no children,
        // first() would throw NoSuchElementException.
        more.measure(0, 0); more.layout(0, 0, 1000, 1000)
        val berita = (0 until more.childCount).map { more.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.itemTextViewTitleMenu).text == "Berita" }
        berita.findViewById<View>(R.id.itemFabMenu).performClick()
        StartTest.settle(500)
        assertEquals("Berita", Caches.getMenuFab1().title)
        assertEquals("Berita", home.findViewById<TextView>(R.id.text_view_title_menu_1).text)
    }

    @Test
    fun signedInHomeGreetsAndLinksTheWallet() {
        // Must come before home() so the activity finds the token and user when it is created.
        signIn()
        val home = home()
        assertEquals("Hai Budi", home.findViewById<TextView>(R.id.text_view_greeting_user).text)
        assertEquals("Aktivasi", home.findViewById<TextView>(R.id.text_view_add_balance).text)
        assertEquals(ActivationFinPayActivity::class.java.name, startedBy(home, R.id.layout_wallet))
        // The first tap must record that the QR intro was shown; the second tap, inside startedBy,
        // must then open the payment method screen.
        home.findViewById<View>(R.id.image_view_qr_code).performClick()
        assertTrue(Caches.isIntroNewFeatureQRShowed())
        assertEquals(OrderPaymentMethodActivity::class.java.name, startedBy(home, R.id.image_view_qr_code))
        assertEquals(HistoryActivity::class.java.name, startedBy(home, R.id.image_badge_history))

        // With the stored user gone the screen has no phone number, so tapping top-up must raise
        // the alert asking for one.
        getPrefs().remove("user_response")
        home.findViewById<View>(R.id.text_view_add_balance).performClick()
        // Polled on the main looper because the sheet appears later; TicketSteps.alert gives null
        // until the sheet's view exists.
        Shell.waitUntil { TicketSteps.alert(home) == "Silahkan lengkapi dulu nomor telephon di profile Anda !" }
    }

    @Test
    fun gpsFixIsKeptForTheNearbySearch() {
        // Granted before the activity is built, so the home screen may start listening for
        // location as it comes up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = home()
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = -7.2575; longitude = 112.7521 }
        val location = shadowOf(home.getSystemService(LocationManager::class.java))
        location.simulateLocation(fix)
        StartTest.settle(300)
        assertEquals(-7.2575, Caches.getLatLng().latitude, 1e-4)
        assertEquals(View.GONE, home.binding.layoutGpsSettingAlert.root.visibility)
        // No network listener may remain, so updates must have been removed after this one fix.
        assertEquals(emptyList<Any>(), location.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER))
    }

    @Test
    fun gpsRequestAnswerIsHandedToTheCheck() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val location = shadowOf(controller.get().getSystemService(LocationManager::class.java))
        // Turned off before setup(), because the settings check runs as the activity comes up and
        // must fail for a resolution to be requested.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val home = controller.setup().get().also { StartTest.settle(300) }
        // The resolution was started with request code 23, so the answers below are sent back
        // under that code.
        assertEquals(23, shadowOf(home).lastIntentSenderRequest.requestCode)
        shadowOf(home).callOnActivityResult(23, Activity.RESULT_CANCELED, null)
        assertEquals(View.VISIBLE, home.binding.layoutGpsSettingAlert.root.visibility)

        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // With GPS on and an OK answer, updates start again, and the next fix must reach the cache
        // and hide the alert.
        shadowOf(home).callOnActivityResult(23, Activity.RESULT_OK, null)
        location.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = -6.2; longitude = 106.8 })
        StartTest.settle(300)
        assertEquals(-6.2, Caches.getLatLng().latitude, 1e-4)
        assertEquals(View.GONE, home.binding.layoutGpsSettingAlert.root.visibility)
    }

    @Test
    fun newerRemoteVersionOffersAnUpdate() {
        val home = home()
        // The installed code is 1: a remote code of 1 must show no update dialog, while 2 must
        // show one that is actually on screen.
        val installed = Ref.IntRef().apply { element = 1 }
        ConfigResultCallback(installed, home)(true, hashMapOf("com_welsarix_bts_version_code" to "1", "com_welsarix_bts_version_name" to "1.0"))
        StartTest.settle(300)
        assertTrue(home.supportFragmentManager.fragments.none { it is DialogShowAppUpdate })
        ConfigResultCallback(installed, home)(true, hashMapOf("com_welsarix_bts_version_code" to "2", "com_welsarix_bts_version_name" to "2.0"))
        StartTest.settle(300)
        assertTrue(home.supportFragmentManager.fragments.any { it is DialogShowAppUpdate && (it as DialogFragment).dialog!!.isShowing })
    }
}
