/*
 * Holds the display data for one item or service row and derives a quantity label unless one is
 * given. Services become a fixed single-quantity row, with dashes in place of a blank reference, a
 * blank type and the label.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure.items

import com.fenratro.core.model.Service

data class ParcelItemUiModel(
    val name: String?,
    val barcode: String?,
    val quantity: Int,
    val processedQuantity: Int?,
    val currentlyProcessedQuantity: Int?, // 0/.../n
    val type: String?,
    val quantityText: String?
) {
    /**
     * With quantity 3 and current 1: processed 3 or null gives "1/3", processed 2 gives "1/2/3",
     * and a quantity of 1 or less gives just the number.
     */
    val resolvedQuantityText = quantityText ?: when {
        quantity > 1 && (processedQuantity == quantity || processedQuantity == null) ->
            "${currentlyProcessedQuantity ?: 0}/${processedQuantity ?: quantity}"
        quantity > 1 && (processedQuantity == null || processedQuantity != quantity) ->
            "${currentlyProcessedQuantity ?: 0}/${processedQuantity ?: quantity}/$quantity"
        else -> quantity.toString()
    }

    companion object {
        fun fromService(service: Service) = ParcelItemUiModel(
            service.name,
            service.reference.takeUnless { it.isNullOrBlank() } ?: "-",
            1,
            null,
            null,
            service.type.takeUnless { it.isNullOrBlank() } ?: "-",
            "-"
        )
    }
}
