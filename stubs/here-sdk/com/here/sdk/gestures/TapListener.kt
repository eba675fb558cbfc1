// Stand-in for the HERE SDK gestures (the SDK is not served): the tap listener the map view holds.
package com.here.sdk.gestures

import com.here.sdk.core.Point2D

fun interface TapListener {
    fun onTap(origin: Point2D)
}

class Gestures {
    var tapListener: TapListener? = null
}
