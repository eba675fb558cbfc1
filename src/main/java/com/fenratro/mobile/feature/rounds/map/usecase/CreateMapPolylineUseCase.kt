/*
 * Builds solid map polylines whose width in pixels is read from resources once per instance. Every
 * line uses the given color and round caps.
 */
package com.fenratro.mobile.feature.rounds.map.usecase

import android.content.Context
import com.here.sdk.core.Color
import com.here.sdk.core.GeoPolyline
import com.here.sdk.mapview.LineCap
import com.here.sdk.mapview.MapMeasureDependentRenderSize
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.RenderSize
import com.fenratro.mobile.R

class CreateMapPolylineUseCase(context: Context) {

    private val lineWidth = context.resources.getDimensionPixelSize(R.dimen.map_line_width)

    fun createPolyline(polygon: GeoPolyline, color: Int): MapPolyline =
        MapPolyline(
            polygon,
            MapPolyline.SolidRepresentation(
                MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS,  lineWidth.toDouble()),
                Color.valueOf(color),
                MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, 0.0),
                Color.valueOf(color),
                LineCap.ROUND
            )
        )
}
