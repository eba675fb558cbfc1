/*
 * Looks up the first address matching a street name and reports it as GeocodeInfo through a
 * callback. On Android 13 and later the lookup is asynchronous and handled by
 * StreetNameGeocodeListener; on older versions it blocks the calling thread and the callback runs
 * before the function returns.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import android.app.Application
import android.location.Geocoder
import android.os.Build
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import java.util.Locale
import timber.log.Timber

object SfsGeocode {

    fun getLocationByStreetName(
        application: Application,
        streetName: String,
        callback: (geocodeInfo: GeocodeInfo) -> Unit
    ) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Timber.d("SfsCreateTaskStep1ViewModel: getLocationByStreetName")
        val geocodeListener =
            StreetNameGeocodeListener(callback)
        Geocoder(application, Locale.getDefault())
            .getFromLocationName(streetName, 1, geocodeListener)
    } else {
        val geocoder = Geocoder(application, Locale.getDefault())
        val geocodeInfo = try {
            val addressList = geocoder.getFromLocationName(streetName, 1)

            // A null or empty result, like the IOException below, yields a default GeocodeInfo, so
            // the older path always invokes the callback.
            addressList?.takeIf { it.isNotEmpty() }?.let {
                val address = it[0]
                val latLng = LatLng(address.latitude, address.longitude)
                val countryCode = address.countryCode
                // A missing country code or city becomes an empty string; the city prefers
                // locality over subLocality.
                GeocodeInfo(
                    latLng = latLng,
                    countryCode = countryCode ?: "",
                    city = (address.locality ?: address.subLocality) ?: "",
                    street = address.thoroughfare,
                    streetNumber = address.subThoroughfare,
                    zip = address.postalCode
                )
            } ?: GeocodeInfo()
        } catch (e: IOException) {
            e.printStackTrace()
            GeocodeInfo()
        }

        callback.invoke(geocodeInfo)
    }
}
