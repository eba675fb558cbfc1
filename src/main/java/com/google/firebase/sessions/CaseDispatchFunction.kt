/*
 * Packs many small lambda bodies into one class that implements Function1, so each call site
 * builds an instance with a case number and the single value its body uses. When invoke runs, the
 * case number picks a branch, captured is cast to the type that branch expects, and arg is cast to
 * the lambda's parameter type. The branches cover several kinds of work: filter predicates over
 * parcel items, Compose semantics and drawing callbacks, scanner callbacks, fragment event
 * handlers and navigation option builders. Side-effect branches return Unit, and the rest return a
 * Boolean, a String or a map. Case 22 builds a case 23 instance to use as a removal test.
 */
package com.google.firebase.sessions

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.IntSize
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.ServiceType
import com.fenratro.core.model.Crate
import com.fenratro.core.model.Hub
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.ReturnedProduct
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.shared.extensions.isCompletedStatus
import com.fenratro.core.shared.extensions.isSuccessfulStatus
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsFailedUseCase
import com.fenratro.feature.recipientidentification.presentation.RecipientIdentificationViewModel
import com.fenratro.feature.recipientidentification.presentation.UiEvent
import com.fenratro.feature.transportdocument.presentation.UiQrCodeModules
import com.fenratro.library.scanner.camera.CameraPreview
import com.fenratro.library.scanner.controller.DefaultScannerController
import com.fenratro.library.scanner.ui.ScanArea
import com.fenratro.library.scanner.ui.cornerRadius
import com.fenratro.library.scanner.ui.frameColor
import com.fenratro.library.scanner.ui.overlayColor
import com.fenratro.library.scanner.ui.strokeWidth
import com.fenratro.mobile.CrateScannerFragmentBinding
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.ParcelDeliverySuccessfulDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.SignInWithPinBinding
import com.fenratro.mobile.feature.authentication.envswitcher.EnvironmentSwitcherBottomSheet
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinFragment
import com.fenratro.mobile.feature.authentication.pin.BiometricAuthCallback
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel
import com.fenratro.mobile.feature.authentication.resetpassword.ResetPasswordFragment
import com.fenratro.mobile.feature.authentication.resetpassword.ResetPasswordViewModel
import com.fenratro.mobile.feature.choice.ChoiceFragment
import com.fenratro.mobile.feature.crate.CrateScannerFragment
import com.fenratro.mobile.feature.crate.CrateScannerViewModel
import com.fenratro.mobile.feature.dashboard.hubs.HubsBottomSheet
import com.fenratro.mobile.feature.driver.mission.menu.RoundMenuBottomSheet
import com.fenratro.mobile.feature.driver.mission.menu.RoundMenuViewModel
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskFragment
import com.fenratro.mobile.feature.driver.mission.receive.DismissDialogClickListener
import com.fenratro.mobile.feature.driver.mission.receive.ForceAssignDialogClickListener
import com.fenratro.mobile.feature.driver.mission.receive.SecondDismissDialogClickListener
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskViewModel
import com.fenratro.mobile.feature.driver.mission.select.RoundSelectionFlowViewModel
import com.fenratro.mobile.feature.driver.mission.select.round.SelectRoundViewModel
import com.fenratro.mobile.feature.driver.mission.tasks.ModeSwitchPredicate
import com.fenratro.mobile.feature.driver.mission.tasks.TaskListUiModel
import com.fenratro.mobile.feature.driver.mission.tasks.TasksFromAllTheHubsFragment
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.comment.ParcelCompletionCommentFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.concerns.itemlist.ConcernsItemListFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.concerns.itemlist.ConcernsItemListViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog.ReturnedProductAmountDialogFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog.ReturnedProductAmountViewModel
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.mobile.feature.update.UpdateAppFragment
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ValidatorLiveData
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource
import com.fenratro.mobile.shared.extensions.toCrashInitialParams
import com.fenratro.mobile.shared.extensions.toInitialParams
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel
import com.fenratro.mobile.integration.HereSdkInitializer
import com.fenratro.mobile.shared.util.navigateByRole
import com.fenratro.scannercommon.ScanSource
import com.fenratro.shared.contactless.presentation.UiSkipReason
import kotlin.math.floor

/**
 * Each instance stands for one fixed lambda. The caseId and the captured value are set once and
 * never change, so one instance can be invoked any number of times with different arguments.
 */
class CaseDispatchFunction(
    val caseId: Int,
    val captured: Any?,
) : Function1<Any?, Any?> {
    /**
     * Any caseId not listed, such as 0 or 29, falls into the else branch. Each branch casts
     * captured and arg without checking, so a case number paired with the wrong captured type, or
     * an argument of the wrong type, throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            1 -> {
                val repository = captured as RoundRepository
                // Every round, re-read whenever one of the tables a round is built from changes.
                repository.localSource.getAllRounds()
            }

            // Predicate that is true while an item still counts as open. For a collection point
            // manager, open means the status is not completed. For anyone else, it means the
            // status is not successful.
            2 -> {
                val params = captured as SaveParcelDeliveryAsFailedUseCase.SaveParcelDeliveryFailedParams
                val item = arg as ParcelItem
                val status = item.status
                // A null status makes both safe calls yield null, which is not equal to true, so
                // the negation returns true. Items without a status are therefore kept as open.
                !(if (params.isCollectionPointManager) status?.isCompletedStatus() == true else status?.isSuccessfulStatus() == true)
            }

            // Maps a plain checked flag onto toggleable semantics, so accessibility services read
            // the element as on or off. This branch never produces ToggleableState.Indeterminate.
            3 -> {
                val checked = captured as Boolean
                val receiver = arg as SemanticsPropertyReceiver
                val state = if (checked) ToggleableState.On else ToggleableState.Off
                receiver.toggleableState = state
                Unit
            }

            // Forwards a skip reason picked in the UI to the view model as a Skipped event. The
            // view model decides what skipping means.
            4 -> {
                val model = captured as RecipientIdentificationViewModel
                val reason = arg as UiSkipReason
                model.onEvent(UiEvent.Skipped(reason))
                Unit
            }

            // Keyboard action callback that ignores its scope and only drops focus from whichever
            // element holds it.
            5 -> {
                val manager = captured as FocusManager
                arg as KeyboardActionScope
                manager.clearFocus()
                Unit
            }

            // Draws the QR code as black squares, centred in the canvas. The modules are read as a
            // row-major flat array of count by count booleans.
            6 -> {
                val modules = captured as UiQrCodeModules
                val scope = arg as DrawScope
                val minDimension = scope.size.minDimension
                val count = modules.size
                // Module size leaves a quiet zone of four modules on each side
                var moduleSize = floor(minDimension / (count + 8))
                // The clamp keeps each square at least one pixel wide when the canvas is small
                // compared with the module count.
                if (moduleSize < 1.0f) {
                    moduleSize = 1.0f
                }
                val codeSize = count * moduleSize
                // With the numbers above, (300 - 225) / 2 = 37.5, which floors to 37. Flooring the
                // offsets and the module size keeps the squares on whole pixels.
                val left = floor((scope.size.width - codeSize) / 2.0f)
                val top = floor((scope.size.height - codeSize) / 2.0f)
                for (row in 0 until count) {
                    for (column in 0 until count) {
                        // The index row * count + column walks the flat array one row at a time.
                        // Only true modules are drawn, so false modules keep whatever background
                        // lies under the canvas.
                        if (modules.modules[row * count + column]) {
                            scope.drawRect(
                                Color.Black,
                                Offset(column * moduleSize + left, row * moduleSize + top),
                                Size(moduleSize, moduleSize)
                            )
                        }
                    }
                }
                Unit
            }

            // Scanner callback that refreshes the last-scan time of the filter for the scan method
            // that produced the source. It does this only when that filter has already recorded a
            // code.
            7 -> {
                val controller = captured as DefaultScannerController
                val source = arg as ScanSource
                val gate = controller.deliveryGate
                // Any source handed in gives its scan method. getValue throws
                // NoSuchElementException when the gate has no filter for that scan method.
                val scanMethod = source.scanMethod
                val filter = gate.filters.getValue(scanMethod)
                // The time comes from the gate's own timeSource rather than the system clock, so
                // the gate decides which clock is used.
                val now = gate.timeSource()
                if (filter.lastCode != null) {
                    filter.lastTime = now
                }
                Unit
            }

            // Draws the scanner overlay over the camera preview. CENTER_FRAME gets a rounded
            // square window, and any other ScanArea uses the whole view as the window.
            8 -> {
                val area = captured as ScanArea
                val scope = arg as DrawScope
                val width = scope.size.width
                val height = scope.size.height
                // The centre frame is a square of 70% of the shorter side; the whole view has no frame.
                val areaWidth = if (area == ScanArea.CENTER_FRAME) minOf(width, height) * 0.7f else width
                // Example: on a 1080 by 1920 view, the centre frame is 0.7 * 1080 = 756 px square.
                // That gives left = (1080 - 756) / 2 = 162 and top = (1920 - 756) / 2 = 582. In
                // whole-view mode both offsets are 0.
                val areaHeight = if (area == ScanArea.CENTER_FRAME) minOf(width, height) * 0.7f else height
                val left = (width - areaWidth) / 2.0f
                val top = (height - areaHeight) / 2.0f
                val topLeft = Offset(left, top)
                val areaSize = Size(areaWidth + left - left, areaHeight + top - top)
                // cornerRadius and strokeWidth are Dp values from the scanner UI package. They are
                // converted inside the draw scope so they follow the screen density.
                val radius = with(scope) { cornerRadius.toPx() }
                val cornerRadius = CornerRadius(radius, radius)
                // Dims the whole preview, then cuts the scan area out of it and outlines it
                scope.drawRect(overlayColor)
                // Drawing with BlendMode.Clear erases the overlay pixels inside the rounded rect
                // instead of painting over them. For that reason it must come after the overlay
                // drawRect and before the frame stroke.
                scope.drawRoundRect(
                    color = Color.Transparent,
                    topLeft = topLeft,
                    size = areaSize,
                    cornerRadius = cornerRadius,
                    blendMode = BlendMode.Clear
                )
                val borderWidth = with(scope) { strokeWidth.toPx() }
                // The frame is a stroke on the same rect and radius as the cleared window, so the
                // outline lines up with the cut-out edge.
                scope.drawRoundRect(
                    color = frameColor,
                    topLeft = topLeft,
                    size = areaSize,
                    cornerRadius = cornerRadius,
                    style = Stroke(borderWidth)
                )
                Unit
            }

            // Passes each new view size in pixels to the camera preview.
            9 -> {
                val preview = captured as CameraPreview
                val size = arg as IntSize
                preview.onViewSizeChanged(size)
                Unit
            }

            // Applies the optional colour to the dialog. A null colour is passed through
            // unchanged.
            10 -> {
                val dialog = captured as AlertDialog
                val color = arg as String?
                dialog.applyDialogTint(color)
                Unit
            }

            11 -> {
                // Leaves the environment switcher sheet by running its navigation action to the
                // sign-in screen.
                val sheet = captured as EnvironmentSwitcherBottomSheet
                sheet.findNavController().navigate(R.id.action_environmentSwitcherBottomSheet_to_signInFragment)
                Unit
            }

            // Handles one event from the PIN sign-in view model. When consume yields null, or an
            // event not listed here, no branch matches and nothing happens.
            12 -> {
                val fragment = captured as SignInWithPinFragment
                val event = (arg as Consumable<*>).consume() as SignInWithPinViewModel.Event?
                if (event == SignInWithPinViewModel.Event.GoToBiometricAuth) {
                    val binding = DataBindingUtil.getBinding<SignInWithPinBinding>(fragment.requireView())
                    if (binding != null) {
                        val binding1 = DataBindingUtil.getBinding<SignInWithPinBinding>(fragment.requireView())
                        if (binding1 != null) {
                            // Results of canAuthenticate other than the four handled here cause no
                            // prompt and no message.
                            when (BiometricManager.from(fragment.requireContext()).canAuthenticate()) {
                                BiometricManager.BIOMETRIC_SUCCESS -> {
                                    val executor = ContextCompat.getMainExecutor(fragment.requireContext())
                                    // The callback gets the binding and the fragment, and the
                                    // prompt runs its callbacks on the main executor, so results
                                    // arrive on the UI thread.
                                    val callback = BiometricAuthCallback(binding, fragment)
                                    val prompt = BiometricPrompt(fragment, executor, callback)
                                    val promptInfo = BiometricPrompt.PromptInfo.Builder()
                                        .setTitle(fragment.resources.getString(R.string.biometric_prompt_title))
                                        .setSubtitle(fragment.resources.getString(R.string.biometric_prompt_detail))
                                        .setNegativeButtonText(fragment.resources.getString(R.string.cancel))
                                        .build()
                                    // The prompt has a negative button, which BiometricPrompt
                                    // requires when device credentials are not allowed.
                                    prompt.authenticate(promptInfo)
                                }

                                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                                    Snackbar.make(
                                        binding1.root,
                                        fragment.resources.getString(R.string.biometric_no_id_set_up),
                                        Snackbar.LENGTH_SHORT
                                    ).show()
                                }

                                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                                    Snackbar.make(
                                        binding1.root,
                                        fragment.resources.getString(R.string.biometric_not_supported),
                                        Snackbar.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                } else if (event == SignInWithPinViewModel.Event.GoToLoginWithEmail) {
                    val controller = fragment.a()
                    val options = navOptions {
                        // Popping up to and including the PIN screen removes it from the back
                        // stack, so going back from the email sign-in screen does not return to
                        // it.
                        popUpTo(R.id.signInWithPinFragment) { inclusive = true }
                    }
                    controller.navigate(R.id.signInFragment, bundleOf(), options)
                } else if (event == SignInWithPinViewModel.Event.TooManyFailedAttempts) {
                    // The snackbar is shown on the parent fragment before navigating away, so it
                    // can outlive the PIN screen that is about to be popped.
                    fragment.parentFragment?.showSnackBarFromResource(R.string.pin_disable_message)
                    val controller = fragment.a()
                    val options = navOptions {
                        popUpTo(R.id.signInWithPinFragment) { inclusive = true }
                    }
                    controller.navigate(R.id.signInFragment, bundleOf(), options)
                } else if (event is SignInWithPinViewModel.Event.GoToHome) {
                    val user = event.user
                    // Analytics and crash-report user parameters are set before navigation, so any
                    // events from the next screen carry this user's data.
                    fragment.analyticsService.setInitialParams(user.toInitialParams())
                    fragment.crashReportService.setUserParams(user.toCrashInitialParams())
                    HereSdkInitializer.dispose()
                    // The second argument is passed as true. Its meaning depends on
                    // navigateByRole.
                    fragment.navigateByRole(user, true)
                } else if (event is SignInWithPinViewModel.Event.GoToProfile) {
                    fragment.findNavController().popBackStack()
                } else if (event == SignInWithPinViewModel.Event.PinConfirmationError) {
                    fragment.parentFragment?.showSnackBarFromResource(R.string.pin_confirmation_error)
                    // After a mismatch the user goes back to entering a new PIN, not to
                    // confirmation, so both entries start over.
                    fragment.showScreen(SignInWithPinViewModel.ScreenType.NewPin)
                } else if (event == SignInWithPinViewModel.Event.PinAlreadyTaken) {
                    fragment.showSnackBarFromResource(R.string.pin_already_taken)
                } else if (event is SignInWithPinViewModel.Event.GoToPinConfirmation) {
                    val pin = event.firstPin
                    // The first PIN travels inside the ConfirmPin screen type, so the confirm
                    // screen can compare the second entry with it.
                    fragment.showScreen(SignInWithPinViewModel.ScreenType.ConfirmPin(pin))
                } else if (event is SignInWithPinViewModel.Event.ShowError) {
                    fragment.showError(event.error)
                } else if (event is SignInWithPinViewModel.Event.OpenUpdateAppScreen) {
                    val result = event.initState
                    // Opens the update screen marked as opened from login, and hands over the init
                    // state carried by the event.
                    fragment.a().navigate(MainDirections.openUpdateApp(UpdateAppFragment.OpenedFrom.LOGIN, result))
                }
                Unit
            }

            // Handles reset-password events. After the recovery mail is sent, a snackbar shows and
            // the screen pops back. Errors go to showError.
            13 -> {
                val fragment = captured as ResetPasswordFragment
                val event = (arg as Consumable<*>).consume() as ResetPasswordViewModel.Event?
                if (event is ResetPasswordViewModel.Event.NavigateBack) {
                    fragment.showSnackBarFromResource(R.string.recovery_mail_sent)
                    fragment.findNavController().popBackStack()
                } else if (event is ResetPasswordViewModel.Event.ShowError) {
                    fragment.showError(event.error)
                }
                Unit
            }

            // Navigation options builder: slides the new screen in from the right and fades the
            // old one.
            14 -> {
                val fragment = captured as ChoiceFragment
                val builder = arg as NavOptionsBuilder
                builder.anim {
                    enter = R.anim.slide_in_right
                    exit = R.anim.fade_out
                    popEnter = R.anim.fade_in
                    popExit = R.anim.slide_out_right
                }
                val destination = fragment.findNavController().currentDestination
                // If there is a current destination, it is popped inclusively, so the new screen
                // replaces it in the back stack. With no current destination, only the animations
                // are set.
                if (destination != null) {
                    builder.popUpTo(destination.id) { inclusive = true }
                }
                Unit
            }

            15 -> {
                // Shows or hides the toolbar's profile menu item according to the Boolean it
                // receives.
                val binding = captured as CrateScannerFragmentBinding
                val visible = arg as Boolean
                val item = binding.toolbar.menu.findItem(R.id.profile)
                item.isVisible = visible
                Unit
            }

            // Passes scanner type changes to the embedded scanner fragment. While scannerFragment
            // is null, the change is dropped.
            16 -> {
                val fragment = captured as CrateScannerFragment
                val type = arg as EScannerType
                fragment.scannerFragment?.scannerTypeChanged(type)
                Unit
            }

            // Label for a crate. It shows the formatted date of the crate's task, or "-" when
            // there is no task or the task has no date.
            17 -> {
                val model = captured as CrateScannerViewModel
                val task = (arg as Crate).task
                if (task != null) {
                    val date = task.date
                    if (date != null) {
                        // The early return leaves invoke directly with the formatted date,
                        // skipping the "-" fallback below.
                        return model.dateFormatter.formatDate(date)
                    }
                }
                "-"
            }

            18 -> {
                // Hub picked in the sheet: the hub id is stored in the view model's selectedId and
                // sent to the caller as a fragment result under the key selectedHub. Then the
                // sheet closes.
                val sheet = captured as HubsBottomSheet
                val model = arg as SelectableUiModel<*>
                val selectedHubId = sheet.viewModel.selectedId
                // The cast assumes every selectable item in this sheet wraps a Hub.
                val hub = model.selectableItem as Hub
                selectedHubId.value = hub.id
                // The result is set before the sheet pops, so a listener registered for
                // "selectedHub" gets the id when the sheet closes.
                sheet.setFragmentResult("selectedHub", bundleOf("selectedHub" to hub.id))
                sheet.findNavController().popBackStack()
                Unit
            }

            19 -> {
                // Menu item clicked: logs the option and round id, closes the sheet, and publishes
                // the option and round id under selectedMenuKey.
                val sheet = captured as RoundMenuBottomSheet
                val model = arg as RoundMenuViewModel.MenuUiModel
                val logService = sheet.logService
                val option = model.option
                val roundId = sheet.args.roundId
                logService.logUserAction("RoundMenuBottomSheet", "onRoundMenuItemClicked: option: $option; roundId: $roundId")
                sheet.findNavController().popBackStack()
                // Here the result is set after popBackStack. The listener still receives it when
                // the caller next reaches the started state.
                sheet.setFragmentResult(
                    "selectedMenuKey",
                    bundleOf("selectedMenu" to option, "selectedRoundId" to sheet.args.roundId)
                )
                Unit
            }

            20 -> {
                // Handles receive-task events. It shows errors and dialogs, opens the scanner, or
                // shows snackbars for barcodes that are not recognized and for successful
                // transfers.
                val fragment = captured as ReceiveTaskFragment
                val event = (arg as Consumable<*>).consume() as ReceiveTaskViewModel.Event?
                if (event is ReceiveTaskViewModel.Event.ShowError) {
                    fragment.showError(event.error)
                } else if (event is ReceiveTaskViewModel.Event.DisplayEnforceRequestDialog) {
                    // The event message and the do-you-want-to-continue text are joined with ". ",
                    // so a message already ending in a period shows two of them.
                    val message = "${event.message}. ${fragment.getString(R.string.do_you_want_to_continue)}"
                    // The tint is whatever barColorTheme currently holds. A null value goes to
                    // applyDialogTint unchanged.
                    val color = fragment.viewModel.barColorTheme.value as String?
                    val title = fragment.getString(R.string.warning)
                    val context = fragment.requireContext()
                    val builder = MaterialAlertDialogBuilder(context)
                    builder.setPositiveButton(
                        R.string.ok,
                        ForceAssignDialogClickListener(fragment, event)
                    )
                    builder.setNegativeButton(
                        R.string.cancel,
                        DismissDialogClickListener()
                    )
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.show().applyDialogTint(color)
                } else if (event is ReceiveTaskViewModel.Event.DisplayCustomErrorDialog) {
                    val message = event.message
                    val title = fragment.getString(R.string.error)
                    val context = fragment.requireContext()
                    val builder = MaterialAlertDialogBuilder(context)
                    builder.setPositiveButton(
                        R.string.ok,
                        SecondDismissDialogClickListener()
                    )
                    builder.setTitle(title)
                    builder.setMessage(message)
                    // The custom error dialog always gets a null tint, unlike the enforce dialog
                    // above.
                    builder.show().applyDialogTint(null)
                } else if (event == ReceiveTaskViewModel.Event.ScanItem) {
                    // The scanner opens through safeNavigate with the scan-item hint text as its
                    // argument.
                    fragment.findNavController().safeNavigate(
                        MainDirections.openBarcodeScannerFragment(fragment.getString(R.string.scan_item_hint))
                    )
                } else if (event == ReceiveTaskViewModel.Event.BarcodeNotRecognized) {
                    fragment.showSnackBarFromResource(R.string.parcel_not_recognized)
                } else if (event == ReceiveTaskViewModel.Event.SuccessfulTransfer) {
                    fragment.showSnackBarFromResource(R.string.task_received)
                }
                Unit
            }

            21 -> {
                // Maps the round selection state to the name of the hub whose id matches this view
                // model's hubId.
                val model = captured as SelectRoundViewModel
                val state = arg as RoundSelectionFlowViewModel.ScreenState
                val normal = state as? RoundSelectionFlowViewModel.ScreenState.Normal
                val rounds = normal?.rounds
                // Any state other than Normal, or no round of this hub, yields an empty name.
                val summary = (rounds ?: emptyList()).firstOrNull { it.hub.id == model.hubId }
                // When several rounds share the hub, the first match in list order supplies the
                // name.
                summary?.hub?.name ?: ""
            }

            22 -> {
                // Clicking a hub header adds or removes that hub's id in the view model's
                // selectedHubs list.
                val fragment = captured as TasksFromAllTheHubsFragment
                val header = arg as TaskListUiModel.HubHeader
                val viewModel = fragment.viewModel
                val hubId = header.hubId
                viewModel.logService.logUserAction("TasksFromAllTheHubsViewModel", "onSectionCollapsed")
                val collapsedHubIds = viewModel.selectedHubs
                val current = collapsedHubIds.value
                // A new ArrayList is built and assigned, instead of changing the current list in
                // place, so observers see a new value. A null current value starts as an empty
                // list.
                val updated = ArrayList<String>(current ?: emptyList())
                // Toggles the hub section between collapsed and expanded
                if (updated.contains(hubId)) {
                    // Removal uses a predicate built from a case 23 instance that wraps this
                    // header. Case 23 compares each string in the list with the header's hubId.
                    updated.removeIf(ModeSwitchPredicate(0, CaseDispatchFunction(23, header)))
                } else {
                    // Adding happens only when the id is absent, so the list never holds the same
                    // hub id twice through this path.
                    updated.add(hubId)
                }
                collapsedHubIds.value = updated
                Unit
            }

            23 -> {
                // Predicate: true when the given hub id equals the captured header's hubId. Case
                // 22 uses it as the removal test.
                val header = captured as TaskListUiModel.HubHeader
                val hubId = arg as String
                hubId == header.hubId
            }

            24 -> {
                // Closes the comment screen by popping one entry off the back stack.
                val fragment = captured as ParcelCompletionCommentFragment
                fragment.findNavController().popBackStack()
                Unit
            }

            25 -> {
                // Opens the completion comment screen as a customer concern for the clicked item's
                // id.
                val fragment = captured as ConcernsItemListFragment
                val item = arg as ConcernsItemListViewModel.ConcernItem
                fragment.findNavController().safeNavigate(
                    ParcelDeliverySuccessfulDirections.actionGlobalParcelCompletionCommentFragment(
                        ParcelCompletionCommentFragment.Type.CUSTOMER_CONCERN,
                        item.itemId
                    )
                )
                Unit
            }

            // Decides whether a parcel item may still be selected for the given user type.
            26 -> {
                val type = captured as ParcelDeliveryRouterFragment.UserType
                val item = arg as ParcelItem
                val status = item.status
                var selectable = true
                // A collection point manager cannot select completed items.
                if (type is ParcelDeliveryRouterFragment.UserType.CollectionPointManager) {
                    if (status?.isCompletedStatus() == true) {
                        selectable = false
                    }
                } else {
                    // Only CollectionPointManager and Driver are handled. Any other UserType ends
                    // this branch without a selectable result.
                    if (type !is ParcelDeliveryRouterFragment.UserType.Driver) {
                        com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched()
                        return null
                    }
                    // A driver cannot select delivered, picked-up or ready-to-collect items. A
                    // null status is in none of these, so such an item stays selectable.
                    if (listOf(DeliveryStatus.DELIVERED, DeliveryStatus.PICKED_UP, DeliveryStatus.READY_TO_COLLECT)
                            .contains(status)
                    ) {
                        selectable = false
                    }
                }
                selectable
            }

            // Returns false only when the parcel is a DELIVERY with a dependency and the item's
            // status is anything other than DEPARTED. In every other case it returns true.
            27 -> {
                val parcel = captured as Parcel
                val item = (arg as ParcelItem)
                !(parcel.serviceType == ServiceType.DELIVERY && parcel.dependency != null &&
                    item.status != DeliveryStatus.DEPARTED)
            }

            28 -> {
                // Handles events from the returned-product amount dialog.
                val fragment = captured as ReturnedProductAmountDialogFragment
                val event = (arg as Consumable<*>).consume() as ReturnedProductAmountViewModel.Event?
                if (event == ReturnedProductAmountViewModel.Event.CloseDialog) {
                    // Closing pops only the dialog itself.
                    fragment.findNavController().popBackStack()
                } else if (event == ReturnedProductAmountViewModel.Event.NavigateToAddReturns) {
                    // Passing false pops back to the returned-products screen and keeps that
                    // screen on the stack.
                    fragment.findNavController().popBackStack(R.id.parcelReturnedProductsFragment, false)
                } else if (event is ReturnedProductAmountViewModel.Event.ShowError) {
                    fragment.showError(event.error)
                }
                Unit
            }

            else -> {
                // Builds one validated text input per returned product, keyed by product. The
                // LinkedHashMap keeps the inputs in the same order as the list.
                val model = captured as ReturnedProductAmountViewModel
                val products = arg as List<ReturnedProduct>
                val inputs = LinkedHashMap<ReturnedProduct, ValidatorLiveData<*>>()
                // map is used only to loop here. Its resulting list is discarded, and the
                // LinkedHashMap is what gets returned.
                products.map { product ->
                    val sharedViewModel = model.sharedViewModel
                    val amounts = sharedViewModel.itemQuantityLiveData.value
                    // Prefills the amount already chosen for a product with the same id
                    val matching = amounts?.keys?.firstOrNull { it.productId == product.productId }
                    val amount = if (matching != null) {
                        sharedViewModel.itemQuantityLiveData.value?.get(matching) ?: 0
                    } else {
                        0
                    }
                    // If two products in the list are equal as map keys, the later one replaces
                    // the earlier input, so the map can be shorter than the list.
                    inputs[product] = ValidatorLiveData<String>(
                        ValidatorLiveData.Validator.AssetInput,
                        R.string.invalid_input,
                        amount.toString()
                    )
                }
                inputs
            }
        }
    }
}
