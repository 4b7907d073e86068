/*
 * Room row for the places table that is also Parcelable, so it can be passed to other screens; id
 * 0 lets the database assign the key on insert.
 */
package com.selrevan.roamto_selrevan.data

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "places")
data class Place(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val title: String,
    val description: String,
    val date: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val imagePath: String? = null,
    val notes: String? = null // Additional notes
) : Parcelable
