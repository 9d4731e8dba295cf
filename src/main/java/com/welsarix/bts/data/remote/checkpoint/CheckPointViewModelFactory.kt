/*
 * Supplies CheckPointViewModel instances to ViewModelProvider, each sharing the single repository
 * passed in.
 */
package com.welsarix.bts.data.remote.checkpoint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes CheckPointViewModel around the repository it is given.
 */
@Suppress("UNCHECKED_CAST")
class CheckPointViewModelFactory(private val repository: CheckPointRepository) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, so any requested type gets a CheckPointViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CheckPointViewModel(repository) as T
}
