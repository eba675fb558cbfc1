// Stand-in for the HERE SDK map items (the SDK is not served): markers, polylines and the pick
// result keep what they are given; nothing is drawn.
package com.here.sdk.mapview

import android.graphics.Bitmap
import com.here.sdk.core.Color
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline

class MapImage(val bitmap: Bitmap)

object MapImageFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap) = MapImage(bitmap)
}

class MapMarker(var coordinates: GeoCoordinates, val image: MapImage)

enum class LineCap { ROUND }

class RenderSize {
    enum class Unit { PIXELS }
}

class MapMeasureDependentRenderSize(val unit: RenderSize.Unit, val size: Double)

class MapPolyline(var geometry: GeoPolyline, val representation: Representation) {

    open class Representation

    class SolidRepresentation(
        val lineWidth: MapMeasureDependentRenderSize,
        val lineColor: Color,
        val outlineWidth: MapMeasureDependentRenderSize,
        val outlineColor: Color,
        val capShape: LineCap
    ) : Representation()
}

class PickMapItemsResult(val markers: List<MapMarker>)

class MapPickResult(val mapItems: PickMapItemsResult?)
