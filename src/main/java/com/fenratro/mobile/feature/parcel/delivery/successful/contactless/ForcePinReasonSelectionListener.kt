package com.fenratro.mobile.feature.parcel.delivery.successful.contactless

class ForcePinReasonSelectionListener(private val receiver: ParcelContactlessCompletionViewModel) : (Any) -> Unit {
    override fun invoke(p1: Any) = p1.run {
        p1 as ParcelContactlessCompletionViewModel.PinSkipReason
        // Tapping the already selected reason clears the choice. Tapping any other reason selects
        // it.
        receiver.selectedReason.value = if (p1.selected) null else p1.reason
    }
}
