/*
 * Shows a form for adding or editing a place, a list of saved places, and a menu entry that opens
 * the global map. The list follows the database's live query, so saves and deletes reach the
 * screen only through that observer and never by changing the adapter directly. The form's state
 * lives in editing and imagePath. showForm sets both, copyImage replaces imagePath, and savePlace
 * reads both before it geocodes and stores on an IO coroutine. A successful save calls
 * showForm(null), which clears the form and returns the screen to add mode.
 */
package com.selrevan.roamto_selrevan.ui

import android.graphics.BitmapFactory
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrevan.roamto_selrevan.R
import com.selrevan.roamto_selrevan.data.AppDatabase
import com.selrevan.roamto_selrevan.data.Place
import com.selrevan.roamto_selrevan.databinding.ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private val adapter = PlaceAdapter()
    /**
     * The place the form edits; null while it adds a new one.
     */
    private var editing: Place? = null
    /**
     * Path of the image copied into filesDir for the place on the form; null when it has no image.
     */
    private var imagePath: String? = null

    /**
     * The launcher is registered while the activity is constructed, because the AndroidX result
     * API requires registration before the activity starts. A cancelled pick delivers a null uri
     * and leaves the current image as it is.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { copyImage(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.rvPlaces.layoutManager = LinearLayoutManager(this)
        binding.rvPlaces.adapter = adapter
        // The observer is tied to this activity's lifecycle, and each emission replaces the whole
        // list in the adapter.
        AppDatabase.getInstance(this).placeDao().getAllPlaces().observe(this) { adapter.places = it }

        binding.btnAddImage.setOnClickListener { pickImage.launch("image/*") }
        binding.btnSavePlace.setOnClickListener { savePlace() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Only the global map item is handled here; any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_global_map) {
            GlobalMapActivity.start(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reads and validates the form on the main thread, then geocodes and writes to the database
     * off it. A blank title stops the save before any background work starts.
     */
    private fun savePlace() {
        val title = binding.etTitle.text.toString().trim()
        if (title.isEmpty()) {
            binding.etTitle.error = "Title is required"
            return
        }
        val description = binding.etDescription.text.toString().trim()
        val date = binding.etDate.text.toString().trim()
        val location = binding.etLocation.text.toString().trim()
        // Notes that are blank after trimming are stored as null, so the detail screen hides them;
        // "  " becomes null.
        val notes = binding.etNotes.text.toString().trim().ifEmpty { null }
        // An id of 0 marks a new place, and the insert assigns the real id.
        val id = editing?.id ?: 0
        // Copies the field into a local, so the coroutine saves the image chosen at tap time even
        // if a later pick or showForm changes the field.
        val imagePath = imagePath

        // The geocoder and DAO calls block, so they run on IO, and every view change is posted
        // back with runOnUiThread.
        lifecycleScope.launch(Dispatchers.IO) {
            // The first address found gives the coordinates; the typed text stays the address.
            val found = runCatching { Geocoder(this@MainActivity).getFromLocationName(location, 1) }
                .getOrNull()?.firstOrNull()
            // With no coordinates nothing is stored, and the form stays filled so the user can
            // correct the location.
            if (found == null) {
                runOnUiThread { binding.etLocation.error = "Location not found" }
                return@launch
            }
            val place = Place(id, title, description, date, location, found.latitude, found.longitude, imagePath, notes)
            val dao = AppDatabase.getInstance(this@MainActivity).placeDao()
            // A nonzero id updates the row being edited; otherwise a new row is inserted.
            if (id != 0) dao.update(place) else dao.insert(place)
            runOnUiThread { showForm(null) }
        }
    }

    /**
     * Fills the form with the place to edit, or clears it for a new one when place is null.
     */
    private fun showForm(place: Place?) {
        // Setting editing to null here is what makes the next save an insert.
        editing = place
        imagePath = place?.imagePath
        binding.etTitle.setText(place?.title)
        binding.etDescription.setText(place?.description)
        binding.etDate.setText(place?.date)
        binding.etLocation.setText(place?.address)
        binding.etNotes.setText(place?.notes)
        // decodeFile returns null for an unreadable path, which clears the preview.
        binding.ivSelectedImage.setImageBitmap(imagePath?.let { BitmapFactory.decodeFile(it) })
        binding.btnSavePlace.setText(if (place == null) R.string.add_place else R.string.update_place)
    }

    /**
     * Keeps a copy of the picked image in the app's files, as the picked uri may not stay readable.
     */
    private fun copyImage(uri: Uri) {
        // Each pick gets a new file named after the current time in milliseconds.
        val file = File(filesDir, "place_${System.currentTimeMillis()}.jpg")
        // Both streams are closed by use, even if the copy fails.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        imagePath = file.path
        binding.ivSelectedImage.setImageBitmap(BitmapFactory.decodeFile(file.path))
    }

    /**
     * Runs off the main thread; the row disappears when the live query emits the shorter list.
     */
    private fun deletePlace(place: Place) {
        lifecycleScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance(this@MainActivity).placeDao().delete(place)
        }
    }

    /**
     * An inner class, so that row buttons can call the activity's showForm and deletePlace and use
     * its layoutInflater.
     */
    private inner class PlaceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var places: List<Place> = emptyList()
            set(value) {
                field = value
                // Every change redraws all rows, since the whole list is replaced at once.
                notifyDataSetChanged()
            }

        override fun getItemCount() = places.size

        /**
         * Rows have no holder type of their own; onBindViewHolder looks up the row's views on
         * every bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_place, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val place = places[position]
            with(holder.itemView) {
                requireViewById<TextView>(R.id.tvTitle).text = place.title
                requireViewById<TextView>(R.id.tvDate).text = place.date
                requireViewById<TextView>(R.id.tvAddress).text = place.address
                // Each listener captures the place from this bind, so edit and delete act on the
                // row's data as it stood when the row was bound.
                requireViewById<View>(R.id.btnEdit).setOnClickListener { showForm(place) }
                requireViewById<View>(R.id.btnDelete).setOnClickListener { deletePlace(place) }
            }
        }
    }
}
