// Stand-in for the HERE SDK map scene (the SDK is not served): keeps the markers and polylines the
// app adds; a scene load completes at once without error.
package com.here.sdk.mapview

enum class MapScheme { NORMAL_DAY, NORMAL_NIGHT }

enum class MapError { UNKNOWN }

class MapScene {
    val markers = ArrayList<MapMarker>()
    val polylines = ArrayList<MapPolyline>()

    fun interface LoadSceneCallback {
        fun onLoadScene(mapError: MapError?)
    }

    fun loadScene(scheme: MapScheme, callback: LoadSceneCallback?) {
        callback?.onLoadScene(null)
    }

    fun addMapMarker(marker: MapMarker) {
        markers.add(marker)
    }

    fun removeMapMarker(marker: MapMarker) {
        markers.remove(marker)
    }

    fun addMapPolyline(polyline: MapPolyline) {
        polylines.add(polyline)
    }

    fun removeMapPolyline(polyline: MapPolyline) {
        polylines.remove(polyline)
    }
}
