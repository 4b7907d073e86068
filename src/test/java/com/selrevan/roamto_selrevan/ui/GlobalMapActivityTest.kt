/*
 * Drives the global map screen with places stored beforehand and checks its markers, camera
 * bounds, toast and navigation. The map fragment's view holds one TextView per marker. Its text is
 * the place's title, and its background colour carries the marker's hue. Marker colour depends on
 * whether a place has an image path, notes, both or neither. Since the map and the data arrive
 * asynchronously, each check waits with waitFor while the main looper runs.
 */
package com.selrevan.roamto_selrevan.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.selrevan.roamto_selrevan.R
import com.selrevan.roamto_selrevan.data.AppDatabase
import com.selrevan.roamto_selrevan.data.Place
import com.selrevan.roamto_selrevan.io
import com.selrevan.roamto_selrevan.place
import com.selrevan.roamto_selrevan.resetDatabase
import com.selrevan.roamto_selrevan.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GlobalMapActivityTest {
    @Before
    fun setUp() = resetDatabase()

    /**
     * The rows are written before the activity is built, so its first load already sees them.
     */
    private fun openMap(vararg places: Place): GlobalMapActivity {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).placeDao()
        io { places.forEach { dao.insert(it) } }
        return Robolectric.buildActivity(GlobalMapActivity::class.java).setup().get()
    }

    private fun GlobalMapActivity.mapFragment() = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

    /**
     * Reads the markers back as the fragment view's TextView children, in the order they were
     * added.
     */
    private fun GlobalMapActivity.markers() =
        (mapFragment().requireView() as ViewGroup).let { view -> (0 until view.childCount).map { view.getChildAt(it) as TextView } }

    /**
     * Converts the marker's background colour to HSV and keeps the hue in degrees.
     */
    private fun hue(marker: TextView) = FloatArray(3).also { Color.colorToHSV((marker.background as ColorDrawable).color, it) }[0]

    @Test
    fun showsAMarkerAPlaceColouredByPhotoAndNotesAndFitsTheCamera() {
        val activity = openMap(
            place("Both", imagePath = "/p.jpg", notes = "n"), place("Photo", imagePath = "/p.jpg"),
            place("Notes", notes = "n"), place("Neither").copy(latitude = 40.0, longitude = -80.0))
        waitFor { activity.markers().size == 4 }
        val hues = activity.markers().associate { it.text.toString() to hue(it) }
        val expected = mapOf("Both" to BitmapDescriptorFactory.HUE_GREEN, "Photo" to BitmapDescriptorFactory.HUE_BLUE,
            "Notes" to BitmapDescriptorFactory.HUE_ORANGE, "Neither" to BitmapDescriptorFactory.HUE_RED)
        // A tolerance of one degree allows for the rounding that the colour's 8-bit channels add
        // to the hue.
        expected.forEach { (title, h) -> assertEquals(title, h, hues.getValue(title), 1f) }

        var map: GoogleMap? = null
        // The map is handed over in a callback posted to the fragment's view, so the test has to
        // idle the looper until it arrives.
        activity.mapFragment().getMapAsync { map = it }
        waitFor { map != null }
        val bounds = map!!.camera!!.bounds
        // The southwest corner holds the minimum latitude and longitude, 40.0 and -80.0, and the
        // northeast corner holds the maxima, 43.6 and -79.4.
        assertEquals(LatLng(40.0, -80.0) to LatLng(43.6, -79.4), bounds.southwest to bounds.northeast)
    }

    @Test
    fun noPlacesShowsAToast() {
        openMap()
        // With nothing stored, the test expects a toast in place of any markers.
        waitFor { ShadowToast.getTextOfLatestToast() == "No places found" }
    }

    @Test
    fun markerClickShowsASummaryAndOpensTheDetailScreen() {
        val activity = openMap(place("Tower", notes = "Windy"))
        waitFor { activity.markers().isNotEmpty() }
        // Clicking the label goes through the map's marker click listener.
        activity.markers().single().performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Notes: Windy"))
        // Builds the detail screen from the intent the map started, to check that it carries the
        // clicked place.
        val detail = Robolectric.buildActivity(PlaceDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("Tower", detail.requireViewById<TextView>(R.id.tvTitle).text.toString())

        // The up arrow is expected to finish the map screen.
        activity.onSupportNavigateUp()
        assertTrue(activity.isFinishing)
    }
}
