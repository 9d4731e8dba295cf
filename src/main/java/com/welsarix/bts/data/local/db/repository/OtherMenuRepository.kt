/*
 * Wraps the menu DAO taken from the database singleton, exposing its stored menu query and
 * blocking insert and delete calls that each run the DAO work on the IO dispatcher.
 */
package com.welsarix.bts.data.local.db.repository

import android.app.Application
import androidx.lifecycle.LiveData
import com.welsarix.bts.data.local.db.AppDatabase
import com.welsarix.bts.data.local.db.dao.OtherMenuDao
import com.welsarix.bts.data.local.db.model.OtherMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class OtherMenuRepository(application: Application) {
    /**
     * If the database instance is null, the DAO stays null, otherMenu is null and every write
     * silently does nothing.
     */
    private val otherMenuDao = AppDatabase.getInstance(application.applicationContext)?.otherMenuDao()
    val otherMenu = otherMenuDao?.getOtherMenu()

    /**
     * runBlocking waits for its launched child, so the caller blocks until the write finishes; the
     * returned value is that Job.
     */
    fun insert(otherMenu: OtherMenu) = runBlocking{
        launch(Dispatchers.IO) {
            otherMenuDao?.insertOtherMenu(otherMenu)
        }
    }
    fun deleteOtherMenu(otherMenu: OtherMenu) =  runBlocking{
        launch(Dispatchers.IO) {
            otherMenuDao?.deleteOtherMenu(otherMenu)
        }
    }
}
