/*
 * A no-argument function that runs one of sixteen fixed actions, one for each kind from 14 to 28
 * plus a fallback, against target and argument, and returns what that action yields. Kinds 15 and
 * 19 build and return a Koin ParametersHolder. The other kinds are run for their effects on a
 * fragment, view model, adapter or location provider. Kinds 20, 23 and 26 write a user-action log
 * line through the owner's log service before acting, so the log always precedes the call it
 * describes. Any kind outside 14 to 28 lands in the last branch, which expects a fused location
 * provider and a LocationCallback.
 */
package androidx.camera.camera2.adapter

import android.location.LocationListener
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationCallback
import com.fenratro.feature.transportdocument.presentation.UiSenderTransportDocument
import com.fenratro.mobile.ParcelCompletionCommentBinding
import com.fenratro.mobile.RoundStepListBinding
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterLauncher
import com.fenratro.mobile.controlparameters.capture.ControlParameterCaptureArgs
import com.fenratro.mobile.feature.dispatcher.ParcelScannerViewModel
import com.fenratro.mobile.feature.metadata.MetadataFeatureType
import com.fenratro.mobile.feature.parcel.delivery.successful.comment.ParcelCompletionCommentFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.ReturnedProductsViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search.ReturnedProductsSearchViewModel
import com.fenratro.mobile.feature.parcel.detail.ParcelDetailViewModel
import com.fenratro.mobile.feature.rounds.preparation.checklist.ChecklistItemUiModel
import com.fenratro.mobile.feature.rounds.preparation.checklist.ParcelCheckItemsAdapter
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier
import com.fenratro.mobile.feature.rounds.roundstep.detail.address.AddressAction
import com.fenratro.mobile.feature.rounds.roundstep.detail.address.AddressActionsBottomSheetFragment
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepListFragment
import com.fenratro.mobile.integration.location.BuiltInLocationProviderImpl
import com.fenratro.mobile.integration.location.FusedLocationProviderImpl
import com.fenratro.mobile.shared.DataBoundViewHolder
import org.koin.core.parameter.ParametersHolder

/**
 * Each kind value selects one fixed action on target and argument; a kind whose types do not match
 * fails with ClassCastException.
 */
class DeferredTargetAction(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : () -> Any? {

    /**
     * The when is the function's value, so the last expression of each branch is what invoke
     * returns.
     */
    override fun invoke(): Any? = when (kind) {
        // The text callback gets an empty string first, so the field is cleared before focus is
        // requested through the FocusRequester.
        14 -> {
            (target as (String) -> Unit).invoke("")
            (argument as FocusRequester).requestFocus()
            Unit
        }

        // Both strings go into a two-element parameter holder, target first.
        15 -> ParametersHolder(arrayOf<Any?>(target as String, argument as String).toMutableList())
        16 -> {
            // The state's text is parsed as an Int: "42" calls the callback with 42, while "",
            // "4.2" or "12a" give null and the callback is not called.
            val onValue = target as (Int) -> Unit
            (argument as MutableState<String>).value.toIntOrNull()?.let { onValue(it) }
            Unit
        }

        // Only the document's senderId reaches the callback, not the document itself.
        17 -> (target as (Any?) -> Unit).invoke(
            (argument as UiSenderTransportDocument).senderId
        )

        // The capture dialog is shown on the parent fragment manager of the handle's fragment, so
        // it is added beside that fragment rather than as its child.
        18 ->
            (target as CaptureControlParameterLauncher.Handle).let { handle ->
                val args = argument as ControlParameterCaptureArgs
                val manager: FragmentManager = handle.fragment.parentFragmentManager
                CaptureControlParameterLauncher.show(
                    manager,
                    args
                )
                Unit
            }

        19 -> {
            val savedStateHandle = target as SavedStateHandle
            val metadata: MetadataFeatureType.ItemMetadata = when (val userType = argument as ItemDetailViewModel.UserType) {
                is ItemDetailViewModel.UserType.CollectionPointManager ->
                    MetadataFeatureType.ItemMetadata.CollectionPointManagerParcelItemMetadata(userType.itemId)
                is ItemDetailViewModel.UserType.Dispatcher ->
                    MetadataFeatureType.ItemMetadata.DispatcherParcelItemMetadata(userType.itemId)
                is ItemDetailViewModel.UserType.Driver ->
                    MetadataFeatureType.ItemMetadata.PreparationItemMetadata(userType.roundId, userType.itemId)
            }
            // The handle comes first and the metadata second; the metadata type follows the user
            // type, and only Driver also passes roundId.
            ParametersHolder(arrayOf<Any?>(savedStateHandle, metadata).toMutableList())
        }

        // The click is logged with the identifier's string form, and then the refuse view model
        // handles the same identifier.
        20 -> (target as ParcelScannerViewModel).let { vm ->
            val identifier = argument as ItemIdentifier
            (vm.logService as FenratroLogService).logUserAction(
                "ParcelScannerViewModel",
                "onPhotoClicked: $identifier"
            )
            vm.refuseViewModel.onPhotoClick(identifier)
            Unit
        }

        // The comment screen's binding is passed to the fragment along with the click.
        21 -> {
            (target as ParcelCompletionCommentFragment).onAddCommentClicked(
                argument as ParcelCompletionCommentBinding
            )
            Unit
        }

        // The scanned barcode goes straight to the view model with no log call.
        22 -> {
            (target as ReturnedProductsViewModel).onBarcodeScanned(
                argument as String
            )
            Unit
        }

        // The barcode is logged as a retry click, and then the same barcode is searched again.
        23 -> (target as ReturnedProductsSearchViewModel).let { vm ->
            val barcode = argument as String
            (vm.logService as FenratroLogService).logUserAction(
                "ReturnedProductsSearchViewModel",
                "onRetrySearchProductClicked: $barcode"
            )
            vm.searchProducts(barcode)
            Unit
        }

        // Notifications are fetched for the given string, which is passed on unchanged.
        24 -> {
            (target as ParcelDetailViewModel).fetchNotifications(
                argument as String
            )
            Unit
        }

        // The holder's adapter position is read when this runs, not when the holder was bound, so
        // a row that has moved still maps to the item now at its position.
        25 -> (target as DataBoundViewHolder<*>).let { holder ->
            (argument as ParcelCheckItemsAdapter).let { adapter ->
                val pos = holder.bindingAdapterPosition
                // Nothing happens when the position is -1 (no position).
                if (pos != RecyclerView.NO_POSITION) {
                    // The item at that position is cast to the selectable service model, so any
                    // other item type there fails with ClassCastException.
                    val selectableUiModel =
                        (adapter.currentList[pos] as ChecklistItemUiModel.SelectableServiceUiModel)
                    adapter.onServiceClick.invoke(selectableUiModel)
                }
                Unit
            }
        }

        // Three steps happen in order: the chosen action is logged, the sheet is closed, and the
        // action is reported to whoever listens on the request key.
        26 ->
            (target as AddressActionsBottomSheetFragment).let { fragment ->
                val action = argument as AddressAction
                val logService = fragment.logService
                fragment.navArgs
                    .let { args ->
                        val requestKey = args.requestKey

                        (logService as FenratroLogService)
                            .logUserAction(
                                "AddressActionsBottomSheet",
                                "onAddressActionClicked: action: $action; requestKey: $requestKey"
                            )

                        // The result is set after popBackStack() on the nav controller, under the
                        // same request key that was logged.
                        fragment.findNavController().popBackStack()

                        // The action is stored as a Serializable under "addressAction", so a
                        // listener for this request key has to read it back from that key.
                        fragment.setFragmentResult(
                            args.requestKey,
                            Bundle().apply {
                                putSerializable(
                                    "addressAction",
                                    action
                                )
                            }
                        )
                    }
            }

        // The quick help in the shared view model is set to null before the tap-and-hold container
        // is hidden.
        27 -> (target as RoundStepListFragment).let { fragment ->
            (argument as RoundStepListBinding).let { binding ->
                fragment.roundSharedViewModel.setQuickHelp(null)
                val containerView: View = binding.tapAndHoldView.containerLayout

                // A visibility of 8 is View.GONE, so the container is hidden and takes no layout
                // space.
                containerView.setVisibility(View.GONE)
            }
        }

        // Updates stop only for the listener passed as argument, so it has to be the same instance
        // that was registered with this location manager.
        28 -> (target as BuiltInLocationProviderImpl).locationManager
            .removeUpdates(argument as LocationListener)

        else -> {
            (target as FusedLocationProviderImpl).fusedClient
                .removeLocationUpdates(argument as LocationCallback)
            Unit
        }
    }
}
