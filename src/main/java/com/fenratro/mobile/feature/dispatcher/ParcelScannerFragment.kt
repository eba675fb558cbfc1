/*
 * Runs the parcel scanning screen. It binds the layout to ParcelScannerViewModel and attaches an
 * embedded scanner fragment. Barcodes from that fragment, the view model's scan events and manual
 * entries are merged and handed to the view model's barcode scan delegate. LiveData from the view
 * model drives the item card, barcode chip, toolbar menu and scanner visibility, and one-shot
 * events become scan feedback, dialogs, errors or navigation. The refuse-to-work helper is wired
 * in two steps, its capture callback in onCreate and its view model and list in onViewCreated. The
 * view-bound references are dropped in onDestroyView, and the embedded scanner link in onDestroy.
 */
package com.fenratro.mobile.feature.dispatcher

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.ParcelScannerFragmentBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.HomeViewModel
import com.fenratro.mobile.feature.animation.DispatcherItemScanCoordinator
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemScreenHelper
import com.fenratro.mobile.feature.rounds.preparation.refuse.impl.RefuseToWorkOnItemScreenHelperImpl
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.ScanFeedbackHelper
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedFragmentInterface
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerFragment
import com.fenratro.mobile.feature.scanner.embedded.attachScannerFragment
import com.fenratro.mobile.feature.scanner.select.SelectScanningMethodFragment
import com.fenratro.mobile.feature.update.UpdateAppFragment
import com.fenratro.mobile.integration.notifications.PushManager
import com.fenratro.mobile.shared.SideNavigationFragment
import com.fenratro.mobile.shared.extensions.displayBarcodeInputDialog
import com.fenratro.mobile.shared.extensions.hideKeyboard
import com.fenratro.mobile.shared.extensions.requestCameraPermission
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.resource.providers.StringProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ParcelScannerFragment :
    SelectScanningMethodFragment(R.layout.fragment_parcel_scanner),
    SideNavigationFragment,
    AndroidScopeComponent {

    /**
     * Koin scope bound to this fragment, which AndroidScopeComponent requires.
     */
    override val scope: Scope by fragmentScope()

    private val analyticsService: AnalyticsService by inject()

    private val pushManager: PushManager by inject()

    val refuseToWorkHelper: RefuseToWorkOnItemScreenHelper by inject()

    val homeViewModel: HomeViewModel by activityViewModel()

    /**
     * The view model is built with the activity-scoped HomeViewModel, so it gets the same instance
     * that other fragments of the activity see.
     */
    private val viewModel: ParcelScannerViewModel by viewModel {
        parametersOf(homeViewModel)
    }

    /**
     * Exposes the same instance to the base class under its scanner-facing name.
     */
    override val scannerViewModel: ParcelScannerViewModel
        get() = viewModel

    /**
     * This is registered during construction because registerForActivityResult must be called
     * before the fragment is started. The result callback is empty, so the outcome of the request
     * is not acted on here.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it never outlives the view it points
     * to.
     */
    override var toolbar: MaterialToolbar? = null

    /**
     * Kept until onDestroy, where its interface back to this fragment is cleared.
     */
    var embeddedScanner: EmbeddedScannerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast requires Koin to supply RefuseToWorkOnItemScreenHelperImpl; any other
        // implementation fails here with ClassCastException.
        super.onCreate(savedInstanceState)
        // The helper's general capture saves a photo for the item's metadata form.
        (refuseToWorkHelper as RefuseToWorkOnItemScreenHelperImpl).onCreate(this) { imagePath ->
            viewModel.metadataViewModel.onImageInput(imagePath)
        }
    }

    override fun onDestroyView() {
        // The view model outlives the view, so the context-based string provider set in
        // onViewCreated is released before the view goes.
        scannerViewModel.setStringProvider(null)
        toolbar = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The interface object captures this fragment, so unlinking it leaves the scanner fragment
        // no path back to it.
        embeddedScanner?.embeddedFragmentInterface = null
        embeddedScanner = null
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the update check repeats each time the user returns to the
        // screen.
        scannerViewModel.checkIfAppUpdateIsRequired()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsService.logScreenView("ParcelScannerFragment", "S_ParcelScanner")
        // bind returns null when the view has no data binding, and the elvis at the end then
        // throws IllegalStateException.
        DataBindingUtil.bind<ViewDataBinding>(view)?.apply {
            lifecycleOwner = viewLifecycleOwner
            // 42 is the binding variable id of the view model
            setVariable(42, scannerViewModel)
            // From here the receiver is smart-cast to ParcelScannerFragmentBinding, so parcelCard,
            // rfidCard, barcodeChip, toolbar and root resolve. A binding of any other type throws
            // ClassCastException.
            this as ParcelScannerFragmentBinding
            val itemCard = parcelCard
            val scannerStringProvider = StringProvider(requireContext())
            (refuseToWorkHelper as RefuseToWorkOnItemScreenHelperImpl).viewModel = viewModel.refuseViewModel
            scannerViewModel.setStringProvider(scannerStringProvider)
            // Inside apply, a bare toolbar resolves to the binding's view, so the fragment's
            // property has to be written through the qualified receiver.
            this@ParcelScannerFragment.toolbar = toolbar
            toolbar.setOnMenuItemClickListener(ParcelScannerMenuListener(this@ParcelScannerFragment))
            // The coordinator receives each loading state and updates both the item card and the
            // RFID card.
            viewModel.actionLoadingMediator.observe(
                viewLifecycleOwner,
                DispatcherItemScanCoordinator(
                    itemCard,
                    rfidCard
                )
            )
            // The chip starts fully transparent, so the first non-null barcode fades it in and a
            // null fades it out again.
            barcodeChip.alpha = 0f
            viewModel.scannedBarcodeData.observe(viewLifecycleOwner) { barcode ->
                barcodeChip.animate().alpha(if (barcode == null) 0f else 1f).start()
            }
            pushManager.registerToken()
            // The lambda launches the system camera permission request through the launcher
            // registered above.
            requestCameraPermission({ permissionLauncher.launch(Manifest.permission.CAMERA) })
            val recyclerView = itemCard.refuseToWorkOnView.recyclerView
            (refuseToWorkHelper as RefuseToWorkOnItemScreenHelperImpl).setupView(
                recyclerView,
                this@ParcelScannerFragment,
                viewModel.metadataViewModel,
                itemCard.refuseToWorkOnView.primaryButton
            ) { executePendingBindings() }

            // The feedback helper is tied to the view lifecycle rather than the fragment
            // lifecycle.
            val scanFeedBackHelper = ScanFeedbackHelper(requireContext(), viewLifecycleOwner.lifecycle)
            // A null visibility value is treated as false and hides the menu group.
            viewModel.isProfileMenuVisible.observe(viewLifecycleOwner) { isVisible ->
                toolbar.menu.setGroupVisible(0, isVisible == true)
            }

            // The refuse and damage actions' confirmations, photo and failures.
            viewModel.refuseViewModel.getEvents().observe(viewLifecycleOwner, ParcelScannerCallbacks(this@ParcelScannerFragment, 2)::invoke)
            // Any change in the unreject state invalidates the options menu, so the menu is
            // rebuilt.
            viewModel.refuseViewModel.getUnrejectState().observe(viewLifecycleOwner) {
                requireActivity().invalidateOptionsMenu()
            }

            // add embedded scanner
            val scannerFragment = EmbeddedScannerFragment().also { attachScannerFragment(it) }
            embeddedScanner = scannerFragment
            scannerFragment.embeddedFragmentInterface = object : EmbeddedFragmentInterface {
                // The embedded scanner calls this with its own barcode flow and coroutine scope,
                // and each call logs a user action first.
                override fun observeFlow(flow: Flow<*>, lifecycleScope: LifecycleCoroutineScope) {
                    val scannerModel = scannerViewModel
                    scannerModel.logService.logUserAction("ParcelScannerViewModel", "handleBarcodeScan")
                    // The unchecked cast assumes the embedded flow emits BarcodeResult? values.
                    // Nulls from both scan sources are dropped before the manual entries are
                    // merged in.
                    val scannedBarcodes = merge(scannerModel.scanEventsFlow(), flow as Flow<BarcodeResult?>).filterNotNull()
                    val scanEventFlows = merge(scannedBarcodes, scannerModel.manualBarcodeFlow.filterNotNull())
                    // Processing runs in the scope the embedded fragment passes in, so it stops
                    // with that scope.
                    scannerModel.barcodeScanDelegate.processBarcodes(scanEventFlows, lifecycleScope)
                }
            }
            // The chosen method's reader (laser, RFID) is started in the embedded scanner.
            scannerViewModel.observeScannerStatus().observe(viewLifecycleOwner, ParcelScannerCallbacks(this@ParcelScannerFragment, 0)::invoke)
            // Without a chosen method the user is asked for one (one method is taken at once).
            scannerViewModel.startScanning()
            // The scanner is shown only while a scanning method is chosen. Before the scanner's view
            // exists, this does nothing.
            viewModel.observeScanningMethod().observe(viewLifecycleOwner) { data ->
                embeddedScanner?.view?.isVisible = data != null
            }
            // A null value counts as disabled.
            viewModel.isSaveEnabled.observe(viewLifecycleOwner) { isEnabled ->
                itemCard.root.isEnabled = isEnabled == true
            }

            // An event is handled only when consume() returns a value; a null return ends handling
            // for that emission.
            viewModel.events.observe(viewLifecycleOwner) { wrapper ->
                val it = wrapper.consume() ?: return@observe
                when (it) {
                    is ParcelScannerViewModel.Event.AddBarcode -> {
                        // A null platform theme is passed to the dialog as an empty string.
                        displayBarcodeInputDialog(
                            scannerViewModel.metadataViewModel.platformTheme.value.orEmpty(),
                            scannerViewModel::onBarcodeEntered
                        )
                    }
                    is ParcelScannerViewModel.Event.BarcodeScanned -> {
                        scanFeedBackHelper.playFeedback()
                        scanFeedBackHelper.displayUserFeedback(
                            this@ParcelScannerFragment,
                            buildString {
                                // The spoken text is the formatted round name, followed by a space
                                // and the formatted sequence only when sequence is non-null. With
                                // sequence null, only the round part is shown.
                                append(getString(R.string.speech_round_name, it.roundName))
                                it.sequence?.let { sequence ->
                                    append(" ")
                                    append(getString(R.string.speech_sequence_number, sequence))
                                }
                            }
                        )
                    }
                    is ParcelScannerViewModel.Event.UnknownBarcodeScanned -> {
                        scanFeedBackHelper.playFeedback()
                        scanFeedBackHelper.displayUserFeedback(
                            R.string.parcel_scan_not_found_message,
                            this@ParcelScannerFragment
                        )
                    }
                    ParcelScannerViewModel.Event.NotInARound -> {
                        scanFeedBackHelper.playFeedback()
                        scanFeedBackHelper.displayUserFeedback(
                            R.string.parcel_scan_not_in_round_message,
                            this@ParcelScannerFragment
                        )
                    }
                    ParcelScannerViewModel.Event.MissingItem -> {
                        scanFeedBackHelper.playFeedback()
                        scanFeedBackHelper.displayUserFeedback(
                            R.string.driver_started_round_without_parcel,
                            this@ParcelScannerFragment
                        )
                    }
                    // The keyboard is hidden through the binding's root view, and the root's focus
                    // is cleared as well.
                    ParcelScannerViewModel.Event.HideKeyboardAndClearFocus -> {
                        root.hideKeyboard()
                        root.clearFocus()
                    }
                    is ParcelScannerViewModel.Event.ActionFailure -> {
                        showError(it.error)
                    }
                    is ParcelScannerViewModel.Event.OnDetailClicked -> {
                        // safeNavigate is used for the task detail screen, with the scanned
                        // parcel's id and three fixed flags.
                        findNavController().safeNavigate(
                            MainDirections.openTaskDetailFragment(
                                it.parcelId,
                                false,
                                true,
                                true
                            )
                        )
                    }
                    is ParcelScannerViewModel.Event.OpenUpdateAppScreen -> {
                        // The update screen is given PARCEL_SCANNER as where it was opened from,
                        // together with the event's initState.
                        this@ParcelScannerFragment.a().navigate(
                            MainDirections.openUpdateApp(
                                UpdateAppFragment.OpenedFrom.PARCEL_SCANNER,
                                it.initState
                            )
                        )
                    }
                }
            }
        } ?: error("No ViewDataBinding of instance: ${ParcelScannerFragmentBinding::class} bound to view: $view")
    }
}
