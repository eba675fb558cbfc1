package com.fenratro.mobile.controlparameters.nfc

/**
 * Outcome of running a control parameter's NFC parse script on one tag read: the finite number
 * the script returned, or why no number came out.
 */
sealed class ParseResult {
    data class Success(val tagId: String, val value: Double) : ParseResult()

    data class Failure(val reason: Reason, val message: String) : ParseResult()

    enum class Reason {
        MISSING_SCRIPT,
        JS_ERROR,
        INVALID_PAYLOAD,
        TIMEOUT,
    }
}
