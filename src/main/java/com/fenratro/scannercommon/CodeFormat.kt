package com.fenratro.scannercommon

/**
 * The symbology of a read code; OTHER for any the scanners don't name.
 */
enum class CodeFormat {
    CODE_128,
    CODE_39,
    CODE_93,
    CODABAR,
    EAN_13,
    EAN_8,
    ITF,
    QR_CODE,
    UPC_A,
    UPC_E,
    PDF417,
    AZTEC,
    DATA_MATRIX,
    OTHER,
}
