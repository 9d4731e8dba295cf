package com.welsarix.bts.data.remote.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes SettingViewModel around the repository it is given.
 */
@Suppress("UNCHECKED_CAST")
class SettingViewModelFactory(private val repository: SettingRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingViewModel(repository) as T
}
