/*
 * Pairs each ML Kit barcode format constant with the matching CodeFormat; any other format maps to
 * OTHER wherever it is looked up.
 */
package com.fenratro.library.scanner.camera

import com.google.mlkit.vision.barcode.common.Barcode
import com.fenratro.scannercommon.CodeFormat

val formatMap = mapOf(
    Barcode.FORMAT_CODE_128 to CodeFormat.CODE_128,
    Barcode.FORMAT_CODE_39 to CodeFormat.CODE_39,
    Barcode.FORMAT_CODE_93 to CodeFormat.CODE_93,
    Barcode.FORMAT_CODABAR to CodeFormat.CODABAR,
    Barcode.FORMAT_EAN_13 to CodeFormat.EAN_13,
    Barcode.FORMAT_EAN_8 to CodeFormat.EAN_8,
    Barcode.FORMAT_ITF to CodeFormat.ITF,
    Barcode.FORMAT_QR_CODE to CodeFormat.QR_CODE,
    Barcode.FORMAT_UPC_A to CodeFormat.UPC_A,
    Barcode.FORMAT_UPC_E to CodeFormat.UPC_E,
    Barcode.FORMAT_PDF417 to CodeFormat.PDF417,
    Barcode.FORMAT_AZTEC to CodeFormat.AZTEC,
    Barcode.FORMAT_DATA_MATRIX to CodeFormat.DATA_MATRIX,
)

/**
 * The map's keys are the only formats the scanner is asked to detect, so each added pair also
 * enables detection of that format.
 */
val formatFlags = formatMap.keys.toIntArray()
