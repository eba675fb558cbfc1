package com.fenratro.mobile.controlparameters.nfc

/**
 * One tag read for a single control parameter: the reading with the tag it came from, or the
 * script failure with its logs.
 */
sealed class ControlParameterNfcScanResult {
    data class Success(val nfcTagId: String, val value: Double) : ControlParameterNfcScanResult()

    data class ScriptFailure(val reason: Reason, val logs: String) : ControlParameterNfcScanResult()

    enum class Reason {
        MISSING_SCRIPT,
        JS_ERROR,
        INVALID_PAYLOAD,
        TIMEOUT,
    }
}
