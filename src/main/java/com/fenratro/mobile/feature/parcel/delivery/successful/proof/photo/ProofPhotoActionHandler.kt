/*
 * Runs one of many small UI reactions, chosen by the integer branch fixed at construction; the
 * payload is the screen object acted on and the input is the value delivered on each call. Most
 * branches observe an emitted value, such as a Boolean flag, a list or a Consumable event, and
 * update a view, a view model field or navigation. Several branches instead compute and return a
 * value: a lookup, a match predicate, a formatted time range or a filtered list. A common sequence
 * posts a fragment result under a string key and then pops the back stack, so the previous screen
 * can read the result. Each branch casts payload and input with as, so a caller must pair each
 * branch number with the matching payload and input types, otherwise a ClassCastException is
 * thrown.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo

import android.os.Bundle
import android.widget.ArrayAdapter

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import com.fenratro.core.model.Asset
import com.fenratro.core.model.Product
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.feature.recipientsurvey.presentation.UiEvent
import com.fenratro.mobile.AssignBarcodeToRoundFragmentBinding
import com.fenratro.mobile.DispatcherSignatureBinding
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.ParcelReceiverSignatureBinding
import com.fenratro.mobile.ProductRejectionReasonDialogBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.ReturnedItemDetailFragmentBinding
import com.fenratro.mobile.RoundSuccessfulConfirmationBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.dialog.AssetAmountDialog
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.dialog.AssetAmountViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.amount.RejectedProductAmountDialog
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.amount.RejectedProductAmountViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.reason.RejectedProductReasonSelectionDialog
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.reason.RejectedProductReasonSelectionViewModel
import com.fenratro.mobile.feature.parcel.delivery.survey.RecipientSurveyFragment
import com.fenratro.mobile.feature.rounds.close.SuccessfulCompleteFragment
import com.fenratro.mobile.feature.rounds.detail.RoundDetailViewModel
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.assign.type.SelectItemTypeForAssignableTaskViewModel
import com.fenratro.mobile.feature.rounds.preparation.checklist.RoundPreparationChecklistViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.type.ItemTypeBottomSheet
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListFragment
import com.fenratro.mobile.feature.rounds.preparation.list.filter.FilterOptionsBottomSheet
import com.fenratro.mobile.feature.rounds.preparation.picker.RoundStepPickerFragment
import com.fenratro.mobile.feature.rounds.preparation.picker.RoundStepPickerViewModel
import com.fenratro.mobile.feature.rounds.preparation.scanning.PreparationUnitType
import com.fenratro.mobile.feature.rounds.preparation.summary.select.ERoundPreparationSummaryBottomSheetItem
import com.fenratro.mobile.feature.rounds.preparation.summary.select.RoundPreparationSummaryBottomSheet
import com.fenratro.mobile.feature.rounds.roundstep.detail.call.PhoneNrsBottomSheet
import com.fenratro.mobile.feature.rounds.roundstep.detail.call.PhoneNumberOption
import com.fenratro.mobile.feature.rounds.roundstep.detail.contact.ContactCustomerBottomSheet
import com.fenratro.mobile.feature.rounds.roundstep.detail.contact.ContactCustomerViewModel
import com.fenratro.mobile.feature.rounds.roundstep.list.FilterOption
import com.fenratro.mobile.feature.rounds.roundstep.list.ListFilterType
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepItemUiModel
import com.fenratro.mobile.feature.rounds.roundstep.onsite.OnSiteConfirmationDialog
import com.fenratro.mobile.feature.rounds.roundstep.onsite.OnSiteConfirmationViewModel
import com.fenratro.mobile.feature.rounds.signature.dispatchers.DispatcherListFragment
import com.fenratro.mobile.feature.rounds.signature.dispatchers.DispatcherListViewModel
import com.fenratro.mobile.feature.scanner.select.EScanningMethod
import com.fenratro.mobile.feature.scanner.select.SelectScannerTypeBottomSheet
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.ui.HasStringResId

import java.time.temporal.ChronoUnit

/**
 * Shared callback whose behaviour is selected by [branch]; [payload] is the
 * fragment, binding or view model the callback acts on.
 */
class ProofPhotoActionHandler(
    @JvmField val branch: Int,
    @JvmField val payload: Any?,
) : (Any?) -> Any? {
    /**
     * Returns the chosen branch's result: Unit for side-effect branches, and an Asset?, Boolean,
     * String, RoundStep? or List where the branch computes something, so the caller must know
     * which branch it built to use the return value.
     */
    override fun invoke(input: Any?): Any? =
        when (branch) {
            // Handles the outcome of a photo capture. Only a true result stores the uri; on false
            // the view model keeps whatever photo uri it already had.
            0 -> {
                val fragment = payload as ParcelSuccessfulProofPhotoFragment
                val success = input as Boolean

                if (success) {
                    val viewModel = fragment.proofPhotoViewModel
                    val uri = fragment.imageCaptureStateProvider.uri
                    // The uri is read from the capture state provider when the result arrives, so
                    // the provider must already hold the target uri of the capture that just
                    // finished.
                    viewModel._photoUri.value = uri
                }
                Unit
            }

            // Closes the asset amount dialog whatever input arrived; the input is ignored.
            1 -> {
                val dialog = payload as AssetAmountDialog

                dialog
                    .findNavController()
                    .popBackStack()
                Unit
            }

            // Picks the asset whose assetId equals the view model's assetId. With duplicates the
            // first in list order wins; an empty list or no match yields null.
            2 -> {
                val model = payload as AssetAmountViewModel
                val assets = input as List<Asset>

                assets.find { it.assetId == model.assetId }
            }

            // Locks the receiver signature pad once signed: true disables it and false enables it
            // again.
            3 -> {
                val binding = payload as ParcelReceiverSignatureBinding
                val isSigned = input as Boolean

                binding.signaturePad.isEnabled = !isSigned
                Unit
            }

            // Reacts to amount dialog events read through consume(). Only the two named events
            // act; any other value falls through to the empty branch.
            4 -> {
                val dialog = payload as RejectedProductAmountDialog
                val event = input as Consumable<RejectedProductAmountViewModel.Event>
                when (event.consume()) {
                    RejectedProductAmountViewModel.Event.CancelDialog -> {
                        dialog
                            .findNavController()
                            .popBackStack()
                    }

                    // The flag is posted before popping, so the screen underneath finds the result
                    // and can close its search as the dialog goes away.
                    RejectedProductAmountViewModel.Event.NavigateBackToProductList -> {
                        dialog.setFragmentResult(
                            "shouldCloseSearchAfterAmountInputKey",
                            bundleOf(
                                "shouldCloseSearchAfterAmountInput" to true,
                            ),
                        )

                        dialog
                            .findNavController()
                            .popBackStack()
                    }

                    else -> {
                        // Do nothing
                    }
                }
                Unit
            }

            // Reacts to reason selection events; both handled events end with the dialog popped.
            5 -> {
                val dialog = payload as RejectedProductReasonSelectionDialog
                val event = input as Consumable<RejectedProductReasonSelectionViewModel.Event>
                when (event.consume()) {
                    is RejectedProductReasonSelectionViewModel.Event.NavigateBack -> {
                        // The close-search result is sent only when the dialog was opened from
                        // search; otherwise navigating back just pops.
                        if (dialog.navArgs.isFromSearch) {
                            dialog.setFragmentResult(
                                "shouldCloseSearchAfterReasonInputKey",
                                bundleOf(
                                    "shouldCloseSearchAfterReasonInput" to true,
                                ),
                            )
                        }

                        dialog
                            .findNavController()
                            .popBackStack()
                    }

                    // Cancelling pops without any fragment result, so the caller keeps its search
                    // state.
                    RejectedProductReasonSelectionViewModel.Event.CloseDialog -> {
                        dialog
                            .findNavController()
                            .popBackStack()
                    }

                    else -> {
                        // Do nothing
                    }
                }
                Unit
            }

            // Builds a fresh adapter each time the reason list is emitted, replacing the previous
            // one; each string is shown in the text_view of the item_text layout.
            6 -> {
                val binding = payload as ProductRejectionReasonDialogBinding
                val reasonOptions = input as List<String>
                val adapter =
                    ArrayAdapter(
                        binding.root
                            .context,
                        R.layout.item_text,
                        R.id.text_view,
                        reasonOptions,
                    )
                binding.reasonInput.setAdapter(adapter)
                Unit
            }

            // Predicate telling whether a product fits the selected type. A null type matches
            // every product. The "other" label matches only products with a null type. Any other
            // type needs an exact match. Example: type "Fragile" matches a product of type
            // "Fragile" but not one whose type is null.
            7 -> {
                val model = payload as RejectedProductReasonSelectionViewModel
                val product = input as Product
                val productType = product.type
                val type = model.type
                if (type != null && type == model.otherReasonLabel) {
                    productType == null
                } else {
                    type == null || productType == type
                }
            }

            // Handles back on the survey screen. The tap is always logged, but BackTapped is
            // forwarded only when the shared loading flag is not true; a null flag counts as not
            // loading.
            8 -> {
                val fragment = payload as RecipientSurveyFragment
                fragment.logService
                    .logUserAction("RecipientSurveyFragment", "onBackClicked")

                if (fragment.deliverySharedViewModel.isLoading.value != true) {
                    fragment.recipientSurveyViewModel
                        .onEvent(UiEvent.BackTapped)
                }
                Unit
            }

            // Shows the emitted message as the confirmation label.
            9 -> {
                val binding = payload as RoundSuccessfulConfirmationBinding
                val message = input as String

                binding.setLabel(message)
                Unit
            }

            // Leaves the completion screen by the fixed navigation action, ignoring the input.
            10 -> {
                val fragment = payload as SuccessfulCompleteFragment
                fragment.findNavController().navigate(R.id.action_successful_complete_to_MyMission)
                Unit
            }

            // Formats a step's stay as from, until and a duration. Both arriveTime and departTime
            // are asserted non-null, so a step missing either throws a NullPointerException.
            11 -> {
                val model = payload as RoundDetailViewModel
                val step = input as RoundStep
                val format = model.stringProvider
                    .getString(R.string.round_detail_from_until)
                val dateFormatter = model.dateFormatter
                val arriveTime = step.arriveTime!!
                val from = dateFormatter
                    .formatTime(
                        arriveTime,
                    )
                val departTime = step.departTime!!
                val until = dateFormatter
                    .formatTime(
                        departTime,
                    )

                // Three arguments go into the resource format. The third counts whole minutes
                // between arrival and departure, so 10:00 to 10:45 gives "45min"; a departure
                // before arrival gives a negative count.
                format
                    .format(
                        from,
                        until,
                        "${ChronoUnit.MINUTES.between(
                            arriveTime,
                            departTime,
                        )}min",
                    )
            }

            // Tracks which preparation tab was chosen. The three known unit types map to their
            // event names; any other HasStringResId sends nothing.
            12 -> {
                val model = payload as RoundPreparationSharedViewModel
                val unitType = input as HasStringResId

                val eventName: String? =
                    when (unitType) {
                        is PreparationUnitType.PrepareType -> "round_preparation_tab_prepare_action"
                        is PreparationUnitType.ToScanType -> "round_preparation_tab_to_scan_action"
                        is PreparationUnitType.PreparedType -> "round_preparation_tab_prepared_action"
                        else -> null
                    }

                if (eventName != null) {
                    AnalyticsService.trackEvent(model.analyticsService, "RoundPreparationSharedViewModel", eventName)
                }
                Unit
            }

            // Mirrors the emitted flag onto the back callback, so back presses are intercepted
            // only while it is true.
            13 -> {
                val callback = payload as OnBackPressedCallback
                val isEnabled = input as Boolean

                callback.isEnabled = isEnabled
                Unit
            }

            // Hides the search menu item while search mode is active and shows it otherwise.
            14 -> {
                val binding = payload as AssignBarcodeToRoundFragmentBinding
                val isInSearchMode = input as Boolean

                with(
                    binding.toolbar
                        .menu
                        .findItem(R.id.search),
                ) {
                    isVisible = !isInSearchMode
                }
                Unit
            }

            // Finds the step whose id equals the view model's taskId; the first match wins and
            // none gives null.
            15 -> {
                val model = payload as SelectItemTypeForAssignableTaskViewModel
                val roundSteps = input as List<RoundStep>

                roundSteps.find { it.id == model.taskId }
            }

            // True when the current round has scanning deactivated or the step requires a driver
            // photo. A null round leaves only the photo test, and any null link in requires,
            // driver or photo counts as false.
            16 -> {
                val model = payload as RoundPreparationChecklistViewModel
                val step = input as RoundStep
                val round = model.sharedViewModel.round.value
                round?.scanDeactivated == true || step.requires?.driver?.photo == true
            }

            // The selected type is read with consume() and put into the result before the sheet
            // pops, so the listener gets it once the sheet closes.
            17 -> {
                val sheet = payload as ItemTypeBottomSheet
                val selectedItemType = input as Consumable<String>

                sheet.setFragmentResult(
                    "itemTypeResultKey",
                    bundleOf(
                        "selectedItemType" to selectedItemType.consume(),
                    ),
                )

                sheet
                    .findNavController()
                    .popBackStack()
                Unit
            }

            // Opens the filter sheet preselected with the current option's label, using TO_SCAN
            // when none is set. The cast accepts null or a ParcelItemsFilterOption; any other
            // FilterOption subtype throws.
            18 -> {
                val fragment = payload as RoundPreparationItemListFragment
                val controller = fragment.findNavController()
                val currentFilterOption =
                    (fragment.viewModel.filterOption.value as FilterOption.ParcelItemsFilterOption?)
                        ?: FilterOption.ParcelItemsFilterOption.TO_SCAN

                controller
                    .safeNavigate(
                        MainDirections.openFilterOptionsBottomSheet(
                            ListFilterType.PARCEL_ITEM_LIST,
                            currentFilterOption.labelRes,
                        ),
                    )
                Unit
            }

            // Both option kinds post their name under the same key, so the listener must know
            // which kind it asked for. A null or other selection posts nothing, but the sheet is
            // popped in every case.
            19 -> {
                val sheet = payload as FilterOptionsBottomSheet
                val filter = input as Consumable<FilterOption?>

                when (val selectedFilter = filter.consume()) {
                    is FilterOption.ParcelItemsFilterOption -> {
                        sheet.setFragmentResult(
                            "filterOptionResultKey",
                            bundleOf(
                                "selectedFilterOption" to selectedFilter.name,
                            ),
                        )
                    }

                    is FilterOption.RoundStepFilterOption -> {
                        sheet.setFragmentResult(
                            "filterOptionResultKey",
                            bundleOf(
                                "selectedFilterOption" to selectedFilter.name,
                            ),
                        )
                    }

                    else -> {
                        // do nothing
                    }
                }

                sheet
                    .findNavController()
                    .popBackStack()
                Unit
            }

            // Filter rows are ignored. Picking a step row logs it, returns its id as a result and
            // closes the picker, in that order.
            20 -> {
                val fragment = payload as RoundStepPickerFragment
                val item = input as RoundStepItemUiModel

                when (item) {
                    is RoundStepItemUiModel.Filter -> Unit

                    is RoundStepItemUiModel.RoundStepItem -> {
                        val stepItemId = item.id

                        fragment.logService.logUserAction("RoundStepPickerFragment", "onRoundStepSelected, stepItemId: $stepItemId")

                        fragment.setFragmentResult("selectedRoundStepIdKey", bundleOf("selectedRoundStepId" to stepItemId))

                        fragment
                            .findNavController()
                            .popBackStack()
                        Unit
                    }
                }
            }

            // Keeps the round's stops whose ids are in roundStepIds, in the round's order; null
            // stops give an empty list.
            21 -> {
                val model = payload as RoundStepPickerViewModel
                val round = input as Round

                round.stops?.filter {
                    model.roundStepIds.contains(it.id)
                }.orEmpty()
            }

            // The choice is stored on the sheet itself rather than sent as a fragment result, then
            // the sheet is popped.
            22 -> {
                val sheet = payload as RoundPreparationSummaryBottomSheet
                val selectedLabel = input as ERoundPreparationSummaryBottomSheetItem
                sheet.selectedItem = selectedLabel
                sheet
                    .findNavController()
                    .popBackStack()
                Unit
            }

            // The option is put straight into the bundle, and bundleOf throws
            // IllegalArgumentException for a value type that a Bundle cannot hold.
            23 -> {
                val sheet = payload as PhoneNrsBottomSheet
                val result = input as PhoneNumberOption

                sheet.setFragmentResult("phoneNrsTypeKey", bundleOf("phoneNrsType" to result))
                sheet
                    .findNavController()
                    .popBackStack()
                Unit
            }

            24 -> {
                val sheet = payload as ContactCustomerBottomSheet
                val event = input as Consumable<ContactCustomerViewModel.Event>

                // The sheet is dismissed whatever event arrived, before its result moves on to
                // another screen (popping after it would close that screen instead).
                sheet
                    .findNavController()
                    .popBackStack()

                // The result carries the plain strings "call" or "sms", which the listener must
                // compare exactly; other events send no result.
                when (event.consume()) {
                    ContactCustomerViewModel.Event.CallCustomer -> {
                        sheet.setFragmentResult(
                            "contactCustomerTypeKey",
                            bundleOf(
                                "contactCustomerType" to "call",
                            ),
                        )
                    }

                    ContactCustomerViewModel.Event.SMSToCustomer -> {
                        sheet.setFragmentResult(
                            "contactCustomerTypeKey",
                            bundleOf(
                                "contactCustomerType" to "sms",
                            ),
                        )
                    }

                    else -> {
                        // Do nothing
                    }
                }
                Unit
            }

            // Reacts to on-site confirmation events. Only cancel and forward close the dialog; an
            // error keeps it open and shows the message.
            25 -> {
                val dialog = payload as OnSiteConfirmationDialog
                val event = input as Consumable<OnSiteConfirmationViewModel.Event>
                when (val consumed = event.consume()) {
                    OnSiteConfirmationViewModel.Event.CancelDialog -> {
                        dialog
                            .findNavController()
                            .popBackStack()
                    }

                    OnSiteConfirmationViewModel.Event.NavigateForward -> {
                        // The bundle is empty: receiving a result under flowResult is itself the
                        // signal to continue.
                        dialog.setFragmentResult(
                            "flowResult",
                            Bundle(0),
                        )

                        dialog
                            .findNavController()
                            .popBackStack()
                    }

                    is OnSiteConfirmationViewModel.Event.ShowError -> {
                        dialog.showError(consumed.error)
                    }

                    else -> {
                        // Do nothing
                    }
                }
                Unit
            }

            // Shows the delete menu item only while the item is deletable.
            26 -> {
                val binding = payload as ReturnedItemDetailFragmentBinding
                val isDeletable = input as Boolean

                with(
                    binding.toolbar
                        .menu
                        .findItem(R.id.delete),
                ) {
                    isVisible = isDeletable
                }
                Unit
            }

            // Only ShowError events act, by showing the error on the list screen; every other
            // event is ignored.
            27 -> {
                val fragment = payload as DispatcherListFragment
                val state = input as Consumable<DispatcherListViewModel.Event>
                when (val event = state.consume()) {
                    is DispatcherListViewModel.Event.ShowError -> {
                        fragment.showError(event.error)
                    }

                    else -> {
                        // Do nothing
                    }
                }
                Unit
            }

            // Locks the dispatcher signature pad once signed: true disables it and false enables
            // it again.
            28 -> {
                val binding = payload as DispatcherSignatureBinding
                val isSigned = input as Boolean

                binding.signaturePad.isEnabled = !isSigned
                Unit
            }

            else -> {
                // Every branch number other than 0 to 28 lands here: it posts the chosen scanning
                // method and then pops the sheet.
                val sheet = payload as SelectScannerTypeBottomSheet
                val selected = input as EScanningMethod

                sheet.setFragmentResult(
                    "selectedScanningMethodKey",
                    bundleOf(
                        "selectScanningMethod" to selected,
                    ),
                )

                sheet
                    .findNavController()
                    .popBackStack()
                Unit
            }
        }
}
