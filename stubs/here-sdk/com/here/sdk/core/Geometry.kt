// Stand-in for the HERE SDK core value types (the SDK is not served): a plain stand-in with only
// the members the app calls; values are kept as given.
package com.here.sdk.core

import com.here.sdk.core.errors.InstantiationErrorException
import java.util.Date

data class GeoCoordinates(@JvmField var latitude: Double, @JvmField var longitude: Double)

class GeoPolyline @Throws(InstantiationErrorException::class) constructor(vertices: List<GeoCoordinates>) {
    @JvmField
    var vertices: List<GeoCoordinates> = vertices
}

data class GeoBox(@JvmField var southWestCorner: GeoCoordinates, @JvmField var northEastCorner: GeoCoordinates)

data class GeoOrientationUpdate(@JvmField var bearing: Double?, @JvmField var tilt: Double?)

data class GeoCoordinatesUpdate(@JvmField var latitude: Double, @JvmField var longitude: Double) {
    constructor(coordinates: GeoCoordinates) : this(coordinates.latitude, coordinates.longitude)
}

data class Point2D(@JvmField var x: Double, @JvmField var y: Double)

data class Size2D(@JvmField var width: Double, @JvmField var height: Double)

data class Rectangle2D(@JvmField var origin: Point2D, @JvmField var size: Size2D)

data class Anchor2D(@JvmField var horizontal: Double, @JvmField var vertical: Double)

/** RGBA colour with components in 0..1. */
data class Color(val red: Float, val green: Float, val blue: Float, val alpha: Float) {
    companion object {
        /** From an Android ARGB colour int. */
        @JvmStatic
        fun valueOf(argb: Int): Color = Color(
            ((argb shr 16) and 0xff) / 255f,
            ((argb shr 8) and 0xff) / 255f,
            (argb and 0xff) / 255f,
            ((argb ushr 24) and 0xff) / 255f
        )
    }
}

class Location(@JvmField var coordinates: GeoCoordinates) {
    @JvmField
    var time: Date? = null
}
