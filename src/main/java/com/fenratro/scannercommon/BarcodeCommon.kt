/*
 * Holds a read barcode value with value-based equality. Because format is always the empty string,
 * equality and hashing depend on value alone.
 */
package com.fenratro.scannercommon

class BarcodeCommon(
    val value: String
) {
    val format: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarcodeCommon) return false
        return value == other.value && format == other.format
    }

    override fun hashCode(): Int {
        // Combines both fields in the same way equals compares them.
        return value.hashCode() * 31 + format.hashCode()
    }

    override fun toString(): String {
        return "BarcodeCommon(value=$value, format=$format)"
    }
}
