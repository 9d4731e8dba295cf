/*
 * Type token that lets Kodein look up the NewsViewModelFactory binding.
 */
package com.welsarix.bts.ui

import com.welsarix.bts.data.remote.news.NewsViewModelFactory

import org.kodein.di.TypeReference

class NewsViewModelFactoryType : TypeReference<NewsViewModelFactory>()
