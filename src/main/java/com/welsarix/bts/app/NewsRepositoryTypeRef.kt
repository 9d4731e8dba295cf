/*
 * Subclass that captures NewsRepository as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.news.NewsRepository
import org.kodein.di.TypeReference

@Suppress("unused")
class NewsRepositoryTypeRef : TypeReference<NewsRepository>()
