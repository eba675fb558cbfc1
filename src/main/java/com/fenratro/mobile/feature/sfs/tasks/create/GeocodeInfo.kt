/*
 * Geocoded address with empty defaults: coordinates 0,0 and blank strings. Street, number and zip
 * may be null.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import com.google.android.gms.maps.model.LatLng

data class GeocodeInfo(
    val latLng: LatLng = LatLng(.0, .0),
    val countryCode: String = "",
    val city: String = "",
    val street: String? = "",
    val streetNumber: String? = "",
    val zip: String? = ""
)
