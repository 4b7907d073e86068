/*
 * Supplies one Room database for the places table, built on first request and shared by all
 * callers. A version-2 file gains two nullable columns in place; a database with no migration path
 * to version 3 is dropped and recreated, losing its rows.
 */
package com.selrevan.roamto_selrevan.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [Place::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun placeDao(): PlaceDao
    companion object {
        @Volatile private var INSTANCE: AppDatabase? = null

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE places ADD COLUMN imagePath TEXT")
                database.execSQL("ALTER TABLE places ADD COLUMN notes TEXT")
            }
        }

        fun getInstance(ctx: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again inside the lock so two threads passing the first check build only
                // one database; the application context keeps no activity alive.
                INSTANCE ?: Room.databaseBuilder(ctx.applicationContext, AppDatabase::class.java, "places_db")
                    .addMigrations(MIGRATION_2_3)
                    .fallbackToDestructiveMigration()
                    .build().also { INSTANCE = it }
            }
    }
}
