package com.welsarix.bts.shell

import android.os.Looper
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.local.sharedpreferences.putAny
import com.welsarix.bts.data.remote.auth.AuthSource
import com.welsarix.bts.data.remote.auth.signin.SignInRequest
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Shared steps of the shell tests: stub server, waiting for replies, a signed-in session, OTPs. */
object Shell {
    private val printed = ByteArrayOutputStream()

    init {
        val console = System.out
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) {
                printed.write(b)
                console.write(b)
            }
        }, true))
    }

    const val EMAIL = "budi@example.com"
    const val PASSWORD = "rahasia123"

    /** Fresh stub server (seeded data) with the app pointed at it. */
    fun server() {
        System.setProperty("bts.server", "http://127.0.0.1:${StubServer.start(0)}")
    }

    /** Runs main-thread work until done() holds; server replies come in on other threads. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in through the app's AuthSource and keeps the session the way the sign-in screen does. */
    fun signIn(email: String = EMAIL, password: String = PASSWORD): String {
        val response = AuthSource().signIn(SignInRequest(email, password).toString()).blockingFirst()
        getPrefs().putAny("token", response.token!!)
        Caches.saveUserResponse(response.user.toString())
        return response.token!!
    }

    /** What has been printed so far (the stub server logs OTPs and feedback there). */
    fun console(): String = printed.toString()

    /** The OTPs the stub server sent to email, oldest first. */
    fun otps(email: String): List<String> =
        Regex("OTP for $email: (\\d+)").findAll(console()).map { it.groupValues[1] }.toList()

    fun otp(email: String): String = otps(email).last()
}
