package com.fenratro.core.model

import com.squareup.moshi.JsonClass

/**
 * Data class to represent all the data needed for Item to be Delivered.
 * - itemId - is the identifier of the item.
 * - isSelected - defines if this item was selected
 * - totalQuantity - is the Quantity that indicates how much of this Item is supposed to be delivered.
 * - processedQuantity - is the Quantity already processed, if any.
 * - deliveredQuantity - is the Quantity that has been Delivered.
 */
@JsonClass(generateAdapter = true)
data class ItemDeliveryInfo(
    val itemId: String,
    val isSelected: Boolean,
    val totalQuantity: Int,
    val processedQuantity: Int?,
    val deliveredQuantity: Int
)
