package com.welsarix.bts.tickets

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.welsarix.bts.R
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.local.sharedpreferences.putAny
import com.welsarix.bts.data.remote.point.PointSource
import com.welsarix.bts.data.remote.ticket.TicketPaymentResponse
import com.welsarix.bts.data.remote.ticket.TicketSource
import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.data.remote.wallet.kaspro.ActivateKasproRequest
import com.welsarix.bts.data.remote.wallet.kaspro.KasproSource
import com.welsarix.bts.shell.Shell
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.nio.file.Files
import java.nio.file.Paths

/** Shared steps of the ticket, wallet and point tests; server and session come from Shell. */
object TicketSteps {

    /** Budi (with a phone) signed in, in the given city, the way the app keeps them; limits override the server's. */
    fun session(cityId: Int = 1, vararg limits: Pair<String, Int>): String {
        if (limits.isEmpty()) Shell.server() else {
            val data = Files.createTempDirectory("stub-data")
            for (name in listOf("users.json", "transit.json")) Files.copy(Paths.get("stubs/data", name), data.resolve(name))
            val content = JsonParser.parseString(String(Files.readAllBytes(Paths.get("stubs/data/content.json")))).asJsonObject
            for ((key, value) in limits) content.getAsJsonObject("limits").addProperty(key, value)
            Files.write(data.resolve("content.json"), content.toString().toByteArray())
            System.setProperty("bts.server", "http://127.0.0.1:${StubServer.start(0, data)}")
        }
        val token = Shell.signIn()
        Caches.saveSelectedCityId(cityId)
        Caches.saveSelectedCity("SURABAYA")
        return token
    }

    fun user(): User = Gson().fromJson(getPrefs().getString("user_response", ""), User::class.java)

    /** Kaspro activated as the home screen does it (server account, then the stored flag). */
    fun activateKaspro(token: String) {
        KasproSource().activate(token, ActivateKasproRequest("Budi", "Santoso", Shell.EMAIL).toString()).blockingFirst()
        getPrefs().putAny("kaspro_activated", true)
    }

    /** Poin Teman joined as the home screen does it; the server gives a join bonus. */
    fun joinPoints(token: String) {
        val response = PointSource().registerPoint(token, user().id.toString()).blockingFirst()
        Caches.saveUserPointId(response.data!!.userPointId!!)
    }

    /** An order paid the way the map order screen sends it. */
    fun order(token: String, method: String, count: Int = 1, type: String = "o"): TicketPaymentResponse {
        val source = TicketSource()
        val order = source.order(token, hashMapOf(
            "user_id" to user().id.toString(), "ticket_count" to "$count", "ticket_type" to type,
            "ticket_price" to "5000", "total_price" to "${count * 5000}", "city_id" to "1", "city_name" to "SURABAYA",
            "from_id" to "1", "from_name" to "A", "destination_id" to "2", "destination_name" to "B",
            "payment_method" to method, "phone_number" to user().phone!!, "email" to Shell.EMAIL,
            "imei" to "00000", "latitude" to "0.0", "longitude" to "0.0", "app_id" to "YOUR_APP_ID"
        )).blockingFirst()
        return source.payment(token, order.order!!.id.toString(), user().phone!!).blockingFirst()
    }

    /** Runs the main looper for a while, for replies nothing on screen waits for. */
    fun settle(millis: Long = 1000) {
        val end = System.currentTimeMillis() + millis
        Shell.waitUntil { System.currentTimeMillis() > end }
    }

    /** The text of the alert sheet the screen shows, if any. */
    fun alert(activity: FragmentActivity): String? =
        (activity.supportFragmentManager.findFragmentByTag("BottomSheetAlert") as? DialogFragment)
            ?.view?.findViewById<TextView>(R.id.text_view_alert_message)?.text?.toString()

    fun <T : Activity> started(from: Activity, type: Class<T>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it.component?.className) }

    /** Reads a QR code back from the picture. */
    fun decodeQr(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
