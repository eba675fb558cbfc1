/*
 * Shows skip reasons as selectable text rows in a RecyclerView. For each PinSkipReason, bind picks
 * a string resource and passes it to the row's data binding with the item's selected flag and
 * primary color. Row clicks are wired once per view holder, when it is created, and not on each
 * bind. The diff callback below decides which rows are redrawn when a new list is submitted.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.contactless

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.api.models.ContactlessDeliveryConfirmationSkipReason
import com.fenratro.mobile.R
import com.fenratro.mobile.SelectableTextBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder
import com.fenratro.mobile.shared.SelectableItemUiModel

class ContactlessDeliveryCodeReasonsAdapter(val onReasonClick: (ParcelContactlessCompletionViewModel.PinSkipReason) -> Unit) :
    DataBoundListAdapter<ParcelContactlessCompletionViewModel.PinSkipReason, SelectableTextBinding>(
        diffUtil
    ) {

    override fun bind(
        binding: SelectableTextBinding,
        item: ParcelContactlessCompletionViewModel.PinSkipReason,
        position: Int,
    ) {
        // The when has no else branch, so it must cover every
        // ContactlessDeliveryConfirmationSkipReason, both the PIN-related and the QR-related ones.
        // Adding a value to that enum stops compilation here until the value gets a string.
        val text = when (item.reason) {
            ContactlessDeliveryConfirmationSkipReason.NO_PIN -> R.string.contactless_delivery_skip_no_pin
            ContactlessDeliveryConfirmationSkipReason.NOT_SAME_LANGUAGE -> R.string.contactless_delivery_skip_language_barrier
            ContactlessDeliveryConfirmationSkipReason.OTHER_PERSON -> R.string.contactless_delivery_skip_other_person
            ContactlessDeliveryConfirmationSkipReason.NOT_MET -> R.string.contactless_delivery_skip_no_person
            ContactlessDeliveryConfirmationSkipReason.OTHER -> R.string.contactless_delivery_skip_other
            ContactlessDeliveryConfirmationSkipReason.QR_NOT_RECEIVED -> R.string.contactless_qr_skip_not_received
            ContactlessDeliveryConfirmationSkipReason.NO_PHONE -> R.string.contactless_qr_skip_no_phone
            ContactlessDeliveryConfirmationSkipReason.NO_NETWORK -> R.string.contactless_qr_skip_no_network
            ContactlessDeliveryConfirmationSkipReason.QR_UNREADABLE -> R.string.contactless_qr_skip_unreadable
            ContactlessDeliveryConfirmationSkipReason.QR_INVALID -> R.string.contactless_qr_skip_invalid
            ContactlessDeliveryConfirmationSkipReason.MESSAGE_NOT_FOUND -> R.string.contactless_qr_skip_message_not_found
            ContactlessDeliveryConfirmationSkipReason.DRIVER_DEVICE_ISSUE -> R.string.contactless_qr_skip_device_issue
        }
        binding.setItem(SelectableItemUiModel(text, item.selected, item.primaryColor))
    }

    override fun createBinding(group: ViewGroup, viewType: Int): SelectableTextBinding =
        SelectableTextBinding.inflate(LayoutInflater.from(group.context), group, false)

    override fun onViewHolderCreated(holder: DataBoundViewHolder<SelectableTextBinding>) {
        // The listener is set here and not in bind, so a recycled row keeps one listener and does
        // not get a new one on each bind.
        holder.binding.root.setOnClickListener(ContactlessPinDialogClickListener(holder, 2, this))
    }

    companion object {
        val diffUtil =
            object : DiffUtil.ItemCallback<ParcelContactlessCompletionViewModel.PinSkipReason>() {
                // Two rows are the same item only when the whole PinSkipReason values are equal
                // (==). DiffUtil checks contents only for such pairs, and compares them by reason
                // alone.
                override fun areItemsTheSame(
                    oldItem: ParcelContactlessCompletionViewModel.PinSkipReason,
                    newItem: ParcelContactlessCompletionViewModel.PinSkipReason,
                ) = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: ParcelContactlessCompletionViewModel.PinSkipReason,
                    newItem: ParcelContactlessCompletionViewModel.PinSkipReason,
                ) = oldItem.reason == newItem.reason
            }
    }
}
