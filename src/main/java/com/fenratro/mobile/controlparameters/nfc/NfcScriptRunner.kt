package com.fenratro.mobile.controlparameters.nfc

import com.fenratro.core.jsevaluator.JsException
import com.fenratro.core.jsevaluator.JsTimeoutException
import com.fenratro.core.jsevaluator.TimeoutJsEvaluator
import com.fenratro.core.model.ControlParameter
import com.fenratro.mobile.controlparameters.nfc.adapter.NfcTagRead
import com.fenratro.mobile.logging.services.LogService

/**
 * Runs a control parameter's NFC parse script through the [TimeoutJsEvaluator]:
 * invokes `fn("<payload>", "number")` and classifies the resulting JS value
 * as a [ParseResult].
 */
class NfcScriptRunner(
    private val jsEvaluator: TimeoutJsEvaluator,
    private val logService: LogService,
) {
    /**
     * Never throws for a timeout or a JS error; both become a Failure carrying the exception
     * message or a fallback text. A null or blank script fails before anything is evaluated.
     */
    suspend fun parse(parameter: ControlParameter, read: NfcTagRead): ParseResult {
        val script = parameter.nfcScript
        if (script.isNullOrBlank()) {
            return ParseResult.Failure(ParseResult.Reason.MISSING_SCRIPT, "script is empty")
        }
        // The script is inlined as-is; only the payload argument is escaped
        // so it stays a single JS string literal.
        val safePayload = read.payload
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\t", "\\t")
        // Backslashes are escaped first so the escapes added afterwards are not doubled. Example:
        // payload a"b becomes a\"b, giving (<script>)("a\"b", "number").
        val invocation = "($script)(\"$safePayload\", \"number\")"

        logService.logDebug(TAG, "parse cp.id=${parameter.id} cp.name='${parameter.name}' tagId=${read.tagId}")
        logService.logDebug(TAG, "parse payload='${read.payload}'")
        logService.logDebug(TAG, "parse script='$script'")
        logService.logDebug(TAG, "parse invocation='$invocation'")

        val rawValue = try {
            jsEvaluator.evaluate(invocation)
        } catch (e: JsTimeoutException) {
            return ParseResult.Failure(ParseResult.Reason.TIMEOUT, e.message ?: "script timeout")
        } catch (e: JsException) {
            return ParseResult.Failure(ParseResult.Reason.JS_ERROR, e.message ?: "script error")
        }

        val raw = rawValue as String
        logService.logDebug(TAG, "parse raw='$raw'")

        // JsEvaluatorImpl fails with a JsException for a thrown JS error; an evaluator that
        // resolves it as a quoted "jsEvaluatorError"-prefixed string instead is unwrapped here
        // and reported as a JS error too.
        if (raw.length >= 2 && raw.startsWith('"') && raw.endsWith('"')) {
            // Example: raw "jsEvaluatorErrorboom" yields Failure(JS_ERROR, "boom").
            val inner = raw.substring(1, raw.length - 1)
            if (inner.startsWith("jsEvaluatorError")) {
                val message = inner.removePrefix("jsEvaluatorError")
                logService.logInfo(TAG, "parse js error (leaked through evaluator): $message")
                return ParseResult.Failure(ParseResult.Reason.JS_ERROR, message)
            }
        }

        // A stringified result comes back quoted -> strip one outer quote pair.
        val unwrapped = if (raw.length >= 2 && raw.startsWith('"') && raw.endsWith('"')) {
            // Example: "42.5" becomes 42.5 and unquoted 42 passes through unchanged; the length
            // check keeps a lone quote from counting as a pair.
            raw.substring(1, raw.length - 1)
        } else {
            raw
        }
        // Only finite numbers are accepted (NaN and infinities are rejected).
        val number = unwrapped.toDoubleOrNull()?.takeIf { it.isFinite() }
        // Example: "1e3" gives 1000.0, while "abc", "NaN" and "Infinity" all end as
        // INVALID_PAYLOAD.
        return if (number != null) {
            ParseResult.Success(tagId = read.tagId, value = number)
        } else {
            logService.logInfo(TAG, "parse raw is not a finite number")
            ParseResult.Failure(ParseResult.Reason.INVALID_PAYLOAD, "script return value is not a number")
        }
    }

    private companion object {
        const val TAG = "NfcScriptRunner"
    }
}
