/*
 * Holds optional building access details and compares instances by value. equals and hashCode both
 * walk all six fields in the same order, which is not the constructor order. A null field counts
 * as 0 in the hash, so an instance with every field null hashes to 0.
 */
package com.fenratro.core.model

class BuildingInfo(
    val floor: Double?,
    val hasElevator: Boolean?,
    val hasInterphone: Boolean?,
    val digicode1: String?,
    val interphoneCode: String?,
    val digicode2: String?
) {
    /**
     * The check order differs from the constructor order, but all six fields are covered, so any
     * differing field makes instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuildingInfo) return false
        if (digicode1 != other.digicode1) return false
        if (interphoneCode != other.interphoneCode) return false
        if (floor != other.floor) return false
        if (hasElevator != other.hasElevator) return false
        if (hasInterphone != other.hasInterphone) return false
        if (digicode2 != other.digicode2) return false
        return true
    }

    /**
     * Each step multiplies by 31 before adding the next field, so swapping two field values
     * usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = digicode1?.hashCode() ?: 0
        result = 31 * result + (interphoneCode?.hashCode() ?: 0)
        result = 31 * result + (floor?.hashCode() ?: 0)
        result = 31 * result + (hasElevator?.hashCode() ?: 0)
        result = 31 * result + (hasInterphone?.hashCode() ?: 0)
        result = 31 * result + (digicode2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BuildingInfo(digicode1=$digicode1, interphoneCode=$interphoneCode, floor=$floor, hasElevator=$hasElevator, hasInterphone=$hasInterphone, digicode2=$digicode2)"
    }


}
