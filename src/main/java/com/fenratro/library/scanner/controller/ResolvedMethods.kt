/*
 * Pairs the allowed, supported methods with the first of them in allMethods order; current is null
 * if none match.
 */
package com.fenratro.library.scanner.controller

import com.fenratro.scannercommon.ScanMethod

internal data class ResolvedMethods(val available: List<ScanMethod>, val current: ScanMethod?)
