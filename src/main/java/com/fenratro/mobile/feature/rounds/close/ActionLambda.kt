/*
 * Bundles many small actions into one callable object. Each instance holds an integer kind and a
 * target. invoke casts the target to the type that kind expects and then does one of these:
 * navigates, builds Koin parameters, calls a view model or launcher, or reads a value such as a
 * size, iterator or serializer descriptor. Callers such as SuccessfulCompleteFragment build an
 * instance with the kind they need and pass it wherever a () -> Any? is accepted, for example a
 * click listener. Kind and target are fixed at construction, so an instance repeats the same
 * action on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fenratro.mobile.feature.rounds.close

import android.Manifest
import androidx.navigation.fragment.findNavController

import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.close.dialog.CloseRoundConfirmationDialog
import com.fenratro.mobile.feature.rounds.create.detail.CreateRoundTaskItemDetailFragment
import com.fenratro.mobile.feature.rounds.detail.RoundDetailFragment
import com.fenratro.mobile.feature.rounds.preparation.assign.AssignBarcodeToRoundFragment
import com.fenratro.mobile.feature.rounds.preparation.assign.type.SelectItemTypeForAssignableTaskFragment
import com.fenratro.mobile.feature.rounds.preparation.checklist.RoundPreparationChecklistFragment
import com.fenratro.mobile.feature.rounds.preparation.checklist.RoundPreparationChecklistViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputDialog
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.type.ItemTypeBottomSheet
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListFragment
import com.fenratro.mobile.feature.rounds.preparation.list.filter.FilterOptionsBottomSheet
import com.fenratro.mobile.feature.rounds.preparation.picker.RoundStepPickerFragment
import com.fenratro.mobile.feature.rounds.roundstep.detail.call.PhoneNrsBottomSheet
import com.fenratro.mobile.feature.rounds.roundstep.detail.contact.ContactCustomerBottomSheet
import com.fenratro.mobile.feature.rounds.roundstep.onsite.OnSiteConfirmationDialog
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail.ReturnedItemDetailFragment
import com.fenratro.mobile.feature.rounds.signature.dispatchers.DispatcherListFragment
import com.fenratro.mobile.feature.rounds.signature.dispatchers.sign.DispatcherSignatureFragment
import com.fenratro.mobile.feature.scanner.select.SelectScannerTypeBottomSheet
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.reason.selection.RoundCompleteReasonSelectionViewModel
import com.fenratro.mobile.voip.VoIPFragment
import com.fenratro.shared.metadata.presentation.MetadataFormUiState

import kotlin.reflect.KType

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer

import org.koin.core.parameter.parametersOf

/**
 * Function0 that runs one of several actions on its captured [target], selected by [kind].
 */
@OptIn(InternalSerializationApi::class)
class ActionLambda(val kind: Int, val target: Any?) : () -> Any? {
    /**
     * The kind picks both the cast and the action, so a target of the wrong type for its kind
     * throws ClassCastException. Any kind outside 0 to 28, negative ones included, falls to the
     * last branch. That branch reads the first element of a List as a KType and returns its
     * classifier, so an empty list throws IndexOutOfBoundsException.
     */
    override fun invoke(): Any? = when (kind) {
        // Kind 0 moves from the successful-complete screen to MyMission, and invoke returns
        // whatever the navigate call returns.
        0 -> (target as SuccessfulCompleteFragment).run {
            findNavController().navigate(R.id.action_successful_complete_to_MyMission)
        }
        1 -> (target as CloseRoundConfirmationDialog).run {
            // Kinds 1 to 6, 8 to 19 and 22 only build a Koin parameter holder from the target's
            // navigation arguments and shared view models. The values are positional, so their
            // order here must match the order in which the receiving definition reads them.
            parametersOf(roundSharedViewModel)
        }
        2 -> (target as CreateRoundTaskItemDetailFragment).run {
            parametersOf(navArgs.taskId, mainViewModel)
        }
        3 -> (target as RoundDetailFragment).run {
            parametersOf(sharedViewModel)
        }
        4 -> (target as AssignBarcodeToRoundFragment).run {
            parametersOf(args.roundId, args.barcode)
        }
        5 -> (target as SelectItemTypeForAssignableTaskFragment).run {
            parametersOf(navArgs.roundStepId, sharedViewModel)
        }
        6 -> (target as RoundPreparationChecklistFragment).run {
            parametersOf(sharedViewModel)
        }
        7 -> (target as RoundPreparationChecklistViewModel).run {
            onConfirmCheckedItemsClicked()
            // The explicit Unit makes this branch yield Unit whatever the confirm call returns.
            Unit
        }
        8 -> (target as AmountInputDialog).run {
            parametersOf(navArgs.entity, navArgs.titleRes)
        }
        9 -> (target as ItemTypeBottomSheet).run {
            parametersOf(args.options, args.selectedItem)
        }
        10 -> (target as RoundPreparationItemListFragment).run {
            parametersOf(
                navArgs.roundId,
                navArgs.featureType,
                navArgs.group,
                sharedViewModel
            )
        }
        11 -> (target as FilterOptionsBottomSheet).run {
            parametersOf(args.filterType, args.selectedItemRes)
        }
        12 -> (target as RoundStepPickerFragment).run {
            parametersOf(args.roundStepIds, sharedViewModel)
        }
        13 -> (target as PhoneNrsBottomSheet).run {
            // toList turns the phone numbers into a List before they become a parameter.
            parametersOf(navArgs.phoneNumbers.toList())
        }
        14 -> (target as ContactCustomerBottomSheet).run {
            parametersOf(args.parcelId, args.isCallEnabled, args.isSMSEnabled)
        }
        15 -> (target as OnSiteConfirmationDialog).run {
            parametersOf(navArgs.parcelId, navArgs.coordinates)
        }
        16 -> (target as ReturnedItemDetailFragment).run {
            parametersOf(navArgs.itemId, mainViewModel)
        }
        17 -> (target as DispatcherListFragment).run {
            parametersOf(sharedViewModel, navArgs.hubId)
        }
        18 -> (target as DispatcherSignatureFragment).run {
            parametersOf(args.roundId, args.dispatcherId, args.dispatcherName)
        }
        19 -> (target as SelectScannerTypeBottomSheet).run {
            parametersOf(navArgs.selectedMethod, navArgs.scannerType, navArgs.isHubScan)
        }
        20 -> (target as ImageCaptureLauncher).run {
            // Kind 20 requests the camera permission; the outcome arrives through the launcher's
            // own result callback, not through this return value.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        21 -> (target as RoundCompleteReasonSelectionViewModel).run {
            // Reasons load only when a scope is present; with a null scope nothing happens, and
            // the branch still returns Unit.
            currentScope?.let { loadReasons(it, roundId) }
            Unit
        }
        22 -> (target as VoIPFragment).run {
            parametersOf(voipParams)
        }
        // Yields the number of visible fields, zero for an empty form.
        23 -> (target as MetadataFormUiState).visibleFields.size
        // Kinds 24 and 25 return a fresh iterator over an array or an iterable.
        24 -> (target as Array<*>).iterator()
        25 -> (target as Iterable<*>).iterator()
        // Kind 26 hands back the target unchanged.
        26 -> target
        // The serializer's own open polymorphic descriptor (carrying its base KClass).
        27 -> (target as PolymorphicSerializer<*>).descriptor
        // The sealed serializer's own descriptor, whose subclasses come from its builder.
        28 -> (target as SealedClassSerializer<*>).descriptor

        else -> ((target as List<*>)[0] as KType).classifier
    }
}
