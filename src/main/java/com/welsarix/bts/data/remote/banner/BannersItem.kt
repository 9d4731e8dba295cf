/*
 * One banner entry as Gson reads it; every field is nullable with a null default, so missing JSON
 * keys leave nulls, and timestamps stay as raw strings.
 */
package com.welsarix.bts.data.remote.banner

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BannersItem(

	@field:SerializedName("img")
	val img: String? = null,

	@field:SerializedName("updated_at")
	val updatedAt: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("status")
	val status: String? = null
) : Parcelable
