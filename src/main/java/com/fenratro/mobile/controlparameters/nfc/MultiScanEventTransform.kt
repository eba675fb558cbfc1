package com.fenratro.mobile.controlparameters.nfc

import com.fenratro.core.model.ControlParameter
import com.fenratro.mobile.controlparameters.nfc.adapter.NfcTagRead

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Multi-scan analog of [ScanResultFlow]: runs every control parameter's script
 * on each tag read and emits an event for each one that parses successfully.
 */
internal class MultiScanEventTransform(
    private val flow: Flow<NfcTagRead>,
    private val parameters: List<ControlParameter>,
    private val scanner: ControlParameterNfcScannerImpl,
) {
    /**
     * Returns only when the upstream flow completes; a failing parameter never stops the others.
     */
    suspend fun collectEvents(
        collector: FlowCollector<ControlParameterNfcMultiScanEvent>,
    ) {
        // Per tag, parameters run in list order, so one tag can yield several events; an empty
        // list emits nothing.
        flow.collect { tag ->
            parameters.forEach { controlParameter ->
                when (val result = scanner.scriptRunner.parse(controlParameter, tag)) {
                    is ParseResult.Success -> collector.emit(
                        ControlParameterNfcMultiScanEvent(
                            value = result.value,
                            nfcTagId = result.tagId,
                            cpId = controlParameter.id,
                        ),
                    )
                    // Failures are not reported in multi-scan mode.
                    is ParseResult.Failure -> Unit
                }
            }
        }
    }
}
