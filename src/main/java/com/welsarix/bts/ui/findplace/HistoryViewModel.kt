/*
 * Exposes the search history to the UI by handing every call to a HistoryRepository built from the
 * application. The history LiveData is taken once at construction; exists, insert, single delete
 * and clear-all pass straight through.
 */
package com.welsarix.bts.ui.findplace

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.welsarix.bts.data.local.db.model.History
import com.welsarix.bts.data.local.db.repository.HistoryRepository

class HistoryViewModel(application: Application) : AndroidViewModel(application) {
    private var historyRepository: HistoryRepository
    var history: LiveData<List<History>>?
        private set
    init {
        historyRepository = HistoryRepository(application)
        history = historyRepository.history
    }
    fun exists(keyword: String): Boolean {
        return historyRepository.exists(keyword)
    }
    fun insertHistory(history: History) {
        historyRepository.insert(history)
    }
    fun deleteHistory(history: History) {
        historyRepository.deleteHistory(history)
    }
    /**
     * Declares InterruptedException for Java callers, so they must handle it when they clear all
     * history.
     */
    @Throws(InterruptedException::class)
    fun deleteHistory() {
        historyRepository.deleteAllHistory()
    }
}
