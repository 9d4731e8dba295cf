/*
 * Exposes the wallet actions and the payment list as Observable streams by forwarding every call,
 * with its arguments unchanged, to the same-named method of the injected FinPaySource. It keeps no
 * state and adds no caching, threading or error handling of its own, so any such behaviour lives
 * in the source.
 */
package com.welsarix.bts.data.remote.wallet

import com.welsarix.bts.data.remote.wallet.payment.PaymentResponse

import io.reactivex.Observable

class FinPayRepository(private val source: FinPaySource) {
    fun getBalance(token: String,
                    number_phone: String): Observable<FinPayGetBalanceResponse> {
        return source.getBalance(token, number_phone)
    }

    fun register(token: String,
                 phone_number: String): Observable<FinPayRegisterResponse> {
        return source.register(token, phone_number)
    }

    /**
     * Arguments are passed by position and are all Strings, so swapping two of them would still
     * compile and send the wrong values.
     */
    fun confirmation(token: String,
                     phone_number: String,
                     cust_name: String,
                     cust_status: String,
                     otp: String): Observable<FinPayConfirmationResponse> {
        return source.confirmation(token, phone_number, cust_name, cust_status, otp)
    }

    fun profile(token: String,
                 phone_number: String): Observable<FinPayProfileResponse> {
        return source.profile(token, phone_number)
    }

    fun topUp(token: String,
                phone_number: String): Observable<FinPayTopUpResponse> {
        return source.topUp(token, phone_number)
    }

    fun unpair(token: String,
                phone_number: String): Observable<FinPayUnpairResponse> {
        return source.unpair(token, phone_number)
    }

    /**
     * Unlike the wallet calls, this takes no token or phone number.
     */
    fun getPayments(): Observable<PaymentResponse> {
        return source.getPayments()
    }
}
