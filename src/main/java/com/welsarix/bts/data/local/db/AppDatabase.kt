/*
 * Defines the Room database holding the favorites, history and otherMenu tables. It hands out one
 * shared instance, built lazily on the first request, and the three DAOs are obtained from that
 * instance.
 */
package com.welsarix.bts.data.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welsarix.bts.data.local.db.dao.FavoriteDao
import com.welsarix.bts.data.local.db.dao.HistoryDao
import com.welsarix.bts.data.local.db.dao.OtherMenuDao
import com.welsarix.bts.data.local.db.model.Favorites
import com.welsarix.bts.data.local.db.model.History
import com.welsarix.bts.data.local.db.model.OtherMenu

@Database(
    entities = [
        Favorites::class,
        History::class,
        OtherMenu::class
    ], version = 1, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun favoriteDao(): FavoriteDao

    abstract fun historyDao(): HistoryDao

    abstract fun otherMenuDao(): OtherMenuDao

    companion object {
        /**
         * Volatile so that a thread reading instance outside the lock sees the database as fully
         * built by another thread.
         */
        @Volatile private var instance: AppDatabase? = null
        private const val DB_NAME = "teman_bus_db"
        fun getInstance(context: Context): AppDatabase? {
            if (AppDatabase.instance == null) {
                synchronized(AppDatabase::class) {
                    // Checked again inside the lock because two threads can both pass the outer
                    // check, and only the first of them should build the database.
                    if (instance == null) instance =
                        Room.databaseBuilder(context, AppDatabase::class.java, DB_NAME).build()
                }
            }
            return AppDatabase.instance
        }
    }
}
