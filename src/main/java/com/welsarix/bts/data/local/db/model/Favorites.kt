package com.welsarix.bts.data.local.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room assign one on insert; namePlace is not unique.
 */
@Entity(tableName = "favorites")
data class Favorites(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    @ColumnInfo(name = "namePlace")
    var namePlace: String
)
