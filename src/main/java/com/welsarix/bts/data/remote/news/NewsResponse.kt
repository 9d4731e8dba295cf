/*
 * Parcelable holder for the news list that Gson fills from the "news" key; a missing key leaves it
 * null.
 */
package com.welsarix.bts.data.remote.news

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsResponse(
    @SerializedName("news") val news: List<NewsItem>? = null
) : Parcelable
