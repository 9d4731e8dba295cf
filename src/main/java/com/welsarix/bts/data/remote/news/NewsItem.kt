/*
 * One news entry parsed by Gson, with every field nullable. @Parcelize generates its Parcel code,
 * so no manual read and write order has to be kept in step.
 */
package com.welsarix.bts.data.remote.news

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("deskripsi") val deskripsi: String? = null,
    @SerializedName("img") val img: String? = null,
    @SerializedName("created_at") val createdAt: String? = null
) : Parcelable
