/*
 * Wraps the favorites DAO from the shared database, giving an observable list plus name-based
 * lookup and writes. Each query or write runs on the IO dispatcher inside runBlocking, so the
 * calling thread waits until the database work finishes. The list is fetched once at construction
 * and reused by every getFavorites call.
 */
package com.welsarix.bts.data.local.db.repository

import android.app.Application
import androidx.lifecycle.LiveData
import com.welsarix.bts.data.local.db.AppDatabase
import com.welsarix.bts.data.local.db.dao.FavoriteDao
import com.welsarix.bts.data.local.db.model.Favorites
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FavoriteRepository(application: Application) {

    /**
     * Stays null if the database instance or its DAO is null.
     */
    private var favorites: LiveData<List<Favorites>>?=null

    private val favoriteDao: FavoriteDao? = AppDatabase.getInstance(application.applicationContext)?.favoriteDao()

    init {

        favorites = favoriteDao?.getFavorites()

    }

    fun getFavorites(): LiveData<List<Favorites>>? {
        return favorites
    }

    fun exists(name: String): Boolean {
        var isExists:Boolean=false
        // runBlocking waits for the launched child, so the result is set before returning
        runBlocking {
            launch (Dispatchers.IO){
                // With a null DAO, the !! throws and runBlocking rethrows that exception to the
                // caller.
                isExists = favoriteDao?.exists(name)!!
            }
        }
        return isExists
    }

    fun delete(name: String): Job {
        // runBlocking waits for its children, so the returned Job has already completed when the
        // caller receives it.
        return runBlocking {
            launch(Dispatchers.IO) {
                // A null DAO makes this call, like the other writes, do nothing without error.
                favoriteDao?.delete(name)
            }
        }
    }

    fun insert(favorite:Favorites): Job {
        return runBlocking {
            launch(Dispatchers.IO) {
                favoriteDao?.insertFavorite(favorites = favorite)
            }
        }
    }

    fun deleteFavorite(favorite:Favorites): Job {
        return runBlocking {
            launch(Dispatchers.IO) {
                favoriteDao?.deleteFavorite(favorites = favorite)
            }
        }
    }


}
