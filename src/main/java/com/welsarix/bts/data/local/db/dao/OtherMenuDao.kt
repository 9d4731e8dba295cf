/*
 * Room DAO for the otherMenu table, offering insert with replace on key conflict, delete by
 * primary key, and a LiveData list of all rows that updates when the table changes.
 */
package com.welsarix.bts.data.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welsarix.bts.data.local.db.model.OtherMenu

@Dao
interface OtherMenuDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOtherMenu(otherMenu: OtherMenu)

    @Delete
    suspend fun deleteOtherMenu(otherMenu: OtherMenu)

    @Query("SELECT * FROM otherMenu")
    fun getOtherMenu(): LiveData<List<OtherMenu>>
}
