/*
 * Bundles a hub id, a start and stop given as strings, an address and an endpoint, with equality,
 * hashing and text output over all five fields.
 */
package com.fenratro.core.model.sfs

class SfsTimeslotParam(
    val hubId: String,
    val start: String,
    val stop: String,
    val address: SfsAddress,
    val endpoint: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SfsTimeslotParam) return false

        if (hubId != other.hubId) return false
        // start and stop are compared as raw text. Two strings naming the same moment in different
        // formats make the params unequal.
        if (start != other.start) return false
        if (stop != other.stop) return false
        // This comparison and the hash both depend on SfsAddress's own equals and hashCode.
        if (address != other.address) return false
        if (endpoint != other.endpoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hubId.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + stop.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + endpoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "SfsTimeslotParam(hubId=$hubId, start=$start, stop=$stop, address=$address, endpoint=$endpoint)"
    }


}
