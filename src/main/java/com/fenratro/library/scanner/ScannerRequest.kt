package com.fenratro.library.scanner

import com.fenratro.scannercommon.ScanMethod

/**
 * Describes how the UI scanning session should be configured.
 *
 * @param allowedMethods The set of methods the user can pick from.
 * @param preferredMethod The method that should be bound when the
 *   session starts.
 * @param deliveryMode How the host expects to receive results.
 */
data class ScannerRequest(
    val allowedMethods: Set<ScanMethod>,
    val preferredMethod: ScanMethod? = null,
    val deliveryMode: DeliveryMode = DeliveryMode.ONE_AT_A_TIME,
)
