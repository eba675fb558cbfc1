/*
 * Accepts every intent and decodes each one to UnknownResult without reading any of its extras.
 */
package com.fenratro.scanner.internal.decoders

import android.content.Intent
import com.fenratro.scanner.ZebraScannerCommandResult
import com.fenratro.scanner.internal.ZebraResponseDecoder

internal class FallbackDecoder : ZebraResponseDecoder {
    override fun accepts(intent: Intent): Boolean {
        // No condition is checked, so even an intent with no extras matches.
        return true
    }

    override fun decode(intent: Intent): ZebraScannerCommandResult {
        return ZebraScannerCommandResult.UnknownResult
    }
}
