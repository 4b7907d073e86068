/*
 * Shows every stored place as a coloured marker on a Google map and opens a place's detail screen
 * when its marker is tapped. The place list is read on an IO coroutine while the map loads
 * asynchronously; whichever finishes second, both on the main thread, calls addMarkersToMap, so
 * markers are added once. The markers map links each created marker back to its place for click
 * lookup.
 */
package com.selrevan.roamto_selrevan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.selrevan.roamto_selrevan.R
import com.selrevan.roamto_selrevan.data.AppDatabase
import com.selrevan.roamto_selrevan.data.Place
import com.selrevan.roamto_selrevan.databinding.ActivityGlobalMapBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalMapActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    private lateinit var binding: ActivityGlobalMapBinding
    private lateinit var map: GoogleMap
    /**
     * Loaded on an IO thread but set and read on the main thread; it or map may be ready first,
     * hence the isInitialized checks.
     */
    private lateinit var places: List<Place>
    private val markers = mutableMapOf<Marker, Place>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGlobalMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup action bar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "All Places"

        // Started before the map is requested so the query overlaps map loading; neither finishing
        // order is assumed, since each callback checks the other's state.
        loadPlaces()
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun loadPlaces() {
        // The blocking query runs off the main thread, and the result is handed to the UI thread,
        // where places and map are read and written.
        lifecycleScope.launch(Dispatchers.IO) {
            val db = AppDatabase.getInstance(this@GlobalMapActivity)
            val loaded = db.placeDao().getAllPlacesSync()
            runOnUiThread {
                places = loaded
                if (::map.isInitialized) {
                    addMarkersToMap()
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        
        // Enable map features
        map.uiSettings.isZoomControlsEnabled = true
        map.uiSettings.isMyLocationButtonEnabled = true
        map.uiSettings.isCompassEnabled = true
        map.uiSettings.isMapToolbarEnabled = true

        // Set marker click listener
        map.setOnMarkerClickListener(this)

        // Places may still be loading; loadPlaces adds the markers once done
        if (::places.isInitialized) {
            addMarkersToMap()
        }
    }

    private fun addMarkersToMap() {
        // With no rows the camera stays at the map's starting view and only a toast appears.
        if (places.isEmpty()) {
            Toast.makeText(this, "No places found", Toast.LENGTH_SHORT).show()
            return
        }
        
        val boundsBuilder = LatLngBounds.builder()
        
        for (place in places) {
            val position = LatLng(place.latitude, place.longitude)
            
            // Marker color depends on whether the place has an image and/or notes
            val markerColor = when {
                place.imagePath != null && place.notes != null -> BitmapDescriptorFactory.HUE_GREEN
                place.imagePath != null -> BitmapDescriptorFactory.HUE_BLUE
                place.notes != null -> BitmapDescriptorFactory.HUE_ORANGE
                else -> BitmapDescriptorFactory.HUE_RED
            }
            
            // addMarker returns a nullable marker, so only markers actually created are recorded
            // and counted in the bounds.
            val marker = map.addMarker(
                MarkerOptions()
                    .position(position)
                    .title(place.title)
                    .snippet("${place.date} • ${place.address}")
                    .icon(BitmapDescriptorFactory.defaultMarker(markerColor))
            )
            
            marker?.let {
                markers[it] = place
                boundsBuilder.include(position)
            }
        }

        // Move camera to show all markers
        if (markers.isNotEmpty()) {
            val bounds = boundsBuilder.build()
            val padding = 100 // padding in pixels
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
            map.animateCamera(cameraUpdate)
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // A marker missing from the map yields null and is ignored.
        val place = markers[marker]
        place?.let {
            showPlaceDetails(it)
        }
        // Returning true consumes the click, so the map skips its default centring and info
        // window; the Toast and detail screen replace them.
        return true
    }

    private fun showPlaceDetails(place: Place) {
        // Notes and image lines appear only when those fields are non-null, and the image line
        // reports presence, not the path.
        val details = buildString {
            append("📍 ${place.title}\n")
            append("📅 ${place.date}\n")
            append("📍 ${place.address}\n")
            append("📝 ${place.description}\n")
            place.notes?.let { append("📋 Notes: $it\n") }
            place.imagePath?.let { append("📷 Has Image\n") }
        }
        
        // Show details in a toast
        Toast.makeText(this, details, Toast.LENGTH_LONG).show()
        
        // Open the detail screen
        PlaceDetailActivity.start(this, place)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar up arrow act as back.
        onBackPressed()
        return true
    }

    companion object {
        /**
         * Takes no extras, since the screen loads all places itself.
         */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, GlobalMapActivity::class.java))
        }
    }
}
