package com.fenratro.mobile.feature.rounds.roundstep.returnitem

import java.util.UUID

/**
 * uniqueId is declared in the body, so equals and copy ignore it, and every copy gets a new random
 * UUID.
 */
data class ReturnedItemPayload(val name: String?, val barcode: String?, val description: String?, val type: String?) {
    val uniqueId: String = UUID.randomUUID().toString()

    // The quantity slot between barcode and description is always null, yet it still counts here.
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = (result * 31 + (barcode?.hashCode() ?: 0)) * 31
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ReturnedItemPayload(name=$name, barcode=$barcode, _quantity=null, description=$description, type=$type)"
}
