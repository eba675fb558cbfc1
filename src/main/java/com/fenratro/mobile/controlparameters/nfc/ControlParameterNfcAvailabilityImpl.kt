/*
 * Implements the empty availability interface and keeps the given NfcScanner as a public property.
 */
package com.fenratro.mobile.controlparameters.nfc

import com.fenratro.mobile.controlparameters.nfc.adapter.NfcScanner

internal class ControlParameterNfcAvailabilityImpl(
    val nfcScanner: NfcScanner,
) : ControlParameterNfcAvailability {

}
