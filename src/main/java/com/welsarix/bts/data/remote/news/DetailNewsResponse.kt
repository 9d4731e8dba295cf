package com.welsarix.bts.data.remote.news

import com.google.gson.annotations.SerializedName

/**
 * NewsSource emits it only when success is true.
 */
data class DetailNewsResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("news_detail") val newsDetail: NewsItem? = null
)
