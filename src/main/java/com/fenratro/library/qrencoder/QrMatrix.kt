/*
 * Holds a square QR grid as a flat boolean array plus its side length. It rejects any array whose
 * length is not size squared, and it compares by content.
 */
package com.fenratro.library.qrencoder

public class QrMatrix(public val modules: BooleanArray, public val size: Int){
    init {
        require(modules.size == size * size) {
            "A $size by $size grid needs ${size * size} modules, got ${modules.size}"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrMatrix) return false
        // Arrays compare by reference by default, so contentEquals is what makes two matrices with
        // the same modules equal.
        return size == other.size && modules.contentEquals(other.modules)
    }

    override fun hashCode(): Int {
        return 31 * size + modules.contentHashCode()
    }
}
