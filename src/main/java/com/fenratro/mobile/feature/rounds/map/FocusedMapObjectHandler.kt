/*
 * Reacts to the map object the view model focuses. A marker makes the fragment fly the camera to
 * its coordinates, and a polyline is drawn and framed. The handler shares currentPolyline with
 * whoever created it. It reads that reference to remove the route it drew last and writes the new
 * route back after moving the camera, so the scene holds at most one route placed by this handler.
 * Padding, extra padding and stroke width are fixed at construction and apply to every polyline.
 */
package com.fenratro.mobile.feature.rounds.map

import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.mapview.MapPolyline
import com.fenratro.mobile.feature.rounds.map.usecase.CreateMapPolylineUseCase
import kotlin.jvm.internal.Ref

class FocusedMapObjectHandler(
    private val fragment: RoundMapFragment,
    private val currentPolyline: Ref.ObjectRef<MapPolyline?>,
    private val padding: Int,
    private val extraPadding: Int,
    private val createPolylineUseCase: CreateMapPolylineUseCase,
    private val strokeWidth: Int
) : (RoundMapViewModel.FocusedMapObject) -> Unit {
    override fun invoke(obj: RoundMapViewModel.FocusedMapObject) {
        when (obj) {
            is RoundMapViewModel.FocusedMapObject.Marker -> {
                with(fragment) {
                    flyToLocation(obj.coordinates, 2000.0)
                }
            }
            is RoundMapViewModel.FocusedMapObject.Polyline -> {
                with(fragment.mapView) {
                    val mapPolyline = createPolylineUseCase.createPolyline(obj.polyline, strokeWidth)
                    // Ensure there is only one route in the map
                    currentPolyline.element?.let(mapScene::removeMapPolyline)
                    mapScene.addMapPolyline(mapPolyline)
                    // The box corners come from the extreme latitudes and longitudes across all
                    // vertices, which can belong to different vertices. The !! reads assume the
                    // geometry has at least one vertex.
                    val vertices = mapPolyline.geometry.vertices
                    val maxLongitude = vertices.maxByOrNull { it.longitude }
                    val minLongitude = vertices.minByOrNull { it.longitude }
                    val maxLatitude = vertices.maxByOrNull { it.latitude }
                    val minLatitude = vertices.minByOrNull { it.latitude }
                    val geoBox = GeoBox(
                        GeoCoordinates(minLatitude!!.latitude, minLongitude!!.longitude),
                        GeoCoordinates(maxLatitude!!.latitude, maxLongitude!!.longitude),
                    )
                    // The target rectangle starts at x = padding, y = 0 and shrinks each axis by
                    // padding*2 + extraPadding. For example, a 1080x1920 view with padding 32 and
                    // extraPadding 100 gives 916x1756.
                    camera.lookAt(
                        geoBox, GeoOrientationUpdate(null, null),
                        Rectangle2D(
                            Point2D(padding.toDouble(), 0.0),
                            Size2D(
                                (width - padding * 2) - extraPadding.toDouble(),
                                (height - padding * 2) - extraPadding.toDouble()
                            )
                        )
                    )
                    // Stored last so the next polyline event removes this route.
                    currentPolyline.element = mapPolyline
                }
            }
        }
    }
}
