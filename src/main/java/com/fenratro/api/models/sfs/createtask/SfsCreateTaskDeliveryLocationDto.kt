/*
 * A geocoded delivery address with coordinates and a score, whose equality and hashing depend only
 * on the address string.
 */
package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskDeliveryLocationDto(
    val location: SfsCreateTaskGeometryDto,

    val address: String,

    val country: String,

    val countryCode: String,

    val city: String,

    val street: String,

    val number: String,

    val zip: String,

    val geocodeScore: String,

    val addressLines: List<String>?,

    val geo: Array<Double>?
) {
    // Equality and hash are based on the address only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class; a null other fails here because its javaClass is
        // null.
        if (javaClass != other?.javaClass) return false

        other as SfsCreateTaskDeliveryLocationDto

        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing the address alone stays consistent with equals, so locations that differ only in
        // geo or zip act as one key in a set or map.
        return address.hashCode()
    }
}
