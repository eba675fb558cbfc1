/*
 * Drops the posting time from each stored pair, so collectors see only the ScanResult; each
 * collect starts a fresh upstream collection.
 */
package com.fenratro.camerascanner

import com.fenratro.scannercommon.ScanResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ResultsFlow(
    private val upstream: Flow<Pair<ScanResult, Long>>
) : Flow<ScanResult> {
    override suspend fun collect(collector: FlowCollector<ScanResult>) {
        upstream
            .map { it.first }
            .collect(collector)
    }
}
