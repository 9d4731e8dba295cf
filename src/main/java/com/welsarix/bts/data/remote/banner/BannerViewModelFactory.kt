package com.welsarix.bts.data.remote.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes BannerViewModel around the repository it is given.
 */
@Suppress("UNCHECKED_CAST")
class BannerViewModelFactory(private val repository: BannerRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BannerViewModel(repository) as T
}
