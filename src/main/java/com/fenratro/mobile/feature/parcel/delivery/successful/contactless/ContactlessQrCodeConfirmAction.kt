/*
 * Confirms identification by QR code: it logs the action, stores an Identified outcome with the QR
 * method in the shared flow, then moves to the next step.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.contactless

import com.fenratro.core.model.ContactlessMethod
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ContactlessOutcome

class ContactlessQrCodeConfirmAction(
    private val fragment: ContactlessQrCodeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.logService.logUserAction(
            ContactlessQrCodeFragment.TAG,
            "onQrCodeConfirmed"
        )
        // The outcome is written before goToNextStep, so it is already stored when the step
        // changes. Setting a LiveData value must happen on the main thread.
        fragment.successfulSharedViewModel.contactlessOutcomeLiveData.value =
            ContactlessOutcome.Identified(ContactlessMethod.QR)
        fragment.successfulSharedViewModel.goToNextStep(false)
    }
}
