package com.fenratro.library.scanner

import android.content.Context
import com.fenratro.mobile.logging.services.LogService

/**
 * Default implementation for [ScannerControllerFactory].
 * @param context The context to be used.
 * @param logService The logService implementation to use.
 */
class DefaultScannerControllerFactory(
    val context: Context,
    val logService: LogService
) : ScannerControllerFactory
