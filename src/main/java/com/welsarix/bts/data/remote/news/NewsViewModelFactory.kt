package com.welsarix.bts.data.remote.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes NewsViewModel around the repository it is given.
 */
@Suppress("UNCHECKED_CAST")
class NewsViewModelFactory(private val repository: NewsRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NewsViewModel(repository) as T
}
