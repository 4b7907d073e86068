/*
 * Drives the main screen end to end: it fills the form, presses save, and checks the database and
 * the list. The geocoder is replaced for these tests, so only the exact text "Toronto" resolves,
 * to 43.65, -79.38, and any other location takes the not-found path. Saves finish on a background
 * coroutine, so each check waits with waitFor or reads the database through io. Every test starts
 * from a reset database and a newly built activity.
 */
package com.selrevan.roamto_selrevan.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrevan.roamto_selrevan.R
import com.selrevan.roamto_selrevan.data.AppDatabase
import com.selrevan.roamto_selrevan.data.Place
import com.selrevan.roamto_selrevan.io
import com.selrevan.roamto_selrevan.resetDatabase
import com.selrevan.roamto_selrevan.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Locale

/** Stands in for the device's geocoder: it finds Toronto and nothing else. */
@Implements(Geocoder::class)
class TorontoGeocoder {
    /**
     * Any text other than exactly "Toronto" returns an empty list, which the screen reports as
     * "Location not found".
     */
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        if (locationName != "Toronto") emptyList()
        else listOf(Address(Locale.ROOT).apply { latitude = 43.65; longitude = -79.38 })
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TorontoGeocoder::class])
class MainActivityTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        resetDatabase()
        // The activity is built after the reset, so its observer is attached to this test's new
        // database.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun type(id: Int, text: String) = activity.requireViewById<EditText>(id).setText(text)

    /**
     * Fills every field, including notes, so no text is left over from an earlier save or from an
     * edit.
     */
    private fun save(title: String, location: String = "Toronto", notes: String = "") {
        type(R.id.etTitle, title)
        type(R.id.etDescription, "Tall")
        type(R.id.etDate, "2024-06-01")
        type(R.id.etLocation, location)
        type(R.id.etNotes, notes)
        activity.requireViewById<View>(R.id.btnSavePlace).performClick()
    }

    /**
     * Reads the rows straight from the database, whatever the list currently shows.
     */
    private fun stored() = io { AppDatabase.getInstance(activity).placeDao().getAllPlacesSync() }

    /** The list's row at position, bound by the screen's own adapter. */
    private fun row(position: Int): View {
        val list = activity.requireViewById<RecyclerView>(R.id.rvPlaces)
        val adapter = list.adapter!!
        // Binds a new holder through the screen's adapter, so the check does not depend on the
        // RecyclerView having laid out any rows.
        return adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView
    }

    private fun listSize() = activity.requireViewById<RecyclerView>(R.id.rvPlaces).adapter!!.itemCount

    @Test
    fun savesAPlaceListsItAndOpensTheMap() {
        // Blank notes and no photo are stored as null.
        save("CN Tower", notes = "  ")
        // The list grows only after the background save and the live query's update.
        waitFor { listSize() == 1 }
        val saved = stored().single()
        // The coordinates come from the geocoder; the typed notes "  " trim to empty and are
        // stored as null.
        assertEquals(Place(saved.id, "CN Tower", "Tall", "2024-06-01", "Toronto", 43.65, -79.38, null, null), saved)
        assertEquals("CN Tower", row(0).requireViewById<TextView>(R.id.tvTitle).text.toString())
        // An empty title shows that showForm(null) ran after the save.
        assertEquals("", activity.requireViewById<EditText>(R.id.etTitle).text.toString())

        shadowOf(activity).clickMenuItem(R.id.action_global_map)
        assertEquals(GlobalMapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun blankTitleOrUnknownLocationSavesNothing() {
        // A blank title sets its error at once, before any coroutine starts.
        save("  ")
        assertNotNull(activity.requireViewById<EditText>(R.id.etTitle).error)
        save("Nowhere", location = "Atlantis")
        // The location error is posted back from the background coroutine, so the check has to
        // wait for it.
        waitFor { activity.requireViewById<EditText>(R.id.etLocation).error != null }
        assertEquals(emptyList<Place>(), stored())
    }

    @Test
    fun editThenSaveUpdatesThePlaceAndDeleteRemovesIt() {
        save("Tower")
        waitFor { listSize() == 1 }
        val id = stored().single().id
        // Pressing edit fills the form and switches the button to update mode.
        row(0).requireViewById<View>(R.id.btnEdit).performClick()
        val button = activity.requireViewById<Button>(R.id.btnSavePlace)
        assertEquals(activity.getString(R.string.update_place), button.text.toString())
        assertEquals("Tower", activity.requireViewById<EditText>(R.id.etTitle).text.toString())
        save("CN Tower", notes = "Windy")
        // The button returns to add mode only after the update has been written.
        waitFor { button.text == activity.getString(R.string.add_place) }
        // The row keeps its original id, which shows that it was updated rather than inserted
        // again.
        assertEquals(listOf(Triple(id, "CN Tower", "Windy")), stored().map { Triple(it.id, it.title, it.notes) })

        // Waits until the list has rebound with the updated place, so delete is pressed on the
        // current row.
        waitFor { row(0).requireViewById<TextView>(R.id.tvTitle).text == "CN Tower" }
        row(0).requireViewById<View>(R.id.btnDelete).performClick()
        waitFor { listSize() == 0 }
        assertEquals(emptyList<Place>(), stored())
    }

    @Test
    fun pickedPhotoIsCopiedIntoTheAppAndSaved() {
        // A real 4 by 3 PNG gives the copy some bytes to compare.
        val picked = File(activity.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.requireViewById<View>(R.id.btnAddImage).performClick()
        // The picker request is caught rather than answered, and its result is then delivered as a
        // file uri.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        save("Tower")
        waitFor { stored().isNotEmpty() }
        val copy = File(stored().single().imagePath!!)
        // The stored path points into filesDir, not at the picked file in the cache.
        assertEquals(activity.filesDir, copy.parentFile)
        // The copy must match the picked file byte for byte.
        assertTrue(copy.readBytes().contentEquals(picked.readBytes()))
    }
}
