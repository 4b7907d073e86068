/*
 * Room access to places: insert replaces any row with the same id, while delete and update match
 * rows by id.
 */
package com.selrevan.roamto_selrevan.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PlaceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(place: Place): Long

    @Delete
    fun delete(place: Place): Int

    @Update
    fun update(place: Place): Int

    /**
     * Sorts by the date text descending, then id descending; the synchronous copy blocks, so
     * callers run it off the main thread.
     */
    @Query("SELECT * FROM places ORDER BY date DESC, id DESC")
    fun getAllPlaces(): LiveData<List<Place>>

    // Synchronous version
    @Query("SELECT * FROM places ORDER BY date DESC, id DESC")
    fun getAllPlacesSync(): List<Place>
}
