package androidx.camera.camera2.adapter

import android.hardware.camera2.CameraManager
import android.location.LocationListener
import android.os.Bundle
import android.view.View
import androidx.camera.camera2.impl.r
import androidx.camera.camera2.internal.StreamUseCaseUtil
import androidx.camera.camera2.pipe.compat.ActiveCamera
import androidx.camera.camera2.pipe.compat.Camera2CameraStatusMonitor
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.GapRememberObserverHolder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.findNavController
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.controllers.BaseConstraintController
import coil3.fetch.Fetcher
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
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import java.util.UUID

/**
 * Each kind value selects one fixed action on target and argument; a kind whose types do not match
 * fails with ClassCastException.
 */
class j(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0  -> StreamUseCaseUtil.a((target as SupportedSurfaceCombination).a_2,
                argument as List<*>)
        1  -> {
            (target as r).invoke(argument as ActiveCamera)
            Unit
        }
        // Kinds 2 and 4 do the same thing; kind 3 reaches the manager through the monitor's p.
        2  -> (target as CameraManager).unregisterAvailabilityCallback(argument as CameraManager.AvailabilityCallback)
        3  -> (target as Camera2CameraStatusMonitor).p
            .unregisterAvailabilityCallback(argument as CameraManager.AvailabilityCallback)
        4  -> (target as CameraManager).unregisterAvailabilityCallback(argument as CameraManager.AvailabilityCallback)
        5  -> {
            val context = target as CompositionErrorContextImpl
            val composer: GapComposer = context.n
            val table: SlotTable = composer.c
            var location: ObjectLocation? = null
            // Find the group, or the slot inside a group, that holds the requested object
            val reader: SlotReader = table.d()
            try {
                var group = 0
                // A match on the group's own node wins over its slots, and the search stops at the
                // first match, so an object held twice reports only its lowest group.
                search@ while (group < table.o) {
                    if (reader.l(group)) {
                        val node = reader.n(group)
                        if (node === argument ||
                            (node as? RememberObserverHolder)?.let { (it as GapRememberObserverHolder).a } === argument
                        ) {
                            location = ObjectLocation(group, null)
                            break
                        }
                    }
                    val groups = reader.b
                    val slotStart = androidx.compose.runtime.composer.gapbuffer.b(groups, group)
                    val next = group + 1
                    // The slot count is the distance from this group's slot start to the next
                    // group's start, or to reader.e for the last group; a start of 10 and a next
                    // start of 14 give slots 0 to 3.
                    val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                    for (index in 0 until slotCount) {
                        val slot = reader.h(group, index)
                        if (slot === argument ||
                            (slot as? RememberObserverHolder)?.let { (it as GapRememberObserverHolder).a } === argument
                        ) {
                            location = ObjectLocation(group, index)
                            break@search
                        }
                    }
                    group = next
                }
            } finally {
                // The reader is closed even when the search throws, so the table is never left
                // with an open reader.
                reader.c()
            }
            val trace = if (location != null) {
                val traceReader: SlotReader = table.d()
                val frames = try {
                    // A null slot index means the match was the group node itself, not one of its
                    // slots.
                    androidx.compose.runtime.tooling.c(traceReader, location.a, location.b)
                } finally {
                    traceReader.c()
                }
                // Frames from the slot table come first, followed by composer.D(); when no
                // location is found the trace is empty.
                frames + composer.D()
            } else {
                emptyList()
            }
            ComposeStackTrace(trace, composer.C)
        }
        6  -> {
            (target as Ref.ObjectRef<Any?>).element = (argument as FocusTargetNode).Z0()
        }

        7  -> {
            val layoutNode = target as LayoutNode
            val configurationRef = argument as Ref.ObjectRef<Any?>
            val chain: NodeChain = layoutNode.S
            // Walk the semantics nodes (kind bit 8) of the chain, including delegates
            if ((chain.f.q and 8) != 0) {
                var element: Modifier.Node? = chain.e
                while (element != null) {
                    if ((element.p and 8) != 0) {
                        var node: Modifier.Node? = element
                        var pending: MutableVector<Modifier.Node>? = null
                        while (node != null) {
                            if (node is SemanticsModifierNode) {
                                // When K() is true a fresh configuration replaces the one in the
                                // ref, so later nodes in the chain write into it.
                                if (node.K()) {
                                    val configuration = SemanticsConfiguration()
                                    configurationRef.element = configuration
                                    configuration.q = true
                                }
                                if (node.F0()) {
                                    (configurationRef.element as SemanticsConfiguration).p = true
                                }
                                node.y0(configurationRef.element as SemanticsPropertyReceiver)
                            } else if ((node.p and 8) != 0 && node is DelegatingNode) {
                                var delegate: Modifier.Node? = node.C
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.p and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            node = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                            }
                                            if (node != null) {
                                                pending.b(node)
                                                node = null
                                            }
                                            pending.b(delegate)
                                        }
                                    }
                                    delegate = delegate.s
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            node = androidx.compose.ui.node.b(pending)
                        }
                    }
                    element = element.r_2
                }
            }
            Unit
        }

        8  -> {
            val coordinator = argument as NodeCoordinator
            (target as (() -> Rect?)?)?.invoke()
                ?: if (coordinator.b1().A) {
                    // The rectangle starts at offset 0 and takes its size from coordinator.p.
                    androidx.compose.ui.geometry.a(0L, androidx.compose.ui.unit.a(coordinator.p))
                } else {
                    null
                }
        }

        9  -> {
            val state: NavigatorState = target as NavController.NavControllerNavigatorState
            val entry = argument as NavBackStackEntry
            // The back stack is rewritten under the state's lock.
            synchronized(state.a_2) {
                val backStack = state.b_3
                val kept = ArrayList<NavBackStackEntry>()
                // Only entries before the first one equal to the given entry are kept; for [A, B,
                // C, D] and C the result is [A, B]. If the entry is absent, every entry is kept.
                for (item in backStack.value) {
                    if ((item as NavBackStackEntry) == entry) {
                        break
                    }
                    kept.add(item)
                }
                backStack.value = kept
            }
            Unit
        }

        10 -> (target as BaseConstraintController).a.let { tracker ->
            val listener = argument
            synchronized(tracker.c) {
                // remove returns false for a listener that is not registered, so tracker.d() runs
                // only when the last registered listener goes away.
                if (tracker.d.remove(listener)) {
                    if (tracker.d.isEmpty()) tracker.d()
                }
            }
        }

        11 -> {
            val workManager = target as WorkManagerImpl
            val id = argument as UUID
            val database: WorkDatabase = workManager.c
            val task = androidx.activity.b(workManager, 16, id)
            // Schedulers.b runs only after database.u returns, so it sees whatever the task
            // changed.
            database.u(androidx.camera.camera2.compat.quirk.a(29, task))
            Schedulers.b(workManager.b, database, workManager.e)
            Unit
        }

        12 -> {
            val workManager = target as WorkManagerImpl
            val name = argument as String
            val database: WorkDatabase = workManager.c
            // Same sequence as kind 11, but the task is built from a name rather than an id.
            val task = androidx.work.impl.utils.a(database, name, workManager, 1)
            database.u(androidx.camera.camera2.compat.quirk.a(29, task))
            Schedulers.b(workManager.b, database, workManager.e)
            Unit
        }

        // The result is a single-element list pairing the factory with its class.
        13 -> listOf(Pair(target as Fetcher.Factory<*>, argument as KClass<*>))

        14 -> {
            (target as (String) -> Unit).invoke("")
            FocusRequester.a(argument as FocusRequester)
            Unit
        }

        // Both strings go into a two-element parameter holder, target first.
        15 -> ParametersHolder(2, arrayOf<Any?>(target as String, argument as String).toMutableList())
        16 -> {
            val onValue = target as (Int) -> Unit
            (argument as MutableState<String>).value.toIntOrNull()?.let { onValue(it) }
            Unit
        }

        17 -> (target as (Any?) -> Unit).invoke(
            (argument as UiSenderTransportDocument).senderId
        )

        18 ->
            (target as CaptureControlParameterLauncher.Handle).let { handle ->
                val args = argument as ControlParameterCaptureArgs
                val manager: FragmentManager = handle.fragment.n()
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
            ParametersHolder(2, arrayOf<Any?>(savedStateHandle, metadata).toMutableList())
        }

        20 -> (target as ParcelScannerViewModel).let { vm ->
            val identifier = argument as ItemIdentifier
            (vm.logService as FenratroLogService).logUserAction(
                "ParcelScannerViewModel",
                "onPhotoClicked: $identifier"
            )
            vm.refuseViewModel.onPhotoClick(identifier)
            Unit
        }

        21 -> {
            (target as ParcelCompletionCommentFragment).onAddCommentClicked(
                argument as ParcelCompletionCommentBinding
            )
            Unit
        }

        22 -> {
            (target as ReturnedProductsViewModel).onBarcodeScanned(
                argument as String
            )
            Unit
        }

        23 -> (target as ReturnedProductsSearchViewModel).let { vm ->
            val barcode = argument as String
            (vm.logService as FenratroLogService).logUserAction(
                "ReturnedProductsSearchViewModel",
                "onRetrySearchProductClicked: $barcode"
            )
            vm.searchProducts(barcode)
            Unit
        }

        24 -> {
            (target as ParcelDetailViewModel).fetchNotifications(
                argument as String
            )
            Unit
        }

        25 -> (target as DataBoundViewHolder).let { holder ->
            (argument as ParcelCheckItemsAdapter).let { adapter ->
                val pos = holder.c()
                // Nothing happens when c() returns -1.
                if (pos != -1) {
                    val selectableUiModel =
                        (adapter.q(pos) as ChecklistItemUiModel.SelectableServiceUiModel)
                    adapter.onServiceClick.invoke(selectableUiModel)
                }
                Unit
            }
        }

        26 ->
            (target as AddressActionsBottomSheetFragment).let { fragment ->
                val action = argument as AddressAction
                val logService = fragment.logService.value
                fragment.navArgs
                    .let { args ->
                        val requestKey = args.value.requestKey

                        (logService as FenratroLogService)
                            .logUserAction(
                                "AddressActionsBottomSheet",
                                "onAddressActionClicked: action: $action; requestKey: $requestKey"
                            )

                        // The result is set after f() on the nav controller, under the same
                        // request key that was logged.
                        fragment.findNavController().f()

                        fragment.setFragmentResult(
                            args.value.requestKey,
                            Bundle().apply {
                                putSerializable(
                                    "addressAction",
                                    action
                                )
                            }
                        )
                    }
            }

        27 -> (target as RoundStepListFragment).let { fragment ->
            (argument as RoundStepListBinding).let { binding ->
                fragment.getRoundSharedViewModel().setQuickHelp(null)
                val containerView: View = binding.tapAndHoldView.container

                // A visibility of 8 is View.GONE, so the container is hidden and takes no layout
                // space.
                containerView.setVisibility(8)
            }
        }

        28 -> (target as BuiltInLocationProviderImpl).locationManager
            .removeUpdates(argument as LocationListener)

        else -> {
            (target as FusedLocationProviderImpl).fusedClient
                .g(argument as LocationCallback)
            Unit
        }
    }

    /**
     * The flag is ignored; this constructor always builds kind 9.
     */
    constructor(target: NavController.NavControllerNavigatorState, argument: NavBackStackEntry, flag: Boolean) :
            this(target = target, kind = 9, argument = argument)
}
