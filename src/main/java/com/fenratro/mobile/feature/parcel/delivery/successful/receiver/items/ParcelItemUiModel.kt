/*
 * Turns a parcel item and its flow context into the values a list row shows, computed once when
 * the model is built.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.ParcelItem
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.extensions.getStatusColorRes
import com.fenratro.mobile.shared.extensions.getStatusStringRes

data class ParcelItemUiModel(
    val item: ParcelItem,
    val taskId: String,
    val contact: String?,
    val sequence: Int,
    val currentlySelectedQuantity: Int?,
) {
    /**
     * Items without a status fall back to the arrived color and label.
     */
    @ColorRes
    val statusColorRes: Int = item.status
        ?.getStatusColorRes()
        ?: R.color.arrived

    @StringRes
    val statusLabelRes: Int = (item.status ?: DeliveryStatus.ARRIVED).getStatusStringRes()

    /**
     * Quantity 3 with 2 selected gives 2/3, and with none selected 3/3; quantity 1 gives 1.
     */
    val sequenceText: String = item.quantity
        .takeIf { it > 1 }
        ?.let { "${currentlySelectedQuantity ?: it}/$it" }
        ?: item.quantity.toString()
}
