// Stand-in for the map of Google Play services' Maps SDK, which renders through the device's
// Play services and so cannot run here: a plain view that lists the markers as coloured labels.
// Only the members that the app calls.
package com.google.android.gms.maps

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

/**
 * Its view holds the markers; the map is handed on once that view exists.
 */
class SupportMapFragment : Fragment() {
    private val map by lazy { GoogleMap(requireView() as ViewGroup) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    fun getMapAsync(callback: OnMapReadyCallback) {
        requireView().post { callback.onMapReady(map) }
    }
}

class UiSettings {
    var isZoomControlsEnabled = false
    var isMyLocationButtonEnabled = false
    var isCompassEnabled = false
    var isMapToolbarEnabled = false
}

class CameraUpdate internal constructor(val bounds: LatLngBounds, val padding: Int)

object CameraUpdateFactory {
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds, padding)
}

class GoogleMap internal constructor(private val view: ViewGroup) {
    val uiSettings = UiSettings()
    /** The last camera move asked for. */
    var camera: CameraUpdate? = null
        private set
    private var markerClickListener: OnMarkerClickListener? = null

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    /** A marker shows as its title on the colour of its hue; a click goes to the listener. */
    fun addMarker(options: MarkerOptions): Marker? {
        val marker = Marker()
        view.addView(TextView(view.context).apply {
            text = options.title
            setBackgroundColor(Color.HSVToColor(floatArrayOf(options.icon?.hue ?: 0f, 1f, 0.8f)))
            setTextColor(Color.WHITE)
            setOnClickListener { markerClickListener?.onMarkerClick(marker) }
        })
        return marker
    }

    fun animateCamera(update: CameraUpdate) {
        camera = update
    }
}
