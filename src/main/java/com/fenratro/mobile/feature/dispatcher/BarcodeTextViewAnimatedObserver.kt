/*
 * Shows the latest scanned barcode value in a text view as a LiveData observer. When the field was
 * blank and a non-blank value arrives, the text is set at once and faded in. Every other update,
 * including null, runs an 800 ms animation that rewrites the text and moves its colour toward the
 * theme's on-surface colour.
 */
package com.fenratro.mobile.feature.dispatcher

import android.animation.ArgbEvaluator
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.color.MaterialColors
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.scanner.ScannedBarcode

class BarcodeTextViewAnimatedObserver(private val textView: TextView) : Observer<ScannedBarcode?> {

    private val onSurfaceColor: Int =
        MaterialColors.getColor(textView, R.attr.colorOnSurface)

    private val argbEvaluator = ArgbEvaluator()

    override fun onChanged(scanned: ScannedBarcode?) {
        val lastValue = scanned?.value
        val oldValue = if (textView.text?.isNotBlank() == true) {
            textView.text.toString()
        } else {
            null
        }
        if (oldValue.isNullOrBlank() && !lastValue.isNullOrBlank()) {
            textView.text = lastValue
            // Clearing the update listener stops an earlier colour animation from rewriting the
            // text on later frames.
            textView.animate().setUpdateListener(null).alpha(1f)
                .start()
        } else {
            textView.animate()
                .setUpdateListener {
                    val progress = it.animatedValue as Float
                    // Each frame blends from the current colour, which earlier frames have already
                    // moved, so the colour eases toward onSurfaceColor.
                    val color = argbEvaluator.evaluate(
                        progress,
                        textView.currentTextColor,
                        onSurfaceColor
                    )
                    textView.setTextColor(color as Int)
                    textView.text = lastValue
                }
                .setDuration(800)
                .start()
        }
    }
}
