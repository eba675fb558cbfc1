/*
 * Pairs a type string with a Double array; equals and hashCode compare the array by content,
 * because the data-class defaults compare arrays by reference.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsLocationGeometry(
    val type: String,
    val geometry: Array<Double>,
) {
    // Equality and hash use the type and the array's content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass never equals this one.
        if (javaClass != other?.javaClass) return false

        other as SfsLocationGeometry

        return type == other.type && geometry.contentEquals(other.geometry)
    }

    override fun hashCode(): Int {
        return 31 * type.hashCode() + geometry.contentHashCode()
    }
}
