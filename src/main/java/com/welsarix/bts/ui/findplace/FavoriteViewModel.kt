/*
 * Exposes the saved favorite places to the UI by handing every read and write to a
 * FavoriteRepository built from the application. The list is fetched once at construction as
 * LiveData, while the lookup, insert and delete calls pass straight through.
 */
package com.welsarix.bts.ui.findplace

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.welsarix.bts.data.local.db.model.Favorites
import com.welsarix.bts.data.local.db.repository.FavoriteRepository

class FavoriteViewModel(application: Application) : AndroidViewModel(application) {
    private var favoriteRepository: FavoriteRepository
    var favorite: LiveData<List<Favorites>>?
        private set
    init {
        favoriteRepository = FavoriteRepository(application)
        favorite = favoriteRepository.getFavorites()
    }
    fun exists(name: String): Boolean {
        return favoriteRepository.exists(name)
    }
    fun insertFavorite(favorites: Favorites) {
        favoriteRepository.insert(favorites)
    }
    fun deleteFavorite(favorites: Favorites) {
        favoriteRepository.deleteFavorite(favorites)
    }
    /**
     * Deletes by place name, so callers need only the stored name and not a Favorites entity.
     */
    fun delete(name: String) {
        favoriteRepository.delete(name)
    }
}
