/*
 * Renders the transport documents screen in Jetpack Compose from a view model's screen state,
 * showing one QR code section per sender. TransportDocumentsScreen collects the state and one-shot
 * navigation events, then hands the state to the stateless TransportDocumentsContent. That content
 * builds a top bar, a central area chosen by UiDocumentsState, and a regeneration dialog drawn
 * over it. Every user action becomes a UiEvent passed back to model.onEvent, and the view model
 * decides what follows. While a regeneration dialog is present, the refresh action is disabled and
 * the "generating" notice is hidden.
 */
package com.fenratro.feature.transportdocument.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenratro.design.component.atom.Button
import com.fenratro.design.component.atom.ButtonStyle
import com.fenratro.design.component.atom.IconButton
import com.fenratro.design.component.atom.ProgressIndicator
import com.fenratro.design.component.atom.Text
import com.fenratro.design.component.molecule.Alert
import com.fenratro.design.component.molecule.EmptyContent
import com.fenratro.design.component.organism.AlertDialog
import com.fenratro.design.component.organism.Carousel
import com.fenratro.design.component.organism.ProgressDialog
import com.fenratro.design.component.organism.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton as MaterialIconButton
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.feature.transportdocument.presentation.NavigationEvent
import com.fenratro.feature.transportdocument.presentation.TransportDocumentsScreenState
import com.fenratro.feature.transportdocument.presentation.TransportDocumentsViewModel
import com.fenratro.feature.transportdocument.presentation.UiDocumentsState
import com.fenratro.feature.transportdocument.presentation.UiRefreshFailureReason
import com.fenratro.feature.transportdocument.presentation.UiRegenerationDialog
import com.fenratro.feature.transportdocument.presentation.UiSenderTransportDocument
import com.fenratro.feature.transportdocument.presentation.UiEvent
import com.fenratro.feature.transportdocument.ui.components.DocumentQrCode
import com.fenratro.mobile.R
import kotlinx.collections.immutable.PersistentList
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Wires the view model to the stateless content. The title is used only as the Koin parameter for
 * the view model; the top bar text comes from a string resource.
 */
@Composable
fun TransportDocumentsScreen(
    title: String,
    onBack: () -> Unit,
    onViewDocument: (String) -> Unit,
    modifier: Modifier = Modifier,
    model: TransportDocumentsViewModel = koinViewModel(parameters = { parametersOf(title) }),
) {
    // With lifecycle-aware collection, state updates are only collected while the lifecycle is at
    // least STARTED, so the screen recomposes from the latest value when it returns to the
    // foreground.
    val uiState by model.screenState.collectAsStateWithLifecycle()

    // Keyed on the view model instance, so the collection of navigation events restarts only if a
    // different model is supplied, not on every recomposition.
    LaunchedEffect(model) {
        model.navigationEvents.collect { event ->
            when (event) {
                NavigationEvent.Back -> {
                    onBack()
                }

                is NavigationEvent.ViewDocument -> {
                    // The URL comes from the view model; the screen only passes it on, and the
                    // caller decides how to open it.
                    onViewDocument(event.documentUrl)
                }
            }
        }
    }

    // Binding model::onEvent directly means every button below reaches the view model through this
    // single callback.
    TransportDocumentsContent(
        uiState = uiState,
        onEvent = model::onEvent,
        modifier = modifier,
    )
}

/**
 * Draws the screen purely from uiState and reports taps through onEvent. It holds no logic of its
 * own, so the same state always gives the same layout.
 */
@Composable
fun TransportDocumentsContent(
    uiState: TransportDocumentsScreenState,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier,
) {
    // Read once and reused: its nullness both enables the refresh action and is passed down as
    // canRegenerate.
    val regenerationDialog = uiState.regeneration

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = FenratroTheme.colors.neutral.background,
                shape = RectangleShape,
            ),
    ) {
        // The refresh action is enabled only when no regeneration dialog is present, which stops
        // RegenerateTapped from being sent again while one is in progress or being reported.
        TopAppBar(
            title = stringResource(R.string.transport_documents_title),
            navigationIcon = {
                IconButton(
                    iconId = R.drawable.design_ic_back_24dp,
                    contentDescription = stringResource(R.string.transport_documents_back),
                    onClick = { onEvent(UiEvent.BackTapped) },
                )
            },
            actions = {
                MaterialIconButton(
                    enabled = uiState.regeneration == null,
                    onClick = { onEvent(UiEvent.RegenerateTapped) },
                ) {
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = stringResource(R.string.transport_documents_refresh),
                    )
                }
            },
        )

        // The navigation bar padding keeps content above the system bar. Centre alignment places
        // the progress indicator, error content and empty content in the middle of the area.
        Box(
            modifier = Modifier.fillMaxSize().navigationBarsPadding(),
            contentAlignment = Alignment.Center,
        ) {
            // canRegenerate is false whenever a regeneration dialog is present, which suppresses
            // the generating banner or message underneath it.
            DocumentsContent(
                state = uiState.documents,
                canRegenerate = regenerationDialog == null,
                onEvent = onEvent,
            )
        }
    }

    // Composed after the Column as a sibling so the dialog overlays the screen; a null state draws
    // nothing.
    RegenerationDialogContent(
        state = regenerationDialog,
        onEvent = onEvent,
    )
}

/**
 * Chooses the central area from the documents state. Loading, Offline and Failed each map to one
 * fixed view, and Loaded branches further on whether any documents exist.
 */
@Composable
private fun DocumentsContent(
    state: UiDocumentsState,
    canRegenerate: Boolean,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state) {
        UiDocumentsState.Loading -> {
            ProgressIndicator(modifier = modifier)
        }

        UiDocumentsState.Offline -> {
            // Offline and Failed differ only in their message; both retry buttons send
            // RetryTapped.
            ErrorMessageContent(
                message = stringResource(R.string.error_no_connection),
                onRetry = { onEvent(UiEvent.RetryTapped) },
            )
        }

        UiDocumentsState.Failed -> {
            ErrorMessageContent(
                message = stringResource(R.string.transport_documents_error),
                onRetry = { onEvent(UiEvent.RetryTapped) },
            )
        }

        is UiDocumentsState.Loaded -> {
            // Background generation is shown only when no regeneration dialog is up. For example,
            // generating = true with a SYNCING dialog gives false, so no generating notice appears
            // behind the progress dialog.
            val isGenerating = state.generating && canRegenerate

            // When any documents exist, they are shown, and a refresh failure or generation state
            // becomes a banner above them rather than replacing them.
            if (state.documents.isNotEmpty()) {
                LoadedDocumentsContent(
                    list = state.documents,
                    reason = state.refreshFailure,
                    isGenerating = isGenerating,
                    onRetry = { onEvent(UiEvent.RetryTapped) },
                    onViewDocument = { transportDocument ->
                        onEvent(UiEvent.ViewDocumentTapped(transportDocument.senderId))
                    },
                    modifier = modifier,
                )
                // Exits early so the empty-list branches below are not composed alongside the
                // loaded list.
                return
            }

            when {
                // With no documents, a refresh failure wins over generation and shows the empty
                // text with a retry button.
                state.refreshFailure != null -> ErrorMessageContent(
                    message = stringResource(R.string.transport_documents_empty),
                    onRetry = { onEvent(UiEvent.RetryTapped) },
                )

                // Generating with no documents yet: the button reads "refresh" but still sends
                // RetryTapped.
                isGenerating -> ErrorMessageContent(
                    message = stringResource(R.string.transport_documents_generating),
                    onRetry = { onEvent(UiEvent.RetryTapped) },
                    retryLabel = stringResource(R.string.transport_documents_refresh),
                )

                else -> EmptyContent(
                    text = stringResource(R.string.transport_documents_empty),
                    modifier = modifier,
                )
            }
        }
    }
}

/**
 * Shows an optional banner, then either one sender section or a paged carousel of sections, with
 * the document area taking all remaining height.
 */
@Composable
private fun LoadedDocumentsContent(
    list: PersistentList<UiSenderTransportDocument>,
    reason: UiRefreshFailureReason?,
    isGenerating: Boolean,
    onRetry: () -> Unit,
    onViewDocument: (UiSenderTransportDocument) -> Unit,
    modifier: Modifier = Modifier,
) {
    // pageCount is a lambda reading list.size, so the pager follows list changes. It is remembered
    // before the size check, so it exists even when the carousel is not shown.
    val pagerState = rememberPagerState(pageCount = { list.size })

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val horizontalPadding = Modifier.padding(horizontal = 16.dp)

        when {
            // Only one banner shows, and a refresh failure takes priority over generation. OFFLINE
            // shows the cached-data message; every other reason shows the cached-with-error
            // message.
            reason != null -> Alert(
                text = when (reason) {
                    UiRefreshFailureReason.OFFLINE -> {
                        stringResource(R.string.transport_documents_cached)
                    }

                    else -> {
                        stringResource(R.string.transport_documents_cached_error)
                    }
                },
                modifier = horizontalPadding,
            )

            isGenerating -> Alert(
                text = stringResource(R.string.transport_documents_generating),
                modifier = horizontalPadding,
                content = {
                    Button(
                        label = stringResource(R.string.transport_documents_refresh),
                        onClick = onRetry,
                    )
                },
            )
        }

        // A single document skips the carousel and its arrows. weight(1f) makes either branch fill
        // the height left below the banner.
        if (list.size == 1) {
            SenderDocumentSection(
                document = list.first(),
                onViewDocument = onViewDocument,
                modifier = Modifier.weight(1f),
            )
        } else {
            Carousel(
                pagerState = pagerState,
                previousDescription = stringResource(R.string.transport_documents_previous),
                nextDescription = stringResource(R.string.transport_documents_next),
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(2.dp),
                centerContent = {
                    Text(text = "${pagerState.currentPage + 1}/${list.size}")
                },
                pageContent = { page ->
                    SenderDocumentSection(
                        document = list[page],
                        onViewDocument = onViewDocument,
                    )
                },
            )
        }
    }
}

@Composable
private fun SenderDocumentSection(
    document: UiSenderTransportDocument,
    onViewDocument: (UiSenderTransportDocument) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The section scrolls vertically, so a long sender name, the QR code and the button stay
    // reachable on short screens.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null sender name falls back to the "unknown sender" text. Long names are cut at two
        // lines.
        Text(
            text = document.senderName
                ?: stringResource(R.string.transport_documents_unknown_sender),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = FenratroTheme.typography.title,
            color = FenratroTheme.colors.neutral.textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )

        DocumentQrCode(
            document = document,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )

        Button(
            label = stringResource(R.string.transport_documents_open_pdf),
            modifier = Modifier.padding(vertical = 8.dp),
            style = ButtonStyle.Outlined,
            onClick = { onViewDocument(document) },
        )
    }
}

@Composable
private fun RegenerationDialogContent(
    state: UiRegenerationDialog?,
    onEvent: (UiEvent) -> Unit,
) {
    // Shared by both alert dialogs for dismissal and confirmation, so either one sends
    // RegenerationDialogDismissed.
    val onDismiss = { onEvent(UiEvent.RegenerationDialogDismissed) }

    when (state) {
        null -> {
            return
        }

        // Progress dialogs get no dismiss callback and stay up until the state leaves SYNCING or
        // GENERATING.
        UiRegenerationDialog.SYNCING, UiRegenerationDialog.GENERATING -> {
            // SYNCING uses the sync loading text; GENERATING uses the regenerating text.
            val loadingMessage = if (state == UiRegenerationDialog.SYNCING) {
                stringResource(R.string.complete_round_sync_loading)
            } else {
                stringResource(R.string.transport_documents_regenerating)
            }

            ProgressDialog(
                message = loadingMessage,
            )
        }

        // The offline dialog has only an OK action, and OK and dismissal both close it through
        // onDismiss.
        UiRegenerationDialog.OFFLINE -> {
            val offlineMessage = stringResource(R.string.error_no_connection)

            AlertDialog(
                title = offlineMessage,
                confirmLabel = stringResource(R.string.ok),
                onDismiss = onDismiss,
                onConfirm = onDismiss,
            )
        }

        // Confirming or dismissing closes the dialog. The custom action sends RegenerateTapped
        // again, so another regeneration can be started directly from this failure state.
        UiRegenerationDialog.FAILED -> {
            AlertDialog(
                title = stringResource(R.string.error_something_went_wrong_desc),
                text = stringResource(R.string.error_something_went_wrong),
                confirmLabel = stringResource(R.string.ok),
                dismissLabel = stringResource(R.string.try_again),
                onDismiss = onDismiss,
                onConfirm = onDismiss,
                onCustomAction = { onEvent(UiEvent.RegenerateTapped) },
            )
        }
    }
}

/**
 * Wraps EmptyContent with a message and a single action button. The default label is resolved from
 * resources inside the composable, and callers override it, as the generating case does with
 * "refresh".
 */
@Composable
private fun ErrorMessageContent(
    message: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    retryLabel: String = stringResource(R.string.transport_documents_retry),
) {
    EmptyContent(
        modifier = modifier,
        text = message,
        content = {
            Button(
                label = retryLabel,
                onClick = onRetry,
            )
        },
    )
}
