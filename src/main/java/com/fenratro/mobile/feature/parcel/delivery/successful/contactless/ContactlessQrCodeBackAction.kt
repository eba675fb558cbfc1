/*
 * Handles a back press on the QR code screen: it logs the user action, then asks the shared
 * successful-delivery flow to go back.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.contactless

class ContactlessQrCodeBackAction(
    private val fragment: ContactlessQrCodeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.logService.logUserAction(
            ContactlessQrCodeFragment.TAG,
            "onBackClicked"
        )
        fragment.successfulSharedViewModel.goBack()
    }
}
