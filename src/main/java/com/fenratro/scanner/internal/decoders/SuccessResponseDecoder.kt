/*
 * Recognizes a DataWedge command reply that has a COMMAND extra and whose RESULT is exactly
 * SUCCESS, and decodes it into an executed result naming that command.
 */
package com.fenratro.scanner.internal.decoders

import android.content.Intent
import com.fenratro.scanner.ZebraScannerCommandResult
import com.fenratro.scanner.internal.ZebraResponseDecoder

internal class SuccessResponseDecoder : ZebraResponseDecoder {
    override fun accepts(intent: Intent): Boolean {
        return intent.hasExtra("COMMAND") && intent.getStringExtra("RESULT") == "SUCCESS"
    }

    override fun decode(intent: Intent): ZebraScannerCommandResult {
        val command = intent.getStringExtra("COMMAND")

        // hasExtra can be true while the value is not a String, and getStringExtra then gives
        // null, which becomes an empty command name.
        return ZebraScannerCommandResult.CommandExecutedResult(command ?: "")
    }
}
