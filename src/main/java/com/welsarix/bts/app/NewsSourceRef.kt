/*
 * Names the NewsSource type as a Kodein type reference for the repository binding.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.news.NewsSource

import org.kodein.di.TypeReference

class NewsSourceRef : TypeReference<NewsSource>()
