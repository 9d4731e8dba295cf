package com.welsarix.bts.data.remote.ticket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes TicketViewModel around the repository it is given.
 */
@Suppress("UNCHECKED_CAST")
class TicketViewModelFactory(private val repository: TicketRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TicketViewModel(repository) as T
}
