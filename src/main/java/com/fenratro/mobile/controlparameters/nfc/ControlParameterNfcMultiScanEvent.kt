package com.fenratro.mobile.controlparameters.nfc

/**
 * A single successful NFC scan in multi-scan mode, attributing a parsed
 * [value] and the [nfcTagId] it was read from to the control parameter with
 * id [cpId]. Emitted one per control parameter whose parser script
 * succeeded on a tag.
 */
data class ControlParameterNfcMultiScanEvent(
    val nfcTagId: String,
    val cpId: String,
    val value: Double,
)
