package com.fenratro.mobile.controlparameters.nfc

import android.nfc.NfcAdapter
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.fenratro.mobile.controlparameters.nfc.adapter.NfcScanner
import com.fenratro.mobile.controlparameters.nfc.adapter.NfcScannerImpl
import com.fenratro.core.model.ControlParameter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ControlParameterNfcScannerImpl(
    internal val scanner: NfcScanner,
    val scriptRunner: NfcScriptRunner,
) : ControlParameterNfcScanner {

    /**
     * Arms reader mode on [activity]. A different, previously armed activity
     * is disarmed first, and the new host's lifecycle is observed so that
     * scanning stops with it. Does nothing when the device has no NFC adapter.
     */
    override fun armReaderMode(activity: FragmentActivity) {
        // Needs the concrete NfcScannerImpl for its adapter and host state; any other NfcScanner
        // throws ClassCastException here.
        val nfcScanner = scanner as NfcScannerImpl
        val adapter = nfcScanner.adapter ?: return
        val previous = nfcScanner.armedActivity
        // Identity check: re-arming the same activity skips disarming it.
        if (previous != null && previous !== activity) {
            nfcScanner.disarm(previous)
        }
        // Read every supported tag technology.
        adapter.enableReaderMode(
            activity,
            nfcScanner.readerCallback,
            NfcAdapter.FLAG_READER_NFC_A or
                NfcAdapter.FLAG_READER_NFC_B or
                NfcAdapter.FLAG_READER_NFC_F or
                NfcAdapter.FLAG_READER_NFC_V or
                NfcAdapter.FLAG_READER_NFC_BARCODE,
            null,
        )
        // Only a new host is recorded and observed, so repeated arming never adds a second stop
        // observer.
        if (nfcScanner.armedActivity !== activity) {
            nfcScanner.armedActivity = activity
            nfcScanner.observeStop(activity)
        }
        Log.d("NfcScanner", "reader mode armed on ${activity::class.simpleName}")
    }

    /** The reading of [parameter] from each tag read while reader mode is armed. */
    fun scanResults(parameter: ControlParameter): Flow<ControlParameterNfcScanResult> =
        ScanResultFlow((scanner as NfcScannerImpl).tags, this, parameter)

    /** Every parameter of [parameters] that parses a tag read gives one event for that read. */
    fun scanResults(parameters: List<ControlParameter>): Flow<ControlParameterNfcMultiScanEvent> = flow {
        MultiScanEventTransform((scanner as NfcScannerImpl).tags, parameters, this@ControlParameterNfcScannerImpl)
            .collectEvents(this)
    }
}
