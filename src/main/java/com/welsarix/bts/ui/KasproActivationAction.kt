/*
 * Activates Kaspro for the saved user, but only when the user stored under "user_response" has a
 * phone number. Without one, it shows a warning whose callback is InitViewsAction3Nested and
 * returns. With one, it builds a request from the first name, last name and email and hands it to
 * the activity's Kaspro view model.
 */
package com.welsarix.bts.ui

import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.data.remote.wallet.kaspro.ActivateKasproRequest
import com.google.gson.Gson

class KasproActivationAction(
    private val activity: MainActivity,
    private val token: String?
) :
    () -> Unit {
    /**
     * An empty or absent "user_response" makes Gson return null, which counts as having no phone.
     */
    override fun invoke() {
        val userResponse = Gson().fromJson<User>(
            getPrefs().getString("user_response", ""),
            User::class.java
        )

        if (userResponse?.phone.isNullOrEmpty()) {
            activity.showAlert(
                "warning",
                "Silahkan lengkapi dulu nomor telephon di profile Anda !",
                InitViewsAction3Nested
            )
            return
        }

        val requestBody = ActivateKasproRequest(
            userResponse.firstname,
            userResponse.lastname,
            userResponse.email
        )

        // A null token throws here. The body passed is whatever ActivateKasproRequest.toString
        // returns.
        activity.kasproViewModel.activate(token!!, requestBody.toString())
    }
}
