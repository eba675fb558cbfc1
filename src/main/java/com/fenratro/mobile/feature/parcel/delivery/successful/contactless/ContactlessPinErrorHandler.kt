/*
 * Reacts to view model events by hiding the keyboard of the code input and showing the invalid PIN
 * snackbar. The class is itself a function type, so an instance can be passed directly wherever an
 * event callback taking a Consumable is expected.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.contactless

import com.fenratro.mobile.R
import com.fenratro.mobile.ParcelContactlessCompletionBinding
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.hideKeyboard
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource

class ContactlessPinErrorHandler(
    private val binding: ParcelContactlessCompletionBinding,
    private val fragment: ParcelContactlessCompletionFragment,
) : (Consumable<ParcelContactlessCompletionViewModel.Event>) -> Unit {

    override fun invoke(event: Consumable<ParcelContactlessCompletionViewModel.Event>) {
        val value = event.value
        // Any other event type is ignored.
        if (value is ParcelContactlessCompletionViewModel.Event.InvalidVerificationCode) {
            binding.codeInput.hideKeyboard()
            fragment.showSnackBarFromResource(R.string.contactless_delivery_invalid_pin_dialog_description)
        }
    }
}
