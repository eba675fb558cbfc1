/*
 * Routes values from the reason selection screen's observed data to that screen's UI, choosing the
 * handler by the fixed mode given at construction. Mode 0 shows or dismisses a loading dialog kept
 * in the fragment's alertDialog field. Mode 1 copies the captured image URI into the view model.
 * Other modes unwrap a one-shot view model event and turn it into an error display, dialog,
 * snackbar or navigation.
 */
package com.fenratro.mobile.shared.reason.selection

import androidx.navigation.fragment.findNavController

import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.displayErrorDialog
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.showLoadingDialog
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource

/**
 * Observer for the reason selection screen: [mode] 0 toggles the image processing dialog,
 * 1 handles a taken failed delivery image, any other value handles view model events.
 */
class ReasonSelectionObserver(
    private val fragment: ReasonSelectionFragment,
    private val mode: Int
) : (Any) -> Unit {
    /**
     * The value is cast without checks, so it must be a Boolean for modes 0 and 1 and a Consumable
     * of Event otherwise; any other type throws ClassCastException.
     */
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                fragment.apply {
                    // True opens the dialog and false closes it, so a true followed by a false
                    // shows the dialog and then removes it.
                    if (value as Boolean) {
                        // The dialog is stored on the fragment so that a later false can dismiss
                        // it, styled by the current theme value.
                        alertDialog = showLoadingDialog(
                            getString(R.string.processing_image),
                            reasonSelectionViewModel.themeState.value,
                            null
                        )
                    } else {
                        // The safe call does nothing when no dialog was ever shown.
                        alertDialog?.dismiss()
                    }
                }
            }
            1 -> {
                // Only true is acted on; false leaves the image URI unchanged.
                if (value as Boolean) {
                    val viewModel = fragment.reasonSelectionViewModel
                    // The URI is read from the fragment's capture state provider when this value
                    // arrives.
                    val uri = fragment.imageCaptureStateProvider.uri
                    (viewModel.logService as FenratroLogService)
                        .logDebug("ReasonSelectionViewModel", "[MOB-2633] onFailedDeliveryImageTaken()")
                    // LiveData.value requires the main thread, which holds when this is called by
                    // a LiveData observer.
                    viewModel.imageUriData.value = uri
                }
            }
            else -> {
                // The event is cast to a nullable Event, so a null from consume matches no branch
                // and reaches the final else.
                when (val event = (value as Consumable<*>).consume() as ReasonSelectionViewModelDelegate.Event?) {
                    is ReasonSelectionViewModelDelegate.Event.ShowError -> {
                        fragment.showError(event.error)
                    }
                    is ReasonSelectionViewModelDelegate.Event.DisplayTransitionErrorDialog -> {
                        // The dialog is skipped once the fragment's state has been saved.
                        if (!fragment.isStateSaved) {
                            // Dismissing the dialog runs navigateUp, which leaves this screen.
                            fragment.displayErrorDialog(
                                event.message,
                                { fragment.findNavController().navigateUp() },
                                fragment.reasonSelectionViewModel.themeState.value
                            )
                        }
                    }
                    ReasonSelectionViewModelDelegate.Event.NavigateToSuccessfulComplete -> {
                        // This goes through plain navigate, while the branch below goes through
                        // safeNavigate.
                        fragment.findNavController().navigate(R.id.action_global_successfulCompleteFragment)
                    }
                    is ReasonSelectionViewModelDelegate.Event.NavigateToRoundCompleteMetadata -> {
                        // The end parameters (reason, image, custom text) go to the round end screen.
                        fragment.findNavController().safeNavigate(
                            MainDirections.openRoundEndAdditionalInfoFragment(event.params)
                        )
                    }
                    is ReasonSelectionViewModelDelegate.Event.ScanHub -> {
                        // Opens the barcode scanner with the scan hub title string and true as its
                        // second argument.
                        fragment.a().navigate(
                            MainDirections.openBarcodeScannerFragment(fragment.getString(R.string.scan_hub), true)
                        )
                    }
                    is ReasonSelectionViewModelDelegate.Event.WrongScannedHubError -> {
                        // Only a snackbar is shown here; no navigation happens.
                        fragment.showSnackBarFromResource(R.string.wrong_hub_error)
                    }
                    else -> Unit
                }
            }
        }
    }

}
