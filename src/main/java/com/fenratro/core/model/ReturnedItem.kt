/*
 * Describes a returned item by name, barcode, description and type, all optional.
 */
package com.fenratro.core.model

data class ReturnedItem(
    val name: String?,
    val barcode: String?,
    val description: String?,
    val type: String?
)
