/*
 * Hands the two card bindings to the inherited coordinator and starts with both cards hidden.
 * Because of this, the first non-null model is shown directly, without a slide animation.
 */
package com.fenratro.mobile.feature.animation

import android.view.View
import com.fenratro.mobile.ParcelScannerItemCardBinding
import com.fenratro.mobile.feature.dispatcher.ParcelScannerItemUiModel

class DispatcherItemScanCoordinator(
    val firstCard: ParcelScannerItemCardBinding,
    val secondCard: ParcelScannerItemCardBinding
) : GenericStateCoordinator<ParcelScannerItemUiModel?>() {

    init {
        firstCard.root.visibility = View.GONE
        secondCard.root.visibility = View.GONE
    }
}
