/*
 * Immutable pair of non-null latitude and longitude doubles, compared by value.
 */
package com.fenratro.core.model.sfs

data class SfsCoordinates (
    val latitude: Double,
    val longitude: Double
)
