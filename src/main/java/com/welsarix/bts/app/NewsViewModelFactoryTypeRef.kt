/*
 * Subclass that captures NewsViewModelFactory as a runtime generic type token for Kodein bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.news.NewsViewModelFactory
import org.kodein.di.TypeReference

@Suppress("unused")
class NewsViewModelFactoryTypeRef : TypeReference<NewsViewModelFactory>()
