/*
 * Wraps an AuthSource and passes every sign-in, sign-up and OTP request straight to it, returning
 * the source's Observable unchanged, so callers depend on this class rather than on the source.
 */
package com.welsarix.bts.data.remote.auth

import com.welsarix.bts.data.remote.auth.otp.GetOTPForgotPasswordResponse
import com.welsarix.bts.data.remote.auth.otp.GetOTPResponse
import com.welsarix.bts.data.remote.auth.otp.RequestOTPResponse
import com.welsarix.bts.data.remote.auth.otp.VerifyOTPForgotPasswordResponse
import com.welsarix.bts.data.remote.auth.otp.VerifyOTPResponse
import com.welsarix.bts.data.remote.auth.signin.SignInResponse
import com.welsarix.bts.data.remote.auth.signup.SignUpResponse

import io.reactivex.Observable

class AuthRepository(private val source: AuthSource)
{

    fun signIn(request: String): Observable<SignInResponse> {
        return source.signIn(request)
    }

    fun signUp(request: String): Observable<SignUpResponse> {
        return source.signUp(request)
    }

    /**
     * No scheduler or mapping is applied here, so subscription threading is left to the caller.
     */
    fun getOTP(token: String): Observable<GetOTPResponse> {
        return source.getOTP(token)
    }

    fun requestOTP(token: String): Observable<RequestOTPResponse> {
        return source.requestOTP(token)
    }

    fun verifyOTP(token: String, code: String): Observable<VerifyOTPResponse> {
        return source.verifyOTP(token, code)
    }

    /**
     * This lookup takes an email, while getOTP and requestOTP take a token.
     */
    fun getOTPForgotPassword(email: String): Observable<GetOTPForgotPasswordResponse> {
        return source.getOTPForgotPassword(email)
    }

    /**
     * This check takes a single request string, not the token and code pair that verifyOTP takes.
     */
    fun verifyOTPForgotPassword(request: String): Observable<VerifyOTPForgotPasswordResponse> {
        return source.verifyOTPForgotPassword(request)
    }

}
