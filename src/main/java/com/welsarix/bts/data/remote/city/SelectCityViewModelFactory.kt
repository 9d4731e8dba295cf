package com.welsarix.bts.data.remote.city

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes SelectCityViewModel around the repository it is given.
 */
@Suppress("UNCHECKED_CAST")
class SelectCityViewModelFactory(private val repository: CityRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SelectCityViewModel(repository) as T
}
