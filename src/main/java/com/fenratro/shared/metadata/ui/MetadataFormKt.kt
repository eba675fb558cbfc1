/*
 * Renders a metadata form as a sequence of pages, with one visible field on each page.
 * MetadataForm accepts the controller only if it is a MetadataFormBinding. It collects that
 * binding's uiState with lifecycle awareness and passes events back through binding::onEvent. A
 * condition evaluator is attached to the binding only while the state reports conditions. The
 * shown pager code never changes the page itself: the page follows state.currentPage, so moving
 * forward means sending NextTapped and waiting for the controller to update that index.
 */
@file:JvmName("MetadataFormKt")

package com.fenratro.shared.metadata.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenratro.design.component.atom.Button
import com.fenratro.design.component.atom.ButtonStyle
import com.fenratro.design.component.atom.ProgressIndicator
import com.fenratro.design.component.atom.formatNumber
import com.fenratro.design.component.molecule.labeledProgressIndicator
import com.fenratro.design.foundation.Spacing
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.mobile.R
import com.fenratro.shared.metadata.presentation.ConditionEvaluatorFactory
import com.fenratro.shared.metadata.presentation.FormEvent
import com.fenratro.shared.metadata.presentation.MetadataFormBinding
import com.fenratro.shared.metadata.presentation.MetadataFormController
import com.fenratro.shared.metadata.presentation.MetadataFormLayout
import com.fenratro.shared.metadata.presentation.MetadataFormUiState
import com.fenratro.shared.metadata.presentation.UiMetadataField
import org.koin.compose.currentKoinScope

@Composable
fun MetadataForm(
    controller: MetadataFormController,
    closeLabel: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // If the controller is not a binding, the function returns before composing anything, so
    // nothing is shown.
    val binding = controller as? MetadataFormBinding ?: return
    val uiState by binding.uiState.collectAsStateWithLifecycle()
    // When hasConditions turns false, the effect leaves composition and its onDispose detaches and
    // closes the evaluator.
    if (uiState.hasConditions) {
        ConditionEvaluatorEffect(binding)
    }
    MetadataFormContent(
        state = uiState,
        layout = MetadataFormLayout.PAGED,
        closeLabel = closeLabel,
        onEvent = binding::onEvent,
        onClose = onClose,
        modifier = modifier,
    )
}

@Composable
internal fun MetadataFormContent(
    state: MetadataFormUiState,
    layout: MetadataFormLayout,
    closeLabel: String,
    onEvent: (FormEvent) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Loading is checked first, so a loading state hides the form whatever the layout is.
    when {
        state.isLoading -> LoadingIndicator(modifier.fillMaxSize())
        layout == MetadataFormLayout.PAGED -> PagedForm(state, closeLabel, onEvent, onClose, modifier)
    }
}

/**
 * Keeps a condition evaluator attached to [binding] while it is in composition and closes it on dispose.
 */
@Composable
private fun ConditionEvaluatorEffect(binding: MetadataFormBinding) {
    val koin = currentKoinScope()
    // Keying on the Koin scope resolves the factory once per scope rather than on every
    // recomposition.
    val conditionEvaluatorFactory = remember(koin) { koin.get<ConditionEvaluatorFactory>() }
    val context = LocalContext.current
    // If the binding, factory or context changes, the old evaluator is disposed and a new one is
    // created for the new keys.
    DisposableEffect(binding, conditionEvaluatorFactory, context) {
        val evaluator = conditionEvaluatorFactory.create(context)
        binding.pendingValues.value = evaluator
        onDispose {
            // Only detach if no newer evaluator has replaced this one.
            binding.pendingValues.compareAndSet(evaluator, null)
            // The binding is detached before the evaluator is closed, so its slot is cleared first
            // when it still points at this instance.
            evaluator.close()
        }
    }
}

@Composable
internal fun PagedForm(
    state: MetadataFormUiState,
    closeLabel: String,
    onEvent: (FormEvent) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = FenratroTheme.spacing
    // initialPage is read only when the pager state is first created; the LaunchedEffect below
    // applies later page changes. The page count lambda follows the current visibleFields size.
    val pagerState = rememberPagerState(initialPage = state.currentPage) { state.visibleFields.size }
    val focusManager = LocalFocusManager.current
    // Runs on first composition and on every currentPage change. Focus is cleared before the
    // animated scroll so the previous page's input does not keep focus.
    LaunchedEffect(state.currentPage) {
        focusManager.clearFocus()
        pagerState.animateScrollToPage(state.currentPage)
    }
    Column(modifier.fillMaxSize().imePadding()) {
        // Example: on currentPage 1 with 4 visible fields, the text gets 2 and 4 and the progress
        // is 0.5.
        labeledProgressIndicator(
            text = stringResource(
                R.string.metadata_form_page_indicator,
                formatNumber(state.currentPage + 1L),
                formatNumber(state.visibleFields.size.toLong()),
            ),
            progress = if (state.visibleFields.isEmpty()) {
                // Without this branch, an empty field list would divide by a zero count.
                0f
            } else {
                (state.currentPage + 1f) / state.visibleFields.size
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.large, vertical = spacing.medium),
        )
        // While advancing, the pager is swapped for a loading indicator that takes the same
        // weighted space, and Next is disabled.
        if (state.isAdvancing) {
            LoadingIndicator(Modifier.fillMaxWidth().weight(1f))
        } else {
            // Each page is keyed by its field name, so a page's state stays with its field when
            // the visible list changes. The pager needs these names to be distinct.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalAlignment = Alignment.Top,
                // Pages only change through the navigation buttons.
                userScrollEnabled = false,
                key = { page -> state.visibleFields[page].name },
                pageContent = { page ->
                    MetadataField(
                        field = state.visibleFields[page],
                        spacing = spacing,
                        onEvent = onEvent,
                    )
                },
            )
        }
        // lastIndex is -1 for an empty list, so page 0 of an empty form is not treated as the last
        // page. On the last page the button only changes its label: it still sends NextTapped, and
        // onClose is not called.
        val isLastPage = state.currentPage == state.visibleFields.lastIndex
        NavigationButtons(
            nextLabel = if (isLastPage) closeLabel else stringResource(R.string.metadata_form_next),
            nextEnabled = !state.isAdvancing,
            onCancel = onClose,
            onNext = { onEvent(FormEvent.NextTapped) },
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(spacing.medium),
        )
    }
}

/**
 * One page of the form: the field's input, its entered values sent to [onEvent] as the matching
 * [FormEvent].
 */
@Composable
private fun MetadataField(
    field: UiMetadataField,
    spacing: Spacing,
    onEvent: (FormEvent) -> Unit,
) {
    // Keying on field and onEvent keeps the same callback across recompositions. The casts expect
    // the input to report a value of the type that matches the field kind, and a mismatched type
    // throws. A Selection with a null value sends nothing.
    val onValueChange: (Any?) -> Unit = remember(field, onEvent) {
        { value ->
            when (field) {
                is UiMetadataField.Text -> onEvent(FormEvent.TextChanged(field.name, value as String))
                is UiMetadataField.Number -> onEvent(FormEvent.NumberChanged(field.name, value as String))
                is UiMetadataField.YesNo -> onEvent(FormEvent.YesNoSelected(field.name, value as Boolean))
                // Choices send back the field with the picked option as its value.
                is UiMetadataField.Selection ->
                    (value as UiMetadataField.Selection).value?.let { onEvent(FormEvent.OptionSelected(field.name, it)) }
            }
        }
    }
    // The field scrolls within its own page, because pager pages are limited to the weighted
    // height.
    MetadataFieldInput(
        field = field,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(spacing.medium),
        compact = true,
    )
}

@Composable
internal fun NavigationButtons(
    nextLabel: String,
    nextEnabled: Boolean,
    onCancel: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = FenratroTheme.spacing
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(spacing.extraSmall), verticalAlignment = Alignment.Top) {
        // The back button calls onCancel and sends no page-back event.
        Button(
            label = stringResource(R.string.metadata_form_back),
            style = ButtonStyle.Outlined,
            modifier = Modifier.weight(1f),
            onClick = onCancel,
        )
        // Both buttons have weight 1f, so they split the row equally, separated by the extraSmall
        // gap.
        Button(
            label = nextLabel,
            style = ButtonStyle.Filled,
            modifier = Modifier.weight(1f),
            enabled = nextEnabled,
            onClick = onNext,
        )
    }
}

/**
 * The indicator is centered within whatever size the caller's modifier gives it.
 */
@Composable
internal fun LoadingIndicator(modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        ProgressIndicator()
    }
}
