package com.welsarix.bts.data.remote.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes DtrViewModel around the repository it is given.
 */
@Suppress("UNCHECKED_CAST")
class DtrViewModelFactory(private val repository: DtrRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DtrViewModel(repository) as T
}
