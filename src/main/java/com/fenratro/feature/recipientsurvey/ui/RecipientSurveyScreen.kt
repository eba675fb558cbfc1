/*
 * Renders a multi-stage recipient survey as a Compose screen driven by RecipientSurveyViewModel.
 * RecipientSurveyScreen collects the view model's state flows and routes the current UiSurveyStage
 * to a metadata form, a signature body, or the generic status-and-actions content, all inside a
 * shared scaffold. Every user action becomes a UiEvent passed to model.onEvent, and the view model
 * answers through new state or a one-shot navigation event. The view model alone decides stage
 * transitions; these composables only read the stage they are given and report taps.
 */
package com.fenratro.feature.recipientsurvey.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import androidx.compose.ui.graphics.Color
import com.fenratro.design.component.atom.Button
import com.fenratro.design.component.atom.ButtonStyle
import com.fenratro.design.component.atom.Divider
import com.fenratro.design.component.atom.DividerThickness
import com.fenratro.design.component.atom.IconButton
import com.fenratro.design.component.atom.LinearProgressIndicator
import com.fenratro.design.component.atom.ProgressIndicator
import com.fenratro.design.component.atom.Text
import com.fenratro.design.component.organism.AlertDialog
import com.fenratro.design.component.organism.ProgressDialog
import com.fenratro.design.component.organism.TopAppBar
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.feature.recipientsurvey.domain.model.RecipientSurveyResult
import com.fenratro.feature.recipientsurvey.presentation.NavigationEvent
import com.fenratro.feature.recipientsurvey.presentation.RecipientSurveyViewModel
import com.fenratro.feature.recipientsurvey.presentation.UiEvent
import com.fenratro.feature.recipientsurvey.presentation.UiSurveyStage
import com.fenratro.library.signature.ui.SignaturePad
import com.fenratro.mobile.R
import com.fenratro.shared.metadata.ui.MetadataForm

@Composable
fun RecipientSurveyScreen(
    taskId: String,
    onBack: () -> Unit,
    onFinished: (RecipientSurveyResult) -> Unit,
    modifier: Modifier = Modifier,
    model: RecipientSurveyViewModel,
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below STARTED and resumes with the latest value.
    val state by model.screenState.collectAsStateWithLifecycle()
    val controllerState by model.formControllerState.collectAsStateWithLifecycle()
    val signatureState by model.signatureController.collectAsStateWithLifecycle()

    // Keyed on the model, so navigation collection starts once per view model instance and
    // restarts only if a different instance is passed. Each event is delivered to the caller's
    // callback, which owns leaving the screen.
    LaunchedEffect(model) {
        model.navigationEvents.collect { event ->
            when (event) {
                NavigationEvent.Back -> onBack()
                is NavigationEvent.Finished -> onFinished(event.result)
            }
        }
    }

    // The scaffold's title and progress bar depend on the stage. The content lambda receives the
    // weighted modifier, which each branch below forwards so its body fills the space under the
    // top bar.
    RecipientSurveyScaffold(
        stage = state.stage,
        onEvent = model::onEvent,
        modifier = modifier,
    ) { contentModifier ->
        when (state.stage) {
            // The Questions stage replaces the status content entirely. Closing the form reports
            // FormExited, and the view model picks the next stage.
            UiSurveyStage.Questions -> MetadataForm(
                controller = controllerState,
                closeLabel = stringResource(R.string.done),
                onClose = { model.onEvent(UiEvent.FormExited) },
                modifier = contentModifier,
            )

            is UiSurveyStage.Signature -> {
                // The explicit cast is needed because state is a delegated local, and Kotlin does
                // not smart-cast delegated properties even inside the is-branch.
                SignatureStageBody(
                    signature = state.stage as UiSurveyStage.Signature,
                    onEvent = model::onEvent,
                    drawSurface = { padModifier -> SignaturePad(signatureState, padModifier, Color.Black) },
                    modifier = contentModifier,
                )
            }

            else -> RecipientSurveyContent(
                stage = state.stage,
                isRefreshing = state.isRefreshing,
                onEvent = model::onEvent,
                modifier = contentModifier,
            )
        }
    }
}

@Composable
fun RecipientSurveyContent(
    stage: UiSurveyStage,
    isRefreshing: Boolean,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Stacks the stage body above the action buttons. The body takes all height the buttons leave
    // free, which keeps the buttons pinned to the bottom.
    Column(modifier = modifier) {
        BoxWithConstraints(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) {
            // Loading, Waiting, Offline, Error, Intro, Completed and Answered draw here; Questions
            // and Signature draw nothing in this function.
            RecipientSurveyStageContent(stage)
        }

        // safeDrawingPadding keeps the buttons clear of system bars and cutouts before the extra
        // 16dp is applied.
        RecipientSurveyActions(
            stage = stage,
            onEvent = onEvent,
            modifier = Modifier
                .fillMaxWidth()
                .safeDrawingPadding()
                .padding(16.dp),
        )
    }

    // The dialog is emitted after the Column, so it overlays the content. It covers both a refresh
    // and an answered survey whose result is still being stored.
    if (isRefreshing || (stage is UiSurveyStage.Answered && stage.isStoring)) {
        ProgressDialog(message = stringResource(R.string.loading_data))
    }

    // The back confirmation appears only for an answered survey. Its two buttons report
    // BackConfirmed or BackDialogDismissed through onEvent.
    if (stage is UiSurveyStage.Answered && stage.isConfirmingBack) {
        AlertDialog(
            title = stringResource(R.string.recipient_survey_back_title),
            text = stringResource(R.string.recipient_survey_back_message),
            confirmLabel = stringResource(R.string.recipient_survey_back_confirm),
            dismissLabel = stringResource(R.string.cancel),
            onConfirm = { onEvent(UiEvent.BackConfirmed) },
            onDismiss = { onEvent(UiEvent.BackDialogDismissed) },
        )
    }
}

/**
 * Shared frame for every stage. The top bar's back button always sends UiEvent.BackTapped, and the
 * content lambda receives the modifier that sizes it.
 */
@Composable
fun RecipientSurveyScaffold(
    stage: UiSurveyStage,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier,
    content: @Composable (Modifier) -> Unit,
) {
    // Fills the whole available area with the neutral background. The remaining height below the
    // bar is handed to content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FenratroTheme.colors.neutral.background),
    ) {
        TopAppBar(
            title = stringResource(
                when (stage) {
                    // Intro and Questions share one title, Signature has its own, and Loading,
                    // Waiting, Offline, Error, Completed and Answered fall to the general survey
                    // title.
                    UiSurveyStage.Intro, UiSurveyStage.Questions -> R.string.recipient_survey_questions_title
                    is UiSurveyStage.Signature -> R.string.signature
                    else -> R.string.recipient_survey_title
                },
            ),
            navigationIcon = {
                IconButton(
                    iconId = R.drawable.ic_arrow_back,
                    contentDescription = stringResource(R.string.app_toolbar_back),
                    onClick = { onEvent(UiEvent.BackTapped) },
                )
            },
        )
        // The signature stage shows no divider or progress bar. For every other stage the bar is
        // drawn at a fixed value of 1f, so it always appears full.
        if (stage !is UiSurveyStage.Signature) {
            Divider(thickness = DividerThickness.Hairline)
            LinearProgressIndicator(progress = 1f)
        }
        // weight(1f) is valid only because this call sits in the Column's scope, and it gives
        // content the height left after the bar and indicator.
        content(
            Modifier
                .weight(1f)
                .fillMaxWidth(),
        )
    }
}

@Composable
fun RecipientSurveyStageContent(
    stage: UiSurveyStage,
) {
    // Maps each stage to at most one StatusMessage. Only Loading uses a spinner instead, and
    // Questions and Signature emit nothing.
    when (stage) {
        UiSurveyStage.Loading -> {
            ProgressIndicator()
        }

        UiSurveyStage.Waiting -> {
            StatusMessage(
                title = stringResource(R.string.recipient_survey_waiting_title),
                message = stringResource(R.string.recipient_survey_waiting_description),
            )
        }

        UiSurveyStage.Offline -> {
            StatusMessage(
                title = stringResource(R.string.no_internet_connection),
                message = stringResource(R.string.no_internet_connection_message),
            )
        }

        // Error passes only a message, so StatusMessage draws a single text without title or icon.
        UiSurveyStage.Error -> {
            StatusMessage(
                message = stringResource(R.string.recipient_survey_error),
            )
        }

        UiSurveyStage.Intro -> {
            StatusMessage(
                title = stringResource(R.string.recipient_survey_intro_title),
                message = stringResource(R.string.recipient_survey_intro_description),
            )
        }

        // These two stages are routed to MetadataForm and SignatureStageBody by
        // RecipientSurveyScreen, so they never reach this function from there.
        UiSurveyStage.Questions,
        is UiSurveyStage.Signature,
        -> Unit

        UiSurveyStage.Completed, is UiSurveyStage.Answered -> {
            // A failed store on an answered survey shows the short error text with no icon.
            // Completed, or Answered without a store failure, shows the completion image and
            // message.
            if (stage is UiSurveyStage.Answered && stage.isStoreFailed) {
                StatusMessage(
                    message = stringResource(R.string.error_parsing_short),
                )
            } else {
                StatusMessage(
                    iconRes = R.drawable.img_recipient_survey_completed,
                    message = stringResource(R.string.recipient_survey_completed),
                )
            }
        }
    }
}

@Composable
fun RecipientSurveyActions(
    stage: UiSurveyStage,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier,
) {
    // Chooses the buttons under the stage body. Loading, Questions and Signature get none.
    when (stage) {
        UiSurveyStage.Intro -> {
            Button(
                label = stringResource(R.string.recipient_survey_start),
                onClick = { onEvent(UiEvent.StartTapped) },
                style = ButtonStyle.Filled,
                modifier = modifier,
            )
        }

        // The three non-success states share one layout: Refresh (filled) over Skip (outlined),
        // each full width and 16dp apart, sending RefreshTapped and SkipTapped.
        UiSurveyStage.Waiting,
        UiSurveyStage.Offline,
        UiSurveyStage.Error,
        -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Button(
                    label = stringResource(R.string.recipient_survey_refresh),
                    onClick = { onEvent(UiEvent.RefreshTapped) },
                    style = ButtonStyle.Filled,
                    modifier = Modifier.fillMaxWidth(),
                )
                Button(
                    label = stringResource(R.string.recipient_survey_skip),
                    onClick = { onEvent(UiEvent.SkipTapped) },
                    style = ButtonStyle.Outlined,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

        // Completed and Answered both send ConfirmTapped. The view model tells the two stages apart.
        UiSurveyStage.Completed -> {
            Button(
                label = stringResource(R.string.confirm),
                onClick = { onEvent(UiEvent.ConfirmTapped) },
                style = ButtonStyle.Filled,
                modifier = modifier,
            )
        }

        is UiSurveyStage.Answered -> {
            Button(
                label = stringResource(R.string.confirm),
                onClick = { onEvent(UiEvent.ConfirmTapped) },
                style = ButtonStyle.Filled,
                modifier = modifier,
            )
        }

        UiSurveyStage.Questions,
        is UiSurveyStage.Signature,
        UiSurveyStage.Loading,
        -> Unit
    }
}

@Composable
fun StatusMessage(
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    title: String? = null,
    message: String? = null,
) {
    // Each of icon, title and message is drawn only when non-null, so callers omit parts by
    // leaving them null. Intro, for example, yields a headline over body text with no image.
    Column(
        modifier = Modifier.padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (iconRes != null) {
            // The modifier argument is applied to the image alone, plus a 7dp bottom gap, rather
            // than to the Column.
            Image(
                modifier = modifier.padding(bottom = 7.dp),
                painter = painterResource(id = iconRes),
                contentDescription = null,
            )
        }

        if (title != null) {
            // The title uses the headline style and primary text color, centred, to stand above
            // the secondary-colored body message.
            Text(
                text = title,
                textAlign = TextAlign.Center,
                color = FenratroTheme.colors.neutral.textPrimary,
                style = FenratroTheme.typography.headline,
            )
        }

        if (message != null) {
            Text(
                text = message,
                textAlign = TextAlign.Center,
                color = FenratroTheme.colors.neutral.textSecondary,
                style = FenratroTheme.typography.body,
            )
        }
    }
}
