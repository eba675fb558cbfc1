package com.fenratro.mobile.controlparameters.nfc

import android.nfc.NfcAdapter
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.fenratro.mobile.controlparameters.nfc.adapter.NfcScanner
import com.fenratro.mobile.controlparameters.nfc.adapter.NfcScannerImpl

internal class ControlParameterNfcScannerImpl(
    private val scanner: NfcScanner,
    val scriptRunner: NfcScriptRunner,
) : ControlParameterNfcScanner {

    /**
     * Arms reader mode on [activity]. A different, previously armed activity
     * is disarmed first, and the new host's lifecycle is observed so that
     * scanning stops with it. Does nothing when the device has no NFC adapter.
     */
    internal fun armReaderMode(activity: FragmentActivity) {
        // Needs the concrete NfcScannerImpl for its adapter and host state; any other NfcScanner
        // throws ClassCastException here.
        val nfcScanner = scanner as NfcScannerImpl
        val adapter = nfcScanner.nfcAdapter ?: return
        val previous = nfcScanner.hostActivity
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
        if (nfcScanner.hostActivity !== activity) {
            nfcScanner.hostActivity = activity
            nfcScanner.observeStop(activity)
        }
        Log.d("NfcScanner", "reader mode armed on ${activity::class.simpleName}")
    }
}
