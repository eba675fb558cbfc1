/*
 * Holds optional building access details, all nullable: an elevator flag, an interphone flag, an
 * interphone code, a floor and two digicodes. The class compares, hashes and prints all six fields
 * exactly. The isBuildingInfoEmpty extension offers a looser test that treats empty texts like
 * absent ones.
 */
package com.fenratro.core.model.sfs.createtask

import java.io.Serializable

class SfsCreateTaskBuildingInfo(
    val hasElevator: Boolean?,
    val hasInterphone: Boolean?,
    val interphoneCode: String?,
    val floor: String?,
    val digicode1: String?,
    val digicode2: String?
) : Serializable {
    /**
     * equals tells null apart from an empty string. floor = null and floor = "" make two objects
     * unequal, even though isBuildingInfoEmpty treats both as absent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SfsCreateTaskBuildingInfo) return false

        // A false flag is not null. It therefore counts as given, and hasElevator = false makes
        // isBuildingInfoEmpty return false.
        if (hasElevator != other.hasElevator) return false
        if (hasInterphone != other.hasInterphone) return false
        if (interphoneCode != other.interphoneCode) return false
        if (floor != other.floor) return false
        if (digicode1 != other.digicode1) return false
        if (digicode2 != other.digicode2) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields each add 0, so an instance with every field null hashes to 0.
        var result = hasElevator?.hashCode() ?: 0
        result = 31 * result + (hasInterphone?.hashCode() ?: 0)
        result = 31 * result + (interphoneCode?.hashCode() ?: 0)
        result = 31 * result + (floor?.hashCode() ?: 0)
        result = 31 * result + (digicode1?.hashCode() ?: 0)
        result = 31 * result + (digicode2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SfsCreateTaskBuildingInfo(hasElevator=$hasElevator, hasInterphone=$hasInterphone, " +
            "interphoneCode=$interphoneCode, floor=$floor, digicode1=$digicode1, digicode2=$digicode2)"
    }


}

/**
 * True when no building field is given: both flags null and every text null or empty.
 */
fun SfsCreateTaskBuildingInfo.isBuildingInfoEmpty(): Boolean =
    hasElevator == null && hasInterphone == null && interphoneCode.isNullOrEmpty() && floor.isNullOrEmpty() &&
        digicode1.isNullOrEmpty() && digicode2.isNullOrEmpty()
