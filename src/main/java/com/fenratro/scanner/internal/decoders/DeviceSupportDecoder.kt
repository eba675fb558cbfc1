/*
 * Recognizes a DataWedge version-info reply and turns it into a device-supports-scanner result.
 * decode ignores the intent's contents, so every accepted reply yields the same result.
 */
package com.fenratro.scanner.internal.decoders

import android.content.Intent
import com.fenratro.scanner.ZebraScannerCommandResult
import com.fenratro.scanner.internal.ZebraResponseDecoder

internal class DeviceSupportDecoder : ZebraResponseDecoder {
    override fun accepts(intent: Intent): Boolean {
        return intent.hasExtra("com.symbol.datawedge.api.RESULT_GET_VERSION_INFO")
    }

    override fun decode(intent: Intent): ZebraScannerCommandResult {
        return ZebraScannerCommandResult.DeviceSupportsScannerResult()
    }
}
