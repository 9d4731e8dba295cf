/*
 * Callback contract for auth flows: progress start and stop, success hooks carrying sign-in,
 * sign-up or social login data, and a failure hook with a message.
 */
package com.welsarix.bts.data.remote.auth

import com.welsarix.bts.data.remote.auth.signin.SignInResponse
import com.welsarix.bts.data.remote.auth.signup.DataLogin
import com.welsarix.bts.data.remote.auth.signup.SignUpResponse

interface AuthListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onAuthSignInSuccess(response: SignInResponse)
    fun onAuthSignUpSuccess(response: SignUpResponse)
    fun onFailure(message: String)
    fun onGetDataFacebookSuccess(response: DataLogin)
    fun onGetDataGoogleSuccess(response: DataLogin)
}
