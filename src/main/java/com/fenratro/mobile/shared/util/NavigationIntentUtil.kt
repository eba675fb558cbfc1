/*
 * Opens an external map app on a geo query, starting it only when some activity can handle the
 * intent.
 */
package com.fenratro.mobile.shared.util

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.fragment.app.Fragment

fun Fragment.openGeoUri(geoUri: String) {
    // The 0,0 position is a placeholder; the map app locates the point from the q parameter.
    val uri = Uri.parse("geo:0,0?q=$geoUri")
    val mapIntent = Intent(Intent.ACTION_VIEW, uri)
    val packageManager = requireActivity().packageManager
    val activities: List<ResolveInfo> = packageManager.queryIntentActivities(mapIntent, 0)

    // When no activity resolves the intent, nothing happens and no error is shown.
    val isIntentSafe: Boolean = activities.isNotEmpty()
    if (isIntentSafe) {
        // Attempt to start an activity that can handle the Intent
        startActivity(mapIntent)

    }
}

fun Fragment.openLocation(location: LatLng) {
    // Produces a query such as "45.5,24.1" from latitude then longitude.
    openGeoUri("${location.latitude},${location.longitude}")
}
