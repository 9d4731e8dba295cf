package com.welsarix.bts.data.local.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room assign one on insert; keyword is not unique.
 */
@Entity(tableName = "history")
data class History(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    @ColumnInfo(name = "keyword")
    var keyword: String
)
