/*
 * Turns a stream of tag reads into a stream of scan results for one control parameter. Each read
 * runs the parameter's parser through the scanner's script runner. Every read yields exactly one
 * emission: a Success with the tag id and value, or a ScriptFailure with the mapped reason and log
 * text.
 */
package com.fenratro.mobile.controlparameters.nfc

import com.fenratro.core.model.ControlParameter
import com.fenratro.mobile.controlparameters.nfc.adapter.NfcTagRead

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScanResultFlow(
    private val upstream: Flow<NfcTagRead>,
    private val scanner: ControlParameterNfcScannerImpl,
    private val controlParameter: ControlParameter,
) : Flow<ControlParameterNfcScanResult> {
    /**
     * Nothing runs until this is collected, and each collection collects upstream again. Each emit
     * suspends inside the upstream lambda, so the next read waits until the collector has taken
     * the current result.
     */
    override suspend fun collect(collector: FlowCollector<ControlParameterNfcScanResult>) {
        upstream.collect { tag ->
            when (val result = scanner.scriptRunner.parse(controlParameter, tag)) {
                is ParseResult.Success -> {
                    collector.emit(
                        ControlParameterNfcScanResult.Success(
                            nfcTagId = result.tagId,
                            value = result.value,
                        ),
                    )
                }

                is ParseResult.Failure -> {
                    // Maps each parser reason one-to-one onto the result's reason. The when has no
                    // else branch, so a new parser reason will not compile here until it is
                    // mapped.
                    val reason = when (result.reason) {
                        ParseResult.Reason.MISSING_SCRIPT -> ControlParameterNfcScanResult.Reason.MISSING_SCRIPT
                        ParseResult.Reason.JS_ERROR -> ControlParameterNfcScanResult.Reason.JS_ERROR
                        ParseResult.Reason.INVALID_PAYLOAD -> ControlParameterNfcScanResult.Reason.INVALID_PAYLOAD
                        ParseResult.Reason.TIMEOUT -> ControlParameterNfcScanResult.Reason.TIMEOUT
                    }
                    collector.emit(
                        ControlParameterNfcScanResult.ScriptFailure(
                            reason = reason,
                            logs = result.message,
                        ),
                    )
                }
            }
        }
    }
}
