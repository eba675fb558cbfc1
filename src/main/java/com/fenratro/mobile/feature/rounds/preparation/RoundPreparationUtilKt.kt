/*
 * Builds the round-preparation dialogs shown from a fragment and connects the fragment to the
 * shared view model's loading state and events. Each dialog is created with
 * MaterialAlertDialogBuilder, shown, and then tinted with a theme color given as a string. The two
 * transport-document dialogs build their text by appending a localized list of missing fields to a
 * base message. getStatusColorHex turns the error color resource into a #RRGGBB string, matching
 * the string form of the success color it receives. Observation has to start only after the
 * fragment's view exists, because it is bound to the view lifecycle.
 */
package com.fenratro.mobile.feature.rounds.preparation

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.RoundPreparationStatus
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.shared.transportdocument.model.TransportDocumentField

/**
 * The tint uses the view model's primaryColor value as it is when the dialog is built, so a later
 * color change does not reach a dialog that is already open.
 */
fun Fragment.displayRemoveItemConfirmationDialog(
    viewModel: RoundPreparationSharedViewModel,
    onConfirm: () -> Unit
) {
    val themeColor = viewModel.primaryColor.value
    val title = getString(R.string.round_preparation_remove_item_confirmation_title)
    val message = getString(R.string.round_preparation_remove_item_confirmation_message)

    MaterialAlertDialogBuilder(requireContext())
        .apply {
            setPositiveButton(R.string.round_preparation_remove_item) { _, _ -> onConfirm() }
            setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            setTitle(title)
            if (message != null) {
                setMessage(message)
            }
        }
        .show()
        .applyDialogTint(themeColor)
}

/**
 * Offers to start without transport documents. onConfirm runs only from the positive button, and
 * the back button only dismisses the dialog.
 */
internal fun Fragment.displayStartWithoutTransportDocumentsConfirmation(
    themeColor: String,
    missingFields: List<TransportDocumentField>,
    onConfirm: () -> Unit
) {
    val baseMessage = getString(R.string.round_start_transport_document_skip_message)
    // An empty missingFields list leaves the message as the base text alone.
    val message = appendMissingFieldsMessage(baseMessage, missingFields)
    val title = getString(R.string.round_start_transport_document_skip_title)

    MaterialAlertDialogBuilder(requireContext())
        .apply {
            setPositiveButton(R.string.round_start_transport_document_skip_confirm) { _, _ -> onConfirm() }
            setNegativeButton(R.string.round_start_transport_document_skip_back) { dialog, _ ->
                dialog.dismiss()
            }
            setTitle(title)
            setMessage(message)
        }
        .show()
        .applyDialogTint(themeColor)
}

/**
 * Builds its message the same way as the skip dialog, but has a single close button and no
 * callback, so nothing moves forward from this dialog.
 */
internal fun Fragment.displayTransportDocumentBlockedDialog(
    themeColor: String,
    missingFields: List<TransportDocumentField>
) {
    val baseMessage = getString(R.string.round_start_transport_document_blocked_message)
    val message = appendMissingFieldsMessage(baseMessage, missingFields)
    val title = getString(R.string.round_start_transport_document_blocked_title)

    MaterialAlertDialogBuilder(requireContext())
        .apply {
            setPositiveButton(R.string.round_start_transport_document_blocked_close) { dialog, _ ->
                dialog.dismiss()
            }
            setTitle(title)
            setMessage(message)
        }
        .show()
        .applyDialogTint(themeColor)
}

/**
 * Returns the hex color for the status: the error color for unfinished statuses,
 * the given success color once ready.
 */
internal fun getStatusColorHex(
    context: Context,
    status: RoundPreparationStatus,
    successStatusColorHex: String
): String = when (status) {
    // Color ints carry alpha in the top byte, and masking with 0xFFFFFF removes it. For example,
    // 0xFFE53935 is formatted as #E53935.
    RoundPreparationStatus.PENDING -> String.format(
        "#%06X",
        context.getColor(R.color.error) and 0xFFFFFF
    )
    // IN_PROGRESS is formatted with the same error color as PENDING.
    RoundPreparationStatus.IN_PROGRESS -> String.format(
        "#%06X",
        context.getColor(R.color.error) and 0xFFFFFF
    )
    // The success color is returned unchanged, so its format is whatever the caller supplied.
    RoundPreparationStatus.COMPLETE -> successStatusColorHex
}

/**
 * Must be called once the view exists, since both observers are bound to viewLifecycleOwner. They
 * are removed when the view is destroyed. The first callback shows or hides the remove-item
 * loading dialog, the second the start-round one.
 */
internal fun Fragment.observeRoundPreparationState(
    viewModel: RoundPreparationSharedViewModel,
    onRemoveItemLoading: (Boolean) -> Unit = {},
    onStartLoading: (Boolean) -> Unit = {}
) {
    // A null value counts as not loading.
    viewModel.startLoading.observe(viewLifecycleOwner) { onStartLoading(it == true) }
    // Shared events go to RoundPreparationSharedEventHandler, which receives the remove-item
    // loading callback. The start-loading callback is driven only by the startLoading observer
    // above.
    viewModel.sharedEvents.observe(
        viewLifecycleOwner,
        RoundPreparationSharedEventHandler(this, viewModel, onRemoveItemLoading)
    )
}

/**
 * Maps each missing field to its localized label, keeping list order and duplicates. For example,
 * [SENDER_NAME, CARRIER_VAT] gives the base message, a blank line, and then the missing-fields
 * string formatted with the two labels joined by a comma and a space.
 */
fun Fragment.appendMissingFieldsMessage(
    baseMessage: String,
    missingFields: List<TransportDocumentField>
): String {
    // UNKNOWN has no label and is skipped. A list holding only UNKNOWN yields the base message.
    val labels = missingFields.mapNotNull { field ->
        val labelRes = when (field) {
            TransportDocumentField.SENDER_NAME -> R.string.round_start_transport_document_field_sender_name
            TransportDocumentField.SENDER_ADDRESS -> R.string.round_start_transport_document_field_sender_address
            TransportDocumentField.SENDER_VAT -> R.string.round_start_transport_document_field_sender_vat
            TransportDocumentField.CARRIER_NAME -> R.string.round_start_transport_document_field_carrier_name
            TransportDocumentField.CARRIER_ADDRESS -> R.string.round_start_transport_document_field_carrier_address
            TransportDocumentField.CARRIER_VAT -> R.string.round_start_transport_document_field_carrier_vat
            TransportDocumentField.UNKNOWN -> null
        }
        labelRes?.let { getString(it) }
    }

    return if (labels.isEmpty()) {
        baseMessage
    } else {
        val joined = labels.joinToString(separator = ", ")
        "$baseMessage\n\n${getString(R.string.round_start_transport_document_missing_fields, joined)}"
    }
}
