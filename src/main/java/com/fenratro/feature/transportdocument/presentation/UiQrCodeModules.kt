package com.fenratro.feature.transportdocument.presentation

/**
 * Module matrix of a QR code: [modules] holds a [size] x [size] grid.
 */
class UiQrCodeModules(
    val modules: BooleanArray,
    val size: Int,
) {
    init {
        // A size of 21 needs 441 entries; any mismatch throws IllegalArgumentException.
        require(modules.size == size * size) {
            "A $size by $size grid needs ${size * size} modules, got ${modules.size}"
        }
    }

    /**
     * BooleanArray equals compares identity, so array contents are compared instead.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is UiQrCodeModules &&
            size == other.size &&
            modules.contentEquals(other.modules)

    override fun hashCode(): Int = 31 * size + modules.contentHashCode()
}
