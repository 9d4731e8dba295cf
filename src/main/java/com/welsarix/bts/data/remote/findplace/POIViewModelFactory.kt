package com.welsarix.bts.data.remote.findplace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes POIVIewModel around the repository it is given.
 */
@Suppress("UNCHECKED_CAST")
class POIViewModelFactory(private val repository: POIRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = POIVIewModel(repository) as T
}
