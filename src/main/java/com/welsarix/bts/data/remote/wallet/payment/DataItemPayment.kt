/*
 * Holds one payment method that Gson reads from snake_case keys; absent keys stay null, and
 * @Parcelize generates the Parcelable code.
 */
package com.welsarix.bts.data.remote.wallet.payment

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class DataItemPayment(

	@field:SerializedName("pay_active")
	val payActive: String? = null,

	@field:SerializedName("pay_slug")
	val paySlug: String? = null,

	@field:SerializedName("pay_name")
	val payName: String? = null,

	@field:SerializedName("pay_id")
	val payId: Int? = null
) : Parcelable
