/*
 * Holds a name, icon number, activation flag and balance, all defaulting to null, and is
 * Parcelable through @Parcelize.
 */
package com.welsarix.bts.data.remote.wallet.payment

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PaymentData(

	val name: String? = null,

	val icon: Int? = null,

	val isActivated: Boolean? = null,

	val balance: String? = null

) : Parcelable
