/*
 * Wraps the history DAO: the history feed comes back as LiveData, while each lookup or write runs
 * on Dispatchers.IO inside runBlocking, so the caller's thread waits until it ends.
 */
package com.welsarix.bts.data.local.db.repository

import android.app.Application
import androidx.lifecycle.LiveData
import com.welsarix.bts.data.local.db.AppDatabase
import com.welsarix.bts.data.local.db.dao.HistoryDao
import com.welsarix.bts.data.local.db.model.History
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class HistoryRepository(application: Application) {
    /**
     * Stays null when AppDatabase.getInstance returns null; the methods then skip the call, except
     * exists.
     */
    private val historyDao: HistoryDao? = AppDatabase.getInstance(application.applicationContext)?.historyDao()

    /**
     * Null whenever historyDao is null.
     */
    val history: LiveData<List<History>>? = historyDao?.getHistory()

    fun exists(keyword: String): Boolean {
        var isExists = false
        // runBlocking waits for its launched child, so isExists is set before it is returned.
        runBlocking {
            val job = launch(Dispatchers.IO) {
                // With a null historyDao, !! throws inside the job and runBlocking rethrows it.
                isExists = historyDao?.exists(keyword)!!
            }
            job
        }
        return isExists
    }

    fun insert(history: History): Job {
        // The returned Job has already finished, since runBlocking returns only after its children
        // complete.
        return runBlocking {
            val job = launch(Dispatchers.IO) {
                historyDao?.insertHistory(history)
            }
            job
        }
    }

    fun deleteHistory(history: History): Job {
        return runBlocking {
            val job = launch(Dispatchers.IO) {
                historyDao?.deleteHistory(history)
            }
            job
        }
    }

    /**
     * Same blocking pattern as insert; with a null DAO nothing is deleted.
     */
    fun deleteAllHistory(): Job {
        return runBlocking {
            val job = launch(Dispatchers.IO) {
                historyDao?.deleteAllHistory()
            }
            job
        }
    }
}
