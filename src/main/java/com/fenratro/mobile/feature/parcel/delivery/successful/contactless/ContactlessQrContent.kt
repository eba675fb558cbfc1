/*
 * Draws the contactless QR screen for a delivery step inside a full-size Box. The parcel id comes
 * from the fragment's shared view model, and the progress comes from the step states. The back,
 * confirm and skip callbacks are action objects bound to the fragment. Reading the State values
 * here makes the content recompose when they change.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.contactless

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.fenratro.design.component.organism.LoadingOverlay
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.shared.contactless.presentation.UiCodePurpose
import com.fenratro.shared.contactless.ui.ContactlessQrScreen

/**
 * Compose content for the contactless QR code screen.
 *
 * @property fragment The hosting fragment.
 * @property currentStep The current code step.
 * @property totalSteps The total number of code steps.
 * @property isLoading Whether the screen is in a loading state.
 */
class ContactlessQrContent(
    private val fragment: ContactlessQrCodeFragment,
    private val currentStep: State<Int?>,
    private val totalSteps: State<Int?>,
    private val isLoading: State<Boolean?>,
) {
    /**
     * Renders the contactless QR content.
     */
    @Composable
    fun Content() {
        Box(modifier = Modifier.fillMaxSize()) {
            // Both the driver and the collection point manager user types supply their parcelId,
            // which becomes the screen's name.
            val parcelId = when (val userType = fragment.successfulSharedViewModel.userType) {
                is ParcelDeliveryRouterFragment.UserType.Driver -> userType.parcelId
                is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> userType.parcelId
            }
            val purpose = UiCodePurpose.DELIVERY
            val steps = currentStep.value
            val total = totalSteps.value
            // Progress is null when either count is unknown or the total is zero, so no division
            // by zero happens; for example, step 2 of 4 gives 0.5.
            val progress = if (steps == null || total == null || total == 0) {
                null
            } else {
                steps.toFloat() / total.toFloat()
            }
            // remember keyed on fragment keeps the same action instances across recompositions and
            // builds new ones only when the fragment changes.
            val onBackRequested = remember(fragment) { ContactlessQrCodeBackAction(fragment) }
            val onConfirmed = remember(fragment) { ContactlessQrCodeConfirmAction(fragment) }
            val onSkipped = remember(fragment) { ContactlessQrCodeSkipAction(fragment) }

            ContactlessQrScreen(
                name = parcelId,
                purpose = purpose,
                progress = progress,
                onBack = onBackRequested,
                onConfirmed = onConfirmed,
                onSkipped = onSkipped,
            )
            // A null loading value counts as not loading; the overlay follows the screen inside
            // the Box, so it draws on top of it.
            if (isLoading.value == true) {
                LoadingOverlay()
            }
        }
    }
}
