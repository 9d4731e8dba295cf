/*
 * Names the NewsRepository type as a Kodein type reference used by factory bindings.
 */
package com.welsarix.bts.app

import com.welsarix.bts.data.remote.news.NewsRepository

import org.kodein.di.TypeReference

class NewsRepositoryRef : TypeReference<NewsRepository>()
