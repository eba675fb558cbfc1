/*
 * Holds one geocoded address as a Serializable value, with equals and hashCode keyed only on the
 * address string, so geometry, score and geo array are ignored.
 */
package com.fenratro.core.model.sfs.createtask

import java.io.Serializable

data class SfsCreateTaskDeliveryLocation(
    val location: SfsCreateTaskGeometry,
    val address: String,
    val country: String,
    val countryCode: String,
    val city: String,
    val street: String?,
    val number: String?,
    val zip: String?,
    val geocodeScore: Int,
    val addressLines: List<String>?,
    val geo: Array<Double>?
) : Serializable {

    // Two locations are considered equal when their addresses match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any subclass instance.
        if (javaClass != other?.javaClass) return false
        other as SfsCreateTaskDeliveryLocation
        return address == other.address
    }

    override fun hashCode(): Int = address.hashCode()
}
