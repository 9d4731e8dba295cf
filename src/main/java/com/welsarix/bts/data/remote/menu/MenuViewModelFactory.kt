package com.welsarix.bts.data.remote.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes MenuViewModel around the repository it is given.
 */
@Suppress("UNCHECKED_CAST")
class MenuViewModelFactory(private val repository: MenuRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuViewModel(repository) as T
}
