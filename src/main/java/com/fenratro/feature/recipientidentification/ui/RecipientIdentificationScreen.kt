/*
 * Shows the contactless QR screen for recipient identification and passes its confirm and skip
 * callbacks to a view model that Koin creates with the title as a parameter. Collected view model
 * state shows a progress dialog while saving and an error dialog on failure, and a separate
 * navigation stream calls onIdentified.
 */
package com.fenratro.feature.recipientidentification.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenratro.design.component.organism.AlertDialog
import com.fenratro.design.component.organism.ProgressDialog
import com.fenratro.feature.recipientidentification.presentation.NavigationEvent
import com.fenratro.feature.recipientidentification.presentation.RecipientIdentificationViewModel
import com.fenratro.feature.recipientidentification.presentation.UiEvent
import com.fenratro.mobile.R
import com.fenratro.shared.contactless.presentation.UiCodePurpose
import com.fenratro.shared.contactless.ui.ContactlessQrScreen
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun RecipientIdentificationScreen(
    title: String,
    onBack: () -> Unit,
    onIdentified: () -> Unit,
    viewModel: RecipientIdentificationViewModel = koinViewModel { parametersOf(title) },
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on the view model, so collection starts once, restarts only if a different view model
    // instance is passed, and is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect { event ->
            when (event) {
                NavigationEvent.Identified -> onIdentified()
            }
        }
    }

    // Arguments are passed by position, so the last two lambdas send confirmation as CodeConfirmed
    // and a skip with its reason as Skipped; reordering them would swap the handlers.
    ContactlessQrScreen(
        title,
        UiCodePurpose.IDENTIFICATION,
        null,
        onBack,
        { viewModel.onEvent(UiEvent.CodeConfirmed) },
        { reason -> viewModel.onEvent(UiEvent.Skipped(reason)) },
    )

    if (state.isSaving) {
        ProgressDialog(message = stringResource(R.string.loading_data))
    }

    if (state.isFailureShown) {
        ErrorDialog(onEvent = viewModel::onEvent)
    }
}

@Composable
fun ErrorDialog(onEvent: (UiEvent) -> Unit) {
    // Confirming and dismissing only hide the failure; "try again" sends RetryTapped.
    AlertDialog(
        title = stringResource(R.string.error_something_went_wrong),
        text = stringResource(R.string.error_something_went_wrong_desc),
        confirmLabel = stringResource(R.string.ok),
        onConfirm = { onEvent(UiEvent.FailureDismissed) },
        onDismiss = { onEvent(UiEvent.FailureDismissed) },
        dismissLabel = stringResource(R.string.try_again),
        onCustomAction = { onEvent(UiEvent.RetryTapped) },
    )
}
