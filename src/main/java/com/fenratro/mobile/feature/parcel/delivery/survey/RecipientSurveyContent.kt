/*
 * Shows the recipient survey screen in a full-size box. Its back and finish callbacks go to the
 * hosting fragment, and its view model comes from that fragment. A loading overlay is drawn on top
 * when the given state holds true.
 */
package com.fenratro.mobile.feature.parcel.delivery.survey

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.fenratro.design.component.organism.LoadingOverlay
import com.fenratro.feature.recipientsurvey.ui.RecipientSurveyScreen

@Composable
internal fun LoadingContent(fragment: RecipientSurveyFragment, state: State<Boolean?>) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        val parcelId = fragment.deliverySharedViewModel.userType.parcelId

        // Keying remember on the fragment keeps the same bound reference across recompositions,
        // and makes a new one only if a different fragment instance is passed.
        val onLeave = remember(fragment) { fragment::leaveStep }

        val onStepFinished = remember(fragment) { fragment::onStepFinished }

        RecipientSurveyScreen(
            taskId = parcelId,
            onBack = onLeave,
            onFinished = onStepFinished,
            model = fragment.recipientSurveyViewModel
        )

        // Null and false both count as not loading, so the overlay appears only for an explicit
        // true.
        val isLoading = state.value == true
        if ( isLoading ) {
            LoadingOverlay()
        }
    }
}
