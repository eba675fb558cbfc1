/*
 * Builds the sheet where the driver picks why the QR step is skipped. SkipReasonSheet wraps the
 * reason list in a form sheet and turns picks, submit and dismiss into UiEvents. The choice is not
 * stored here: it comes back in through selectedReason, so a tapped row shows as selected only
 * once the caller passes the new value down. Each row's text comes from the labelRes mapping at
 * the end of the file.
 */
package com.fenratro.shared.contactless.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import com.fenratro.design.component.atom.Divider
import com.fenratro.design.component.molecule.ChoiceRow
import com.fenratro.design.component.organism.FormSheet
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.mobile.R
import com.fenratro.shared.contactless.presentation.UiEvent
import com.fenratro.shared.contactless.presentation.UiSkipReason

/**
 * The sheet listing why the QR step is skipped; skipping is confirmed once a reason is picked.
 */
@Composable
internal fun SkipReasonSheet(
    selectedReason: UiSkipReason?,
    onEvent: (UiEvent) -> Unit,
) {
    FormSheet(
        title = stringResource(R.string.contactless_qr_skip),
        subtitle = "",
        submitLabel = stringResource(R.string.contactless_qr_skip),
        onSubmit = { onEvent(UiEvent.SkipConfirmed) },
        onDismiss = { onEvent(UiEvent.SkipDismissed) },
        isSubmitEnabled = selectedReason != null,
    ) {
        SkipReasonList(selectedReason) { reason -> onEvent(UiEvent.SkipReasonSelected(reason)) }
    }
}

/** One row per reason, in the order of [UiSkipReason], with dividers between rows. */
@Composable
private fun SkipReasonList(
    selectedReason: UiSkipReason?,
    onReasonSelected: (UiSkipReason) -> Unit,
) {
    val spacing = FenratroTheme.spacing
    // selectableGroup tells accessibility services that the rows form one set of choices.
    Column(Modifier.semantics { selectableGroup() }) {
        UiSkipReason.entries.forEachIndexed { index, reason ->
            if (index > 0) Divider(Modifier.padding(horizontal = spacing.large))
            ChoiceRow(
                label = stringResource(reason.labelRes),
                selected = reason == selectedReason,
                onClick = { onReasonSelected(reason) },
            )
        }
    }
}

/**
 * The when names every entry, so adding a UiSkipReason fails to compile until it is given a label
 * here.
 */
private val UiSkipReason.labelRes: Int
    get() = when (this) {
        UiSkipReason.QR_NOT_RECEIVED -> R.string.contactless_qr_skip_not_received
        UiSkipReason.NO_PHONE -> R.string.contactless_qr_skip_no_phone
        UiSkipReason.NO_NETWORK -> R.string.contactless_qr_skip_no_network
        UiSkipReason.QR_UNREADABLE -> R.string.contactless_qr_skip_unreadable
        UiSkipReason.QR_INVALID -> R.string.contactless_qr_skip_invalid
        UiSkipReason.OTHER_PERSON -> R.string.contactless_qr_skip_other_person
        UiSkipReason.MESSAGE_NOT_FOUND -> R.string.contactless_qr_skip_message_not_found
        UiSkipReason.DRIVER_DEVICE_ISSUE -> R.string.contactless_qr_skip_device_issue
    }
