package com.fenratro.mobile.feature.parcel.delivery.successful.contactless

/**
 * Only the List type is checked at the cast. A non-list argument throws ClassCastException.
 */
class ForcePinReasonListListener(private val receiver: ContactlessDeliveryCodeReasonsAdapter) : (Any) -> Unit {
    override fun invoke(p1: Any) = receiver.submitList(p1 as List<ParcelContactlessCompletionViewModel.PinSkipReason>)
}
