/*
 * Subclass that captures NewsSource as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.news.NewsSource
import org.kodein.di.TypeReference

@Suppress("unused")
class NewsSourceTypeRef : TypeReference<NewsSource>()
