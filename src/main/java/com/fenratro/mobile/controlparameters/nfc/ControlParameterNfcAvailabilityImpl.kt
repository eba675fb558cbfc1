package com.fenratro.mobile.controlparameters.nfc

import com.fenratro.mobile.controlparameters.nfc.adapter.NfcScanner

internal class ControlParameterNfcAvailabilityImpl(
    private val nfcScanner: NfcScanner,
) : ControlParameterNfcAvailability {

}
