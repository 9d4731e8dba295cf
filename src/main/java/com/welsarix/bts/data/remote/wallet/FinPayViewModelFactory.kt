package com.welsarix.bts.data.remote.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes FinPayViewModel around the repository it is given.
 */
@Suppress("UNCHECKED_CAST")
class FinPayViewModelFactory(private val repository: FinPayRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FinPayViewModel(repository) as T
}
