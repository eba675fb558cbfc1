/*
 * Describes a crate item's type, barcode, quantity and returned quantity, all optional.
 */
package com.fenratro.core.model

data class CrateItem(
    val type: String?,
    val quantity: Int?,
    val returnedQuantity: Int?,
    val barcode: String?,
)
