package com.welsarix.bts.data.remote.point

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes PointViewModel around the repository it is given.
 */
@Suppress("UNCHECKED_CAST")
class PointViewModelFactory(private val repository: PointRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PointViewModel(repository) as T
}
