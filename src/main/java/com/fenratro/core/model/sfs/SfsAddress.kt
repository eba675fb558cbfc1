/*
 * Immutable street, country and coordinates; equality compares all three fields.
 */
package com.fenratro.core.model.sfs

data class SfsAddress (
    val street: String,
    val country: String,
    val coordinates: SfsCoordinates
)
