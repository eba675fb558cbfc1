/*
 * Renders the about screen. AppDetailsScreen obtains the view model from Koin, collects its state
 * and navigation events, and passes the state to the stateless AppDetailsContent. Content draws a
 * top bar with a back icon, then a scrollable column of labelled rows grouped under SectionTitle
 * headings. Back taps go out as UiEvent to the view model and come back as NavigationEvent, which
 * calls onBack.
 */
package com.fenratro.feature.about.ui

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenratro.design.component.atom.Divider
import com.fenratro.design.component.atom.Text
import com.fenratro.design.component.molecule.labeledValue
import com.fenratro.design.component.organism.TopAppBar
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.feature.about.presentation.AppDetailsScreenState
import com.fenratro.feature.about.presentation.AppDetailsViewModel
import com.fenratro.feature.about.presentation.NavigationEvent
import com.fenratro.feature.about.presentation.UiEvent
import com.fenratro.mobile.R
import org.koin.compose.viewmodel.koinViewModel

/**
 * Holds no state of its own; it shows only what state carries and reports actions through onEvent.
 */
@Composable
fun AppDetailsContent(
    state: AppDetailsScreenState,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .fillMaxSize()
            .background(
                color = FenratroTheme.colors.neutral.background,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = stringResource(R.string.app_version),
            // AboutToolbarLambda kind 0 is the back button sending UiEvent.BackTapped.
            navigationIcon = AboutToolbarLambda(onEvent, 0, 0) as @Composable () -> Unit
        )

        // navigationBarsPadding keeps the last rows above the system navigation bar. Scroll is
        // applied before both paddings, so the padding scrolls along with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
                .padding(horizontal = 16.dp),
        ) {
            SectionTitle(
                stringResource(R.string.environment)
            )
            labeledValue(
                label = stringResource(R.string.app_environment),
                value = state.environment,
            )

            SectionTitle(
                stringResource(R.string.app)
            )
            // Model and OS are read from Build here, not from state.model and state.osVersion, so
            // changing those state fields does not change these rows.
            labeledValue(
                label = stringResource(R.string.app_model),
                value = Build.MODEL,
            )
            Divider()
            // Platform is a fixed string resource, not a value read at runtime.
            labeledValue(
                label = stringResource(R.string.app_platform),
                value = stringResource(R.string.platform),
            )
            Divider()
            labeledValue(
                label = stringResource(R.string.app_os),
                value = Build.VERSION.RELEASE,
            )
            Divider()
            // state.build comes from the view model's literal, for example 1.14.1 (1014002).
            labeledValue(
                label = stringResource(R.string.app_build),
                value = state.build
            )
        }
    }
}

/**
 * koinViewModel resolves the view model from Koin, scoped to the current ViewModelStoreOwner, so
 * the same instance survives recomposition and configuration changes.
 */
@Composable
fun AppDetailsScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AppDetailsViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED and resumes from the StateFlow's
    // current value.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on viewModel, so collection restarts only if the instance changes. Events sent while
    // nothing is collecting wait in the channel buffer.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect {
            when (it) {
                NavigationEvent.Back -> onBack()
            }
        }
    }

    AppDetailsContent(
        state,
        onEvent = viewModel::onUiEvent,
        modifier = modifier,
    )
}

/**
 * Heading for a group of rows; the 24dp top padding separates it from the row above.
 */
@Composable
fun SectionTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        style = FenratroTheme.typography.headline
    )
}
