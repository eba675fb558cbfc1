/*
 * Holds three optional image URLs and compares instances by value. equals checks all three fields,
 * and hashCode folds them with 31, counting a null field as 0.
 */
package com.fenratro.core.model

class BrandingAssets(
    val logoUrl: String?,
    val headerUrl: String?,
    val iconUrl: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandingAssets) return false
        if (logoUrl != other.logoUrl) return false
        if (headerUrl != other.headerUrl) return false
        if (iconUrl != other.iconUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = logoUrl?.hashCode() ?: 0
        result = 31 * result + (headerUrl?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed labels spell URL in capitals (logoURL), unlike the property names, so
        // searching logs by property name will not match.
        return "BrandingAssets(logoURL=$logoUrl, headerURL=$headerUrl, iconURL=$iconUrl)"
    }
}
