/*
 * Holds a geometry array of Doubles for Moshi, with equality and hashing based on the array's
 * contents.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCustomerLocationDto(
    val geometry: Array<Double>
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SfsCustomerLocationDto
        return geometry.contentEquals(other.geometry)
    }

    /**
     * Kept consistent with equals; the default would hash the array reference.
     */
    override fun hashCode(): Int = geometry.contentHashCode()
}
