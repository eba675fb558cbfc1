/*
 * Shows the detail screen for one charging stop and turns the user's taps into state changes and
 * navigation. ChargingStopDetailScreen gets the view model from Koin, keyed by stopName and
 * stopCode, then collects its screen state and its one-off navigation events. It passes a single
 * event dispatcher down to the scaffold, the content sections and the dialogs. The dispatcher,
 * onUiEvent at the end of the file, does one of three things: sends a navigation event, writes
 * dialogState, or calls updateChargingState. A successful charge must pass through two dialogs in
 * order: confirmation, then battery level, and only then is the stop marked CHARGED.
 */
package com.fenratro.feature.charging.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenratro.design.component.atom.Button
import com.fenratro.design.component.atom.ButtonStyle
import com.fenratro.design.component.atom.ButtonTone
import com.fenratro.design.component.atom.Divider
import com.fenratro.design.component.atom.IconButton
import com.fenratro.design.component.atom.IconButtonSize
import com.fenratro.design.component.atom.Text
import com.fenratro.design.component.atom.formatTime
import com.fenratro.design.component.molecule.labeledValue
import com.fenratro.design.component.organism.AlertDialog
import com.fenratro.design.component.organism.AlertDialogActions
import com.fenratro.design.icon.DrawIcon
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.feature.about.ui.AboutToolbarLambda
import com.fenratro.feature.charging.domain.model.ChargingState
import com.fenratro.feature.charging.presentation.ChargingStopDetailScreenState
import com.fenratro.feature.charging.presentation.ChargingStopDetailViewModel
import com.fenratro.feature.charging.presentation.NavigationEvent
import com.fenratro.feature.charging.presentation.UiChargingStop
import com.fenratro.feature.charging.presentation.UiChargingStopDialog
import com.fenratro.feature.charging.presentation.UiCoordinates
import com.fenratro.feature.charging.presentation.UiEvent
import com.fenratro.feature.charging.ui.components.BatteryLevelDialog
import com.fenratro.feature.charging.ui.components.ChargingStateBadge
import com.fenratro.library.formatting.formatCoordinates
import com.fenratro.mobile.R
import org.koin.core.parameter.parametersOf
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ChargingStopDetailScreen(
    stopName: String,
    stopCode: String,
    onBack: () -> Unit,
    onOpenNavigation: (targetCoordinates: UiCoordinates) -> Unit,
    modifier: Modifier = Modifier,
    model: ChargingStopDetailViewModel = koinViewModel { parametersOf(stopName, stopCode) }
) {
    // Collection is tied to the lifecycle, so the state only updates while the screen is at least
    // started.
    val state by model.screenState.collectAsStateWithLifecycle()
    // Keyed on model, so the event collection restarts only when the view model instance changes,
    // and it runs for as long as this composable stays in composition.
    LaunchedEffect(model) {
        model.events.collect { event ->
            when (event) {
                is NavigationEvent.OpenNavigation -> onOpenNavigation(event.coordinates)
                NavigationEvent.Back -> onBack()
            }
        }
    }

    ChargingStopScaffold(
        state = state,
        onEvent = remember(model) { model::onUiEvent },
        modifier = modifier
    )
}

@Composable
private fun ChargingStopScaffold(
    state: ChargingStopDetailScreenState,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        // AboutToolbarLambda kind 1 is the charging stop top bar with its back button.
        topBar = AboutToolbarLambda(onEvent, 1, 0) as @Composable () -> Unit,
        containerColor = FenratroTheme.colors.neutral.surface,
    ) { innerPadding ->
        state.chargingStop?.let {
            // Runs only once chargingStop is non-null; until then the body stays empty under the
            // top bar. innerPadding keeps the content clear of that bar.
            ChargingStopContent(it, onEvent, Modifier.padding(innerPadding))
        }
    }
    // Composed after the Scaffold, not inside its body, so a dialog can show even while
    // chargingStop is still null; a null dialog draws nothing.
    ChargingStopDialog(state.dialog, onEvent)
}

@Composable
internal fun ChargingStopContent(
    stop: UiChargingStop,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer column fills the height. The weighted inner column gets whatever space is left
    // after ChargingActions is measured, so the buttons stay pinned at the bottom while the
    // sections above scroll.
    Column(modifier = modifier.fillMaxHeight()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(end = 16.dp),
        ) {
            HeaderSection(stop)
            AddressSection(stop, onEvent)
            TimeWindowSection(stop)
        }
        ChargingActions(stop, onEvent)
    }
}

@Composable
internal fun ChargingActions(
    stop: UiChargingStop,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Both flags can be true at once, and every shown button has weight 1f, so they share the
        // width equally. For example, arrival alone spans the full row, while the two completion
        // buttons each take half of it minus the 16dp gap.
        if (stop.showArrivalAction) {
            Button(
                stringResource(R.string.arrived_at_location),
                { onEvent(UiEvent.ArrivedAtLocationTapped) },
                Modifier.weight(1f),
            )
        }
        if (stop.showCompletionActions) {
            // Failure goes straight to a state update with no dialog, unlike success, which first
            // asks for confirmation.
            Button(
                stringResource(R.string.charging_failed),
                { onEvent(UiEvent.ChargingFailedTapped) },
                Modifier.weight(1f),
                style = ButtonStyle.OutlinedNeutral,
                tone = ButtonTone.Negative,
            )
            Button(
                stringResource(R.string.charging_successful),
                { onEvent(UiEvent.ChargingSuccessfulTapped) },
                Modifier.weight(1f),
                tone = ButtonTone.Positive,
            )
        }
    }
}

@Composable
private fun ChargingStopDialog(dialog: UiChargingStopDialog?, onEvent: (UiEvent) -> Unit) {
    // Matches both enum values and null, so every dialog value is covered.
    when (dialog) {
        UiChargingStopDialog.COMPLETION_CONFIRMATION -> AlertDialog(
            title = null,
            text = stringResource(R.string.yes_continue_round),
            onConfirm = { onEvent(UiEvent.CompletionConfirmed) },
            onDismiss = { onEvent(UiEvent.DialogDismissed) },
            confirmLabel = stringResource(R.string.done_charging),
            dismissLabel = stringResource(R.string.no_keep_charging),
            actions = AlertDialogActions.Stacked,
        )

        // The level entered here reaches the view model as BatteryLevelSaved, and that is the only
        // path that sets CHARGED.
        UiChargingStopDialog.BATTERY_LEVEL -> BatteryLevelDialog(
            onDismiss = { onEvent(UiEvent.DialogDismissed) },
            onSave = { onEvent(UiEvent.BatteryLevelSaved(it)) },
        )

        null -> Unit
    }
}

@Composable
internal fun HeaderSection(stop: UiChargingStop, modifier: Modifier = Modifier) {
    // The icon is 48dp wide and the text column starts at 72dp. The dividers in the address and
    // time sections use the same 72dp start, so everything lines up with this column.
    Box(modifier = Modifier.padding(top = 24.dp)) {
        DrawIcon(
            R.drawable.design_ic_charging_stop,
            null,
            modifier = Modifier.width(48.dp).height(80.dp),
            tint = FenratroTheme.colors.neutral.icon,
        )
        Column(
            modifier = Modifier.padding(start = 72.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.charging_stop),
                    Modifier.weight(1f),
                    style = FenratroTheme.typography.headline
                )
                ChargingStateBadge(stop.state)
            }
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                labeledValue(
                    label = stringResource(R.string.round_name),
                    value = stop.roundName,
                    modifier = Modifier.weight(1f)
                )
                // A missing task id is shown as a dash.
                labeledValue(
                    label = stringResource(R.string.task_id),
                    value = stop.taskId ?: "-",
                    modifier = Modifier.weight(1f)
                )
            }
            Divider()
        }
    }
}

@Composable
private fun AddressSection(
    stop: UiChargingStop,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(horizontalAlignment = Alignment.Start) {
        Row {
            DrawIcon(
                R.drawable.design_ic_pin_24dp,
                null,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                tint = FenratroTheme.colors.neutral.icon,
            )
            // Falls back in order: the address text, then the formatted coordinates, then a dash.
            // With no address but coordinates present, the formatted latitude and longitude are
            // shown.
            labeledValue(
                label = stringResource(R.string.address),
                value = stop.address
                    ?: stop.coordinates?.let { it.latitude.formatCoordinates(it.longitude) }
                    ?: "-",
                modifier = Modifier.padding(start = 32.dp).weight(1f)
            )
            // Always sends AddressTapped. The handler only navigates when coordinates exist, so an
            // address shown without coordinates leads nowhere.
            IconButton(
                R.drawable.design_ic_direction_24dp,
                contentDescription = stringResource(R.string.navigate_to_address),
                onClick = { onEvent(UiEvent.AddressTapped) },
                modifier = Modifier.align(Alignment.CenterVertically),
                color = FenratroTheme.colors.brand.primary,
                size = IconButtonSize.Medium,
            )
        }
        Divider(modifier = Modifier.padding(start = 72.dp))
    }
}

@Composable
internal fun TimeWindowSection(stop: UiChargingStop, modifier: Modifier = Modifier) {
    Column(horizontalAlignment = Alignment.Start) {
        Row {
            DrawIcon(
                R.drawable.design_ic_time_24dp,
                null,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                tint = FenratroTheme.colors.neutral.icon,
            )
            // Both times are formatted separately and then inserted into the time_interval
            // resource as its two arguments.
            labeledValue(
                label = stringResource(R.string.time_window_of_availability),
                value = stringResource(
                    R.string.time_interval,
                    formatTime(stop.availableFrom),
                    formatTime(stop.availableUntil)
                ),
                modifier = Modifier.padding(start = 32.dp).weight(1f)
            )
        }
        Divider(modifier = Modifier.padding(start = 72.dp))
    }
}

/**
 * A private extension that reaches into the view model's eventChannel, screenState and dialogState
 * directly. Each UiEvent maps to exactly one branch, and the when has no else, so a new UiEvent
 * must get a branch here.
 */
private fun ChargingStopDetailViewModel.onUiEvent(event: UiEvent) {
    when (event) {
        // trySend returns at once without suspending. Its result is not checked here, so delivery
        // depends on the channel accepting the event at that moment.
        UiEvent.BackTapped -> eventChannel.trySend(NavigationEvent.Back)
        // Reads the state at tap time. A null stop or null coordinates sends nothing.
        UiEvent.AddressTapped -> screenState.value.chargingStop?.coordinates?.let {
            eventChannel.trySend(NavigationEvent.OpenNavigation(it))
        }
        // Arrival and failure both pass a null battery level; only the success path supplies one.
        UiEvent.ArrivedAtLocationTapped -> updateChargingState(ChargingState.IN_PROGRESS, null)
        UiEvent.ChargingFailedTapped -> updateChargingState(ChargingState.NOT_CHARGED, null)
        // Success does not change the charging state yet; it only opens the confirmation dialog.
        UiEvent.ChargingSuccessfulTapped -> dialogState.value = UiChargingStopDialog.COMPLETION_CONFIRMATION
        // Confirming swaps the confirmation dialog for the battery-level dialog in one write, so
        // the two are never shown together.
        UiEvent.CompletionConfirmed -> dialogState.value = UiChargingStopDialog.BATTERY_LEVEL
        is UiEvent.BatteryLevelSaved -> {
            // The dialog is closed first, then the state is set to CHARGED with the entered level.
            dialogState.value = null
            updateChargingState(ChargingState.CHARGED, batteryLevel = event.batteryLevel)
        }
        // Dismissing either dialog only closes it. Dismissing the battery dialog after confirming
        // leaves the charging state unchanged, so success has to be tapped again.
        UiEvent.DialogDismissed -> dialogState.value = null
    }
}
