/*
 * Holds the display values of one task item row; as a data class, its generated equality compares
 * every field, and the list adapter's content check relies on that.
 */
package com.fenratro.mobile.feature.sfs.details

import com.fenratro.core.model.sfs.SfsTaskItemDamaged

data class SfsItemUiModel(
    val name: String,
    val barcode: String,
    val quantity: String,
    val type: String = "",
    val currentlySelectedQuantity: Int?,
    val status: String,
    val damaged: SfsTaskItemDamaged?,
    val barcodeEncoding: String?,
    val dimensions: Map<*, *>?,
    val labels: List<*>?,
    val skills: List<*>?,
    val lastOfflineUpdatedAt: String?
)
