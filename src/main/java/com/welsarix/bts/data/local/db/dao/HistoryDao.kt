/*
 * Room DAO for the history table of keywords. Writes and the existence check suspend, and
 * getHistory returns an observable LiveData list.
 */
package com.welsarix.bts.data.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welsarix.bts.data.local.db.model.History

@Dao
interface HistoryDao {

    /**
     * With id left null, Room generates a new key, so REPLACE only overwrites a row whose id is
     * set and already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(history: History)

    @Delete
    suspend fun deleteHistory(history: History)

    @Query("SELECT * FROM history")
    fun getHistory(): LiveData<List<History>>

    @Query("DELETE FROM history")
    suspend fun deleteAllHistory()

    @Query("SELECT case when exists ( SELECT * FROM history WHERE keyword==:keyword) then 1 else 0 end")
    suspend fun exists(keyword : String) : Boolean

}
