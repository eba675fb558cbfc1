/*
 * Records that QR code identification was skipped for a given reason. It logs the reason's string
 * form, stores a Skipped outcome with the QR method and the matching API reason in the shared
 * flow, then moves to the next step.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.contactless

import com.fenratro.api.models.ContactlessDeliveryConfirmationSkipReason
import com.fenratro.core.model.ContactlessMethod
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ContactlessOutcome
import com.fenratro.shared.contactless.presentation.UiSkipReason

class ContactlessQrCodeSkipAction(
    private val fragment: ContactlessQrCodeFragment,
) : (UiSkipReason) -> Unit {
    override fun invoke(reason: UiSkipReason) {
        fragment.logService.logUserAction(
            ContactlessQrCodeFragment.TAG,
            "onQrCodeSkipped: $reason",
        )
        fragment.successfulSharedViewModel.contactlessOutcomeLiveData.value =
            ContactlessOutcome.Skipped(
                ContactlessMethod.QR,
                when (reason) {
                    UiSkipReason.QR_NOT_RECEIVED -> ContactlessDeliveryConfirmationSkipReason.QR_NOT_RECEIVED
                    UiSkipReason.NO_PHONE -> ContactlessDeliveryConfirmationSkipReason.NO_PHONE
                    UiSkipReason.NO_NETWORK -> ContactlessDeliveryConfirmationSkipReason.NO_NETWORK
                    UiSkipReason.QR_UNREADABLE -> ContactlessDeliveryConfirmationSkipReason.QR_UNREADABLE
                    UiSkipReason.QR_INVALID -> ContactlessDeliveryConfirmationSkipReason.QR_INVALID
                    UiSkipReason.OTHER_PERSON -> ContactlessDeliveryConfirmationSkipReason.OTHER_PERSON
                    UiSkipReason.MESSAGE_NOT_FOUND -> ContactlessDeliveryConfirmationSkipReason.MESSAGE_NOT_FOUND
                    UiSkipReason.DRIVER_DEVICE_ISSUE -> ContactlessDeliveryConfirmationSkipReason.DRIVER_DEVICE_ISSUE
                },
            )
        // This is called after the outcome is set, so the outcome is already stored when the step
        // changes.
        fragment.successfulSharedViewModel.goToNextStep(false)
    }
}
