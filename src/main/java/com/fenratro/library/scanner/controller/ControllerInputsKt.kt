package com.fenratro.library.scanner.controller

import com.fenratro.library.scanner.ScannerRequest
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.scannercommon.ScanMethod
import com.fenratro.scannercommon.ScanSource
import java.util.concurrent.CancellationException

/**
 * This order picks the current method: laser first, then camera, then RFID.
 */
internal val allMethods = listOf(ScanMethod.LASER, ScanMethod.CAMERA, ScanMethod.RFID)

/**
 * First source matching [method], or null when [method] is null or has no registered source.
 */
internal fun findSourceByMethod(sourceList: List<ScanSource>, method: ScanMethod?): ScanSource? =
    method?.let { sourceList.firstOrNull { i -> i.scanMethod == method } }

/**
 * Whether a source is usable on this device. Anything that throws counts as
 * unsupported and is logged; cancellation is rethrown.
 */
internal suspend fun ScanSource.isSupportedOrLog(logService: LogService): Boolean =
    try {
        isSupported()
    } catch (e: CancellationException) {
        // Rethrown so a cancelled caller stops instead of the source being marked unsupported.
        throw e
    } catch (e: Exception) {
        logService.logThrowable("ControllerInputs", e)
        false
    }

/**
 * Methods that are both allowed by [request] and supported by their source, plus the
 * first of them in [allMethods] order as the current one.
 */
internal suspend fun resolveMethods(
    sourceList: List<ScanSource>,
    request: ScannerRequest,
    logService: LogService
): ResolvedMethods {
    // The && skips isSupported for disallowed methods. distinct keeps one entry per method, in
    // sourceList order.
    val available = sourceList.filter { source ->
        source.scanMethod in request.allowedMethods && source.isSupportedOrLog(logService)
    }.map { it.scanMethod }.distinct()
    return ResolvedMethods(
        available = available,
        current = allMethods.firstOrNull { it in available }
    )
}
