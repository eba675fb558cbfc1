package com.fenratro.mobile.controlparameters.nfc.adapter

/**
 * Abstraction over NFC reader mode. Implemented by [NfcScannerImpl].
 */
interface NfcScanner
