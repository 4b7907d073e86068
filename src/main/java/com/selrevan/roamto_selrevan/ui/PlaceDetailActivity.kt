/*
 * Shows every field of one place passed in the starting intent. start is the only entry point: it
 * puts the place in the intent as a parcelable extra, and onCreate reads it back. Without the
 * extra, the screen finishes straight away. The notes section and the image card are hidden when
 * their fields are null.
 */
package com.selrevan.roamto_selrevan.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.selrevan.roamto_selrevan.data.Place
import com.selrevan.roamto_selrevan.databinding.ActivityPlaceDetailBinding

class PlaceDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPlaceDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // finish() returns Unit, so this both closes the screen and ends onCreate when no place
        // was passed.
        val place = intent.getParcelableExtra<Place>(EXTRA_PLACE) ?: return finish()
        supportActionBar?.title = place.title
        binding.tvTitle.text = place.title
        binding.tvDate.text = place.date
        binding.tvAddress.text = place.address
        binding.tvDescription.text = place.description

        // Like the map's marker colours, any non-null notes or image path counts.
        binding.tvNotes.text = place.notes
        binding.notesSection.visibility = if (place.notes != null) View.VISIBLE else View.GONE
        binding.imageCard.visibility = if (place.imagePath != null) View.VISIBLE else View.GONE
        // The file is decoded only when a path is present; a path that cannot be decoded leaves
        // the image view empty.
        place.imagePath?.let { binding.ivPlaceImage.setImageBitmap(BitmapFactory.decodeFile(it)) }
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        private const val EXTRA_PLACE = "place"

        /**
         * Any Context can start the screen; the place travels as a Parcelable under EXTRA_PLACE.
         */
        fun start(ctx: Context, place: Place) {
            ctx.startActivity(Intent(ctx, PlaceDetailActivity::class.java).putExtra(EXTRA_PLACE, place))
        }
    }
}
