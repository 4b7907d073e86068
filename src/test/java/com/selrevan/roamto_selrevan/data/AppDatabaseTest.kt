/*
 * Checks the Room database against a real file: the singleton instance, insert, update, replace,
 * delete, list order, and opening older files. Each test first resets the singleton, so it opens a
 * fresh database. Reads and writes go through io, because Room refuses queries on the main thread.
 * The live query is checked with waitFor, which runs the main looper until the observer sees the
 * expected list.
 */
package com.selrevan.roamto_selrevan.data

import android.database.sqlite.SQLiteDatabase
import com.selrevan.roamto_selrevan.io
import com.selrevan.roamto_selrevan.place
import com.selrevan.roamto_selrevan.resetDatabase
import com.selrevan.roamto_selrevan.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetDatabase()

    /**
     * Titles in the order that the synchronous query returns them, which is the same order the
     * screens show.
     */
    private fun titles() = io { AppDatabase.getInstance(context).placeDao().getAllPlacesSync() }.map { it.title }

    @Test
    fun storesUpdatesAndDeletesPlacesInTheFile() {
        val dao = AppDatabase.getInstance(context).placeDao()
        // getInstance must return one shared object, or the observers and writers could use
        // separate connections.
        assertSame(AppDatabase.getInstance(context), AppDatabase.getInstance(context))
        var live: List<Place>? = null
        // observeForever needs no lifecycle owner, so the test can watch the live query directly.
        dao.getAllPlaces().observeForever { live = it }
        val ids = io { listOf(dao.insert(place("Park")), dao.insert(place("Museum"))) }
        // Giving the update the first row's id rewrites Park as Old Park in place.
        io { dao.update(place("Old Park").copy(id = ids[0].toInt())) }
        // Both rows have the default date 2024-01-01, so the higher id comes first: Museum with id
        // 2, then Old Park with id 1.
        waitFor { live?.map { it.title } == listOf("Museum", "Old Park") }
        // Deletes the first row of the live list, which is Museum.
        io { dao.delete(live!![0]) }
        waitFor { live?.map { it.title } == listOf("Old Park") }
        assertTrue(context.getDatabasePath("places_db").exists())
    }

    @Test
    fun listsNewestDateFirstThenHigherIdAndReplacesOnTheSameId() {
        val dao = AppDatabase.getInstance(context).placeDao()
        val first = io { dao.insert(place("A", "2024-05-01")) }
        io {
            dao.insert(place("B", "2023-12-31"))
            dao.insert(place("C", "2024-05-01"))
        }
        // C and A share 2024-05-01, and C has the higher id, so it leads; B's date of 2023-12-31
        // puts it last.
        assertEquals(listOf("C", "A", "B"), titles())
        // Inserting with an existing id replaces that row instead of failing, and the new date of
        // 2022-01-01 moves it last.
        io { dao.insert(place("A2", "2022-01-01").copy(id = first.toInt())) }
        assertEquals(listOf("C", "B", "A2"), titles())
    }

    /** A file as version 2 wrote it: no imagePath or notes columns. */
    private fun writeOldDatabase(version: Int) {
        // The database folder may not exist yet in a fresh test, so it is created first.
        val file = context.getDatabasePath("places_db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE places (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT NOT NULL, " +
                "description TEXT NOT NULL, date TEXT NOT NULL, address TEXT NOT NULL, latitude REAL NOT NULL, " +
                "longitude REAL NOT NULL)")
            it.execSQL("INSERT INTO places (title, description, date, address, latitude, longitude) VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf("Old", "d", "2020-01-01", "a", 1.5, 2.5))
            // Sets SQLite's user_version, which Room reads as the schema version of the file.
            it.version = version
        }
    }

    @Test
    fun version2UpgradesKeepingItsRows() {
        writeOldDatabase(2)
        val rows = io { AppDatabase.getInstance(context).placeDao().getAllPlacesSync() }
        // The test expects the old row to keep id 1, with null in both new columns.
        assertEquals(listOf(Place(1, "Old", "d", "2020-01-01", "a", 1.5, 2.5, null, null)), rows)
    }

    @Test
    fun versionWithoutMigrationPathStartsEmpty() {
        writeOldDatabase(1)
        // For a version with no migration path, the test expects the old rows to be dropped rather
        // than the open to fail.
        assertEquals(emptyList<String>(), titles())
    }
}
