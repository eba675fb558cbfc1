/*
 * Receives asynchronous Geocoder results and passes the first address to the callback as
 * GeocodeInfo, with a missing country code or city turned into an empty string.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import java.util.Objects
import timber.log.Timber

class StreetNameGeocodeListener(private val callback: (geocodeInfo: GeocodeInfo) -> Unit) :
    Geocoder.GeocodeListener {
    /**
     * Errors are only printed; the callback is not invoked, so the caller receives no result.
     */
    override fun onError(errorMessage: String?) {
        errorMessage?.let {
            System.out.println("Geocoder error: $it")
        }
    }

    override fun onGeocode(addresses: MutableList<Address>) {
        /* here we get list of addresses*/
        Timber.d("SfsCreateTaskStep1ViewModel: onGeocode: no address")
        // An empty list also ends without calling the callback.
        if (addresses.isNotEmpty()) {
            val address = addresses[0]

            val latLng = LatLng(address.latitude, address.longitude)
            val countryCode = address.countryCode
            // street holds the subThoroughfare and is passed as the argument after the
            // thoroughfare.
            val street = address.subThoroughfare
            Timber.d("SfsCreateTaskStep1ViewModel: coordinates: onGeocode: ${latLng.latitude} ${latLng.longitude} $countryCode")
            val geocodeInfo = GeocodeInfo(
                latLng,
                countryCode ?: "",
                (address.locality ?: address.subLocality) ?: "",
                address.thoroughfare,
                street,
                address.postalCode
            )

            callback(geocodeInfo)
        }
    }
}
