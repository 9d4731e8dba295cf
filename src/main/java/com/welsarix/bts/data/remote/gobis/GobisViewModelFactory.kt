package com.welsarix.bts.data.remote.gobis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes GobisViewModel around the repository it is given.
 */
@Suppress("UNCHECKED_CAST")
class GobisViewModelFactory(private val repository: GobisRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GobisViewModel(repository) as T
}
