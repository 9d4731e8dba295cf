/*
 * Room DAO for the favorites table. The suspend calls insert and delete rows, while getFavorites
 * returns a LiveData list that Room queries again whenever the table changes.
 */
package com.welsarix.bts.data.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welsarix.bts.data.local.db.model.Favorites

@Dao
interface FavoriteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavorite(favorites: Favorites)

    @Delete
    suspend fun deleteFavorite(favorites: Favorites)

    @Query("SELECT * FROM favorites")
    fun getFavorites(): LiveData<List<Favorites>>

    /**
     * namePlace is not a unique column, so this removes every row with that name.
     */
    @Query("DELETE FROM favorites WHERE namePlace == :name")
    suspend fun delete(name: String)

    @Query("DELETE FROM favorites")
    suspend fun deleteAllFavorite()

    /**
     * SQLite yields 1 or 0 here, which Room maps to true or false.
     */
    @Query("SELECT case when exists( SELECT * FROM favorites WHERE namePlace==:name) then 1 else 0 end")
    suspend fun exists(name : String) : Boolean


}
