/*
 * Reads the overlay measurements once, at construction, from the given context: the content
 * margin, the marker size and a framework divider drawable, which may be null.
 */
package com.fenratro.mobile.feature.rounds.map.usecase

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.fenratro.mobile.R

class CreateMapOverlayUseCase(internal val context: Context) {

    /**
     * getDimensionPixelSize gives whole pixels, and only then is the value converted to a float.
     */
    private val margin = context.resources.getDimensionPixelSize(R.dimen.margin_content).toFloat()
    private val markerSizePx =
        context.resources.getDimensionPixelSize(R.dimen.round_marker_size).toFloat()

    /**
     * The line drawn under the address row of an overlay card.
     */
    val divider: Drawable? = ContextCompat.getDrawable(context, android.R.drawable.divider_horizontal_bright)
}
