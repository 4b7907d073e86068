/*
 * Opens the detail screen through its own start method and checks what it shows. A plain host
 * activity calls start, and the intent it records is used to build the screen, so the Place goes
 * through the same parcelable extra as in the app. One place has notes and a real image file, and
 * one has neither. The tests check the field texts, the visibility of the notes section and image
 * card, and that the image file was actually decoded.
 */
package com.selrevan.roamto_selrevan.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selrevan.roamto_selrevan.R
import com.selrevan.roamto_selrevan.data.Place
import com.selrevan.roamto_selrevan.place
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlaceDetailActivityTest {
    /** Opens the screen as GlobalMapActivity does, from another activity. */
    private fun open(place: Place): PlaceDetailActivity {
        // Any activity can serve as the host, because start only needs a Context.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PlaceDetailActivity.start(host, place)
        // The host never launches the screen; the test reads the intent that start produced.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PlaceDetailActivity::class.java, intent).setup().get()
    }

    private fun PlaceDetailActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun showsThePlaceWithItsNotesAndImage() {
        // A 4 by 3 PNG in a temp file gives the screen a real image to decode.
        val image = File.createTempFile("place", ".png")
        image.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = open(place("Tower", "2024-06-01", image.path, "Windy"))
        // The description and address come from place(): "About Tower" and "Tower Street".
        assertEquals(
            listOf("Tower", "2024-06-01", "Tower Street", "About Tower", "Windy"),
            listOf(R.id.tvTitle, R.id.tvDate, R.id.tvAddress, R.id.tvDescription, R.id.tvNotes).map { activity.text(it) })
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.notesSection).visibility)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.imageCard).visibility)
        // A width of 4 shows that the image view holds the bitmap decoded from the file.
        assertEquals(4, (activity.requireViewById<ImageView>(R.id.ivPlaceImage).drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun hidesNotesAndImageThatThePlaceLacks() {
        // place("Park") has null notes and a null image path, so both sections should be gone.
        val activity = open(place("Park"))
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.notesSection).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.imageCard).visibility)
    }
}
