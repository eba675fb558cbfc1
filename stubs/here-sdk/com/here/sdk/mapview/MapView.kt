// Stand-in for the HERE SDK map view (the SDK is not served; it is a native renderer). A plain
// Android view that keeps the scene, camera and gestures the app drives, so the map screen runs;
// it draws no map.
package com.here.sdk.mapview

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Rectangle2D
import com.here.sdk.gestures.Gestures

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val mapScene = MapScene()
    val camera = MapCamera()
    val gestures = Gestures()

    private val pinnedViews = LinkedHashMap<View, ViewPin>()

    fun onCreate(savedInstanceState: Bundle?) = Unit

    fun onResume() = Unit

    fun onPause() = Unit

    fun onDestroy() {
        pinnedViews.clear()
    }

    fun onSaveInstanceState(outState: Bundle) = Unit

    /** Nothing is rendered, so no map item lies under a point: the callback gets an empty result. */
    fun pick(filter: Any?, rectangle: Rectangle2D, callback: MapPickCallback) {
        callback.onPickMap(MapPickResult(PickMapItemsResult(emptyList())))
    }

    fun pinView(view: View, coordinates: GeoCoordinates): ViewPin? =
        ViewPin(view, coordinates).also { pinnedViews[view] = it }

    fun unpinView(view: View) {
        pinnedViews.remove(view)
    }

    fun interface MapPickCallback {
        fun onPickMap(result: MapPickResult?)
    }

    class ViewPin(val view: View, val geoCoordinates: GeoCoordinates) {
        var anchorPoint: Anchor2D = Anchor2D(0.5, 0.5)
    }
}
