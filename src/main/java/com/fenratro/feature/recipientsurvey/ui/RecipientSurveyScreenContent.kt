/*
 * Picks which UI to draw for the recipient survey from the current stage in the screen state. The
 * question stage shows the metadata form, the signature stage shows the signature body drawn with
 * the current signature controller, and any other stage goes to the general survey content with
 * the refresh flag. Every branch sends its user events to the view model's onEvent. The class
 * keeps State holders rather than values, so reading them inside invoke makes Compose recompose
 * when they change.
 */
package com.fenratro.feature.recipientsurvey.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fenratro.feature.recipientsurvey.presentation.RecipientSurveyScreenState
import com.fenratro.feature.recipientsurvey.presentation.RecipientSurveyViewModel
import com.fenratro.feature.recipientsurvey.presentation.UiEvent
import com.fenratro.feature.recipientsurvey.presentation.UiSurveyStage
import com.fenratro.library.signature.SignatureController
import com.fenratro.library.signature.ui.SignaturePad
import com.fenratro.mobile.R
import com.fenratro.shared.metadata.presentation.MetadataFormController
import com.fenratro.shared.metadata.ui.MetadataForm
import androidx.compose.ui.graphics.Color

internal class RecipientSurveyScreenContent(
    private val viewModel: RecipientSurveyViewModel,
    private val screenState: State<RecipientSurveyScreenState>,
    private val metadataControllerState: State<MetadataFormController>,
    private val signatureState: State<SignatureController>,
) {

    @Composable
    operator fun invoke(modifier: Modifier) {
        // The stage is read once, and the Signature branch relies on this local val for its smart
        // cast.
        val stage = screenState.value.stage
        when {
            // Questions is compared by equality, so it must be a single value rather than a class
            // with fields.
            stage == UiSurveyStage.Questions -> MetadataForm(
                controller = metadataControllerState.value,
                closeLabel = stringResource(id = R.string.done),
                onClose = { viewModel.onEvent(UiEvent.FormExited) },
                modifier = modifier,
            )

            // The stage is passed on already cast. The pad is drawn in black with whatever
            // controller the state holds at that moment.
            stage is UiSurveyStage.Signature -> SignatureStageBody(
                signature = stage,
                onEvent = viewModel::onEvent,
                drawSurface = { padModifier -> SignaturePad(signatureState.value, padModifier, Color.Black) },
                modifier = modifier,
            )

            else -> RecipientSurveyContent(
                stage = stage,
                isRefreshing = screenState.value.isRefreshing,
                onEvent = viewModel::onEvent,
                modifier = modifier,
            )
        }
    }
}
