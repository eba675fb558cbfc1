/*
 * Contract for turning a result broadcast into a ZebraScannerCommandResult, where accepts selects
 * and decode converts.
 */
package com.fenratro.scanner.internal

import android.content.Intent
import com.fenratro.scanner.ZebraScannerCommandResult

interface ZebraResponseDecoder {
    fun accepts(intent: Intent): Boolean

    fun decode(intent: Intent): ZebraScannerCommandResult
}
