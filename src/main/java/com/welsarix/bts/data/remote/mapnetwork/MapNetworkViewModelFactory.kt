/*
 * Hands ViewModelProvider a MapNetworkViewModel built on the single repository this factory holds.
 */
package com.welsarix.bts.data.remote.mapnetwork

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes MapNetworkViewModel around the repository it is given.
 */
@Suppress("UNCHECKED_CAST")
class MapNetworkViewModelFactory(private val repository: MapNetworkRepository) : ViewModelProvider.Factory {
    /**
     * The requested class is not consulted, and the result is cast to T unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MapNetworkViewModel(repository) as T
}
