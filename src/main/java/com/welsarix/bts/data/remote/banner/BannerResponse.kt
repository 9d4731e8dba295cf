/*
 * Holds the banner list Gson parses from the response; it is parcelable, and null when "banners"
 * is missing.
 */
package com.welsarix.bts.data.remote.banner

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BannerResponse(

	@field:SerializedName("banners")
	val banners: List<BannersItem>? = null
) : Parcelable
