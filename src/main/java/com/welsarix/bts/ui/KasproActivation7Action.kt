/*
 * Loads the saved user from the "user_response" preference. If there is no phone number, it shows
 * a warning with InitViewsAction7Nested as the callback and stops. Otherwise it asks the
 * activity's Kaspro view model to activate, using the user's name and email.
 */
package com.welsarix.bts.ui

import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.data.remote.wallet.kaspro.ActivateKasproRequest
import com.google.gson.Gson

class KasproActivation7Action(private val activity: MainActivity,
private val token: String?
) :
        () -> Unit {
        override fun invoke() {
             val userResponse = Gson().fromJson<User>(getPrefs().getString("user_response", ""), User::class.java)

        if (userResponse?.phone.isNullOrEmpty()) {
            activity.showAlert(
                    "warning",
                    "Silahkan lengkapi dulu nomor telephon di profile Anda",
                    InitViewsAction7Nested
                )
            return
        }

        val requestBody = ActivateKasproRequest(
            userResponse.firstname,
            userResponse.lastname,
            userResponse.email
        )

        // A null token throws here. The request is sent as the string that
        // ActivateKasproRequest.toString produces.
        activity.kasproViewModel.activate(
            token!!,
            requestBody.toString()
        )

        }
}
