/*
 * Turns a DataWedge command reply whose RESULT is FAILURE into a failure result. decode first
 * flattens the RESULT_INFO bundle into "key: value" lines. It then maps RESULT_CODE: an existing
 * profile counts as executed, an already associated app means the config needs a reset, and any
 * other code becomes an unknown failure carrying the code and the text.
 */
package com.fenratro.scanner.internal.decoders

import android.content.Intent
import com.fenratro.scanner.ZebraScannerCommandResult
import com.fenratro.scanner.internal.ZebraResponseDecoder
import timber.log.Timber

internal class FailureResponseDecoder : ZebraResponseDecoder {
    override fun accepts(intent: Intent): Boolean {
        // Only the exact string FAILURE matches, and a reply with no COMMAND extra is not
        // accepted.
        return intent.hasExtra("COMMAND") && intent.getStringExtra("RESULT") == "FAILURE"
    }

    override fun decode(intent: Intent): ZebraScannerCommandResult {
        val command = intent.getStringExtra("COMMAND")
        var result = ""
        if (intent.hasExtra("RESULT_INFO")) {
            val bundle = intent.getBundleExtra("RESULT_INFO")
            // Values that are neither a String nor an array are skipped. An array adds one line
            // per element under the same key, so key k with [a, b] adds "k: a\nk: b\n".
            bundle?.keySet()?.forEach { key ->
                when (val value = bundle[key]) {
                    is String -> {
                        result += "$key: $value\n"
                    }
                    is Array<*> -> {
                        (value as? Array<*>)?.forEach {
                            result += "$key: $it\n"
                        }
                    }
                }
            }
            // A missing bundle or a missing RESULT_CODE gives null, which falls to the
            // UnknownFailure branch with a null code.
            val errorCode = bundle?.getString("RESULT_CODE")

            // The mapped result is logged and returned
            return when (errorCode) {
                "PROFILE_ALREADY_EXIST" -> ZebraScannerCommandResult.CommandExecutedResult(command ?: "")
                "APP_ALREADY_ASSOCIATED" -> ZebraScannerCommandResult.CommandExecutionFailed.ConfigRequiresReset(
                    command ?: ""
                )
                else -> ZebraScannerCommandResult.CommandExecutionFailed.UnknownFailure(
                    command ?: "",
                    errorCode,
                    result
                )
            }.also {
                Timber.d("Returning (FailureResponseDecoder.decode()): $it")
            }
        }

        // Without RESULT_INFO, returns UnknownFailure carrying the collected text, which stays
        // empty.
        return ZebraScannerCommandResult.CommandExecutionFailed.UnknownFailure(
            command ?: "",
            null,
            result
        )
    }
}
