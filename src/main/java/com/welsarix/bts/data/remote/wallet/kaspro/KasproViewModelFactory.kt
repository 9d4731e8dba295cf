package com.welsarix.bts.data.remote.wallet.kaspro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes KasproViewModel around the repository it is given.
 */
@Suppress("UNCHECKED_CAST")
class KasproViewModelFactory(private val repository: KasproRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = KasproViewModel(repository) as T
}
