/*
 * Puts several small fragment callbacks in one Function0, chosen by kind. Kind 0 gets a
 * ControlParameterNfcScanner from the fragment's Koin scope. Kinds 1 and 3 build Koin parameters
 * from a fragment view model. Kind 2 scans again with the embedded scanner if one exists. Any
 * other kind starts an NFC scan only when NFC mode is true.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcScanner
import org.koin.core.parameter.parametersOf

class ParcelCheckItemsFragmentAction(
    private val fragment: ParcelCheckItemsFragment, private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> fragment.scope.get<ControlParameterNfcScanner>()
            1 -> parametersOf(fragment.parcelDeliveryViewModel)
            2 -> {
                this@ParcelCheckItemsFragmentAction.fragment.embeddedScanner?.scanWithCurrentScanner()
                Unit
            }
            3 -> parametersOf(fragment.successfulDeliveryViewModel)
            else -> {
                // A null NFC mode counts as off.
                if (this.fragment.scannerViewModel.nfcModeLiveData.value == true) this.fragment.startNfcScan()
                Unit
            }
        }
    }
}
