/*
 * Drives the round-preparation summary screen. It binds the summary layout to
 * RoundPreparationSummaryViewModel, fills its lists from view-model data, and turns one-shot
 * view-model events into navigation, dialogs or error messages. Round-wide state comes from
 * RoundPreparationSharedViewModel, which is scoped to the round_preparation navigation graph and
 * shared with the other screens of that graph; the summary and item-card view models belong to
 * this fragment. All view setup happens in onViewCreated, and onDestroyView clears the binding and
 * both loading dialogs, so code that reads binding!! must run only between those two calls.
 * Fragment results bring control back from the metadata, amount-input and scanning-method screens.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.halcyonmobile.android.common.extensions.navigation.a
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerAdapter
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundPrepSummaryBinding
import com.fenratro.mobile.RoundPreparationDirections
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel
import com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemFactory
import com.fenratro.mobile.feature.rounds.preparation.list.items.PlaceholderParcelItemFactory
import com.fenratro.mobile.feature.rounds.preparation.observeRoundPreparationState
import com.fenratro.mobile.feature.rounds.preparation.refuse.impl.RefuseToWorkOnItemScreenHelperImpl
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemScreenHelper
import com.fenratro.mobile.feature.rounds.preparation.scanning.PreparationUnitType
import com.fenratro.mobile.feature.rounds.preparation.scanning.ScannedItemCardViewModel
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.mobile.feature.scanner.select.EScanningMethod
import com.fenratro.mobile.feature.scanner.select.ScanningMethodOptions
import com.fenratro.mobile.feature.scanner.select.SelectScanningMethodFragment
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.applyPrimaryColor
import com.fenratro.mobile.shared.color.resolveColor
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.addDefaultDivider
import com.fenratro.mobile.shared.extensions.hideKeyboard
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.showLoadingDialog
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Summary screen of a round's preparation, reusing the scanning-method selection behaviour of
 * SelectScanningMethodFragment and holding its own Koin scope.
 */
class RoundPreparationSummaryFragment :
    SelectScanningMethodFragment(R.layout.fragment_round_prep_summary), AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment's lifecycle, required by AndroidScopeComponent for scoped
     * injections.
     */
    override val scope: Scope by fragmentScope()

    /**
     * Overrides the parent's scanner view model. It is built with the shared preparation view
     * model and a true flag, so its first access also resolves roundPreparationViewModel.
     */
    override val scannerViewModel: RoundPreparationSummaryViewModel by viewModel {
        parametersOf(roundPreparationViewModel, true)
    }

    /**
     * Receives the round id, a false flag, the summary view model in two parameter positions and
     * the shared view model, so reading it resolves both of the other view models first.
     */
    val scannedItemCardViewModel: ScannedItemCardViewModel by viewModel {
        parametersOf(roundPreparationViewModel.roundId, false, scannerViewModel, scannerViewModel, roundPreparationViewModel)
    }

    /**
     * Resolved from the back-stack entry of the round_preparation graph, so it lives as long as
     * that graph and needs that graph on the back stack when first read.
     */
    val roundPreparationViewModel: RoundPreparationSharedViewModel by koinNavGraphViewModel(
        R.id.round_preparation
    )

    val logService: LogService by inject()
    private val analyticsService: AnalyticsService by inject()

    private val refuseToWorkOnItemScreenHelper: RefuseToWorkOnItemScreenHelper by inject()

    /**
     * Non-null only from onViewCreated until onDestroyView; the many binding!! reads depend on
     * this window.
     */
    var binding: RoundPrepSummaryBinding? = null

    /**
     * Kept so the next toggle can dismiss the shown dialog and so onDestroyView can dismiss it
     * with the view.
     */
    private var removeItemLoadingDialog: AlertDialog? = null
    private var startRoundLoadingDialog: AlertDialog? = null

    /**
     * When the summary bottom sheet is the current destination it is popped first, so the scanning
     * action is started from the summary destination. A null method with forceManualEntry true
     * opens manual barcode entry.
     */
    private fun navigateToScanning(typedScanningMethod: EScanningMethod?, forceManualEntry: Boolean = false) {
        findNavController().apply {
            currentDestination?.let {
                if (it.id == R.id.roundPreparationSummaryBottomSheet) {
                    navigateUp()
                }
            }
            safeNavigate(
                RoundPreparationSummaryFragmentDirections.actionRoundPreparationSummaryToRoundPreparationScanningFragment(
                    typedScanningMethod, forceManualEntry
                )
            )
        }
    }

    /**
     * Maps each summary event to exactly one screen reaction; events come here only through the
     * consumed observer set up in onViewCreated.
     */
    private fun handleEvent(
        event: RoundPreparationSummaryViewModel.Event,
        viewModel: RoundPreparationSummaryViewModel
    ) {
        when (event) {
            is RoundPreparationSummaryViewModel.Event.OpenItemDetails -> {
                // Opens item detail as a Driver for the event's round and item, passing the
                // event's read-only flag through unchanged.
                MainDirections.openItemDetailFragment(
                    ItemDetailViewModel.UserType.Driver(event.roundId, event.itemId),
                    event.isReadOnly
                ).apply {
                    findNavController().safeNavigate(this)
                }
            }
            // A barcode scan request is sent to the scanning screen with the RF ID method.
            RoundPreparationSummaryViewModel.Event.GoToScanBarcode -> {
                navigateToScanning(EScanningMethod.SCAN_WITH_RF_ID)
            }
            RoundPreparationSummaryViewModel.Event.GoToChecklist -> {
                navigateToChecklist(findNavController())
            }
            RoundPreparationSummaryViewModel.Event.GoToScanCamera -> {
                navigateToScanning(EScanningMethod.SCAN_WITH_CAMERA)
            }
            RoundPreparationSummaryViewModel.Event.GoToScanLaserScanner -> {
                navigateToScanning(EScanningMethod.SCAN_WITH_LASER_SCANNER)
            }
            // No scanning method, and manual entry is forced.
            RoundPreparationSummaryViewModel.Event.AddBarcode -> {
                navigateToScanning(null, true)
            }
            // Hides the keyboard before clearing focus; both act on the root view of the current
            // binding.
            RoundPreparationSummaryViewModel.Event.HideKeyboardAndClearFocus -> {
                binding!!.root.hideKeyboard()
                binding!!.root.clearFocus()
            }
            is RoundPreparationSummaryViewModel.Event.GoToMetadataBeforePreparation -> {
                a().navigate(RoundPreparationDirections.actionGlobalToMetadataBeforePreparation(event.nextAction))
            }
            RoundPreparationSummaryViewModel.Event.DeviceScannerRequiresReset -> {
                // The brand color is read when the event arrives and used to tint the dialog after
                // show().
                val brand = roundPreparationViewModel.primaryColor.value
                val title = getString(R.string.scanner_config_error_title)
                val message: String? = getString(R.string.scanner_config_error_description)
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    setTitle(title)
                    if (message != null) {
                        setMessage(message)
                    }
                    show().applyDialogTint(brand)
                }
            }
            is RoundPreparationSummaryViewModel.Event.OpenManuallyInputtedItem -> {
                // Goes to the same item detail destination as OpenItemDetails, with the same
                // arguments.
                MainDirections.openItemDetailFragment(
                    ItemDetailViewModel.UserType.Driver(event.roundId, event.itemId),
                    event.isReadOnly
                ).apply {
                    findNavController().safeNavigate(this)
                }
            }
            is RoundPreparationSummaryViewModel.Event.ShowError -> {
                showError(event.error)
            }
            is RoundPreparationSummaryViewModel.Event.GoToScanWithPreScannedBarcode -> {
                // The barcode is posted as a fragment result before navigating; the result manager
                // keeps it under this request key until the scanning screen registers a listener
                // for that key.
                setFragmentResult(
                    "preScannedBarcodeRequestKey", bundleOf(
                        "preScannedBarcodeeKey" to event.barcode
                    )
                )
                navigateToScanning(EScanningMethod.SCAN_WITH_RF_ID)
            }
            is RoundPreparationSummaryViewModel.Event.GoToMetadataBeforePreparationWithPreScannedBarcode -> {
                // Same barcode handoff, but the metadata screen comes first with SCAN_BARCODE as
                // its next action, and the stored barcode waits until the scan screen is reached.
                setFragmentResult(
                    "preScannedBarcodeRequestKey", bundleOf(
                        "preScannedBarcodeeKey" to event.barcode
                    )
                )
                a().navigate(RoundPreparationDirections.actionGlobalToMetadataBeforePreparation(RoundPreparationSummaryViewModel.NextAction.SCAN_BARCODE))
            }
            is RoundPreparationSummaryViewModel.Event.NavigateToSummaryOverlay -> {
                // The overlay summary is opened for the shared view model's round id.
                val action = RoundPreparationSummaryFragmentDirections.actionRoundPreparationSummaryFragmentToRoundPreparationOverlaySummaryFragment(
                    roundPreparationViewModel.roundId
                )
                a().navigate(action)
            }
        }
    }

    /**
     * The refuse-item helper is registered once per fragment instance rather than per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the summary view model has no metadata view model at that moment, the safe call drops
        // the image path.
        refuseToWorkOnItemScreenHelper.onCreate(this) { imagePath ->
            // The photo taken for a refused item goes to the item's metadata.
            scannerViewModel.getMetadataViewModel()?.onImageInput(imagePath)
        }
    }

    /**
     * Dismissing the dialogs here keeps them from outliving the view that showed them; the nulls
     * make the next toggle start clean.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        removeItemLoadingDialog?.dismiss()
        removeItemLoadingDialog = null
        startRoundLoadingDialog?.dismiss()
        startRoundLoadingDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on every view creation, including a return from the back stack.
        analyticsService.logScreenView("RoundPreparationSummaryFragment", "S_RoundPreparationSummary")

        val viewModel = scannerViewModel

        // Binds the view already inflated from the constructor's layout; error throws
        // IllegalStateException when that view carries no data binding.
        val viewDataBinding = DataBindingUtil.bind<RoundPrepSummaryBinding>(view)
            ?: error("No ViewDataBinding of instance: ${RoundPrepSummaryBinding::class} bound to view: $view")
        // Lets LiveData expressions in the layout follow the view lifecycle.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // 42 is the generated BR id of the layout's view model variable
        viewDataBinding.setVariable(42, viewModel)
        binding = viewDataBinding

        (refuseToWorkOnItemScreenHelper as RefuseToWorkOnItemScreenHelperImpl).viewModel = scannerViewModel

        // Back navigates up; menu clicks go through SummaryMenuListener.
        binding!!.toolbar.apply {
            setNavigationOnClickListener { findNavController().navigateUp() }
            setOnMenuItemClickListener(SummaryMenuListener(1, this@RoundPreparationSummaryFragment))
        }

        // Summary rows are replaced wholesale each time summaryData emits.
        val adapter = RoundPreparationItemTypeAdapter()
        binding!!.roundPrepSummaryItem.itemRoundPrepSummaryText.adapter = adapter

        scannerViewModel.summaryData.observe(viewLifecycleOwner, adapter::submitList)
        // Observed while the summary is shown, so the scanner actions' metadata check reads the platform.
        scannerViewModel.platformData.observe(viewLifecycleOwner) {}

        // consume() hands each event out once, so an observer re-registered after a new view does
        // not replay an event that was already handled.
        val eventViewModel = scannerViewModel
        eventViewModel.events.observe(viewLifecycleOwner) { consumable ->
            consumable.consume()?.let { event -> handleEvent(event, eventViewModel) }
        }

        // Errors from the scanned item card are shown the same way as summary errors.
        scannedItemCardViewModel.errorEvents.observe(viewLifecycleOwner) { consumable ->
            consumable.consume()?.let { error -> showError(error) }
        }

        // Wires the shared preparation state to the two loading-dialog toggles below.
        observeRoundPreparationState(
            roundPreparationViewModel,
            ::toggleRemoveItemLoadingDialog,
            ::toggleStartRoundLoadingDialog
        )

        // The device scanner's receivers live with this view: a scan reaches the summary while it is
        // shown; the view model turns it into an event for rounds that need the driver's scan.
        scannerViewModel.attachScope(viewLifecycleOwner.lifecycleScope)

        // The start button color follows the platform color.
        roundPreparationViewModel.primaryColor.asLiveData()
            .observe(viewLifecycleOwner) { color -> applyPrimaryColor(binding!!.startRoundButton, color) }

        // Registered on every view creation; registering again for the same key replaces the
        // previous listener.
        listenForNavigationEvent()

        (refuseToWorkOnItemScreenHelper as RefuseToWorkOnItemScreenHelperImpl).setupView(
            binding!!.roundPrepSummaryItem.itemRoundPrepSummaryText,
            this,
            scannedItemCardViewModel.metadataViewModel,
            binding!!.bottomInsetHandler.coordinator
        ) {}

        // The observer captures this binding instance; it is bound to viewLifecycleOwner, so it
        // stops before onDestroyView nulls the field.
        val currentBinding = binding!!
        scannedItemCardViewModel.itemCard.observe(viewLifecycleOwner) { itemCard ->
            currentBinding.roundScanningItem.root.visibility =
                if (itemCard != null) View.VISIBLE else View.GONE
        }

        // Results from the amount input screen are handled by SummaryResultListener.
        setFragmentResultListener("amountInputKey", SummaryResultListener(this, 1))

        // Placeholder and parcel rows share one adapter; a tap on a parcel row goes to the summary
        // view model.
        val parcelAdapter = RecyclerAdapter().apply {
            register(PlaceholderParcelItemFactory())
            register(ParcelItemFactory({ item -> scannerViewModel.onItemClicked(item) }))
        }

        binding!!.recyclerView.apply {
            this.adapter = parcelAdapter
            addDefaultDivider(R.dimen.first_keyline)
        }

        // Both sources feed the same list, since the shown items depend on the preparation state
        // and on the selected unit type, so a change in either rebuilds it.
        roundPreparationViewModel.preparationState.observe(viewLifecycleOwner) {
            updateItemList(parcelAdapter)
        }
        scannerViewModel.checklistData.observe(viewLifecycleOwner) {
            updateItemList(parcelAdapter)
        }

        context?.let { context ->
            val closeTextColor = context.getColor(R.color.sfs_fab_color_closed)
            // Actions are added in a fixed order: manual entry, camera, optional RF ID, optional
            // laser scanner, then checklist, so the dial shows between three and five actions.
            binding!!.speedDialView.apply {
                addActionItem(
                    SpeedDialActionItem.Builder(
                        R.id.fab_option_round_preparation_summary_edit,
                        R.drawable.ic_round_preparation_summary_edit
                    )
                        .setLabel(R.string.add_item_manually)
                        .setFabBackgroundColor(Color.WHITE)
                        .setFabImageTintColor(closeTextColor)
                        .setFabSize(FloatingActionButton.SIZE_NORMAL)
                        .create()
                )
                addActionItem(
                    SpeedDialActionItem.Builder(
                        R.id.fab_option_round_preparation_summary_camera,
                        R.drawable.ic_round_preparation_summary_camera
                    )
                        .setLabel(R.string.scan_with_camera)
                        .setFabBackgroundColor(Color.WHITE)
                        .setFabImageTintColor(closeTextColor)
                        .setFabSize(FloatingActionButton.SIZE_NORMAL)
                        .create()
                )
                // The RF ID action appears only when the device manufacturer equals the one
                // declared for EScannerType.C71_LASER.
                if (Build.MANUFACTURER == EScannerType.C71_LASER.manufacturer) {
                    addActionItem(
                        SpeedDialActionItem.Builder(
                            R.id.fab_option_round_preparation_summary_scanner,
                            R.drawable.ic_round_preparation_summary_scanner
                        )
                            .setLabel(R.string.scan_with_rf_id)
                            .setFabBackgroundColor(Color.WHITE)
                            .setFabImageTintColor(closeTextColor)
                            .setFabSize(FloatingActionButton.SIZE_NORMAL)
                            .create()
                    )
                }
                // The laser scanner action appears only when ScanningMethodOptions reports scanner
                // hardware.
                if (ScanningMethodOptions.isScannerHardware()) {
                    addActionItem(
                        SpeedDialActionItem.Builder(
                            R.id.fab_option_round_preparation_summary_laser_scanner,
                            R.drawable.ic_round_preparation_summary_laser_scanner
                        )
                            .setLabel(R.string.scan_with_laser_scanner)
                            .setFabBackgroundColor(Color.WHITE)
                            .setFabImageTintColor(closeTextColor)
                            .setFabSize(FloatingActionButton.SIZE_NORMAL)
                            .create()
                    )
                }
                addActionItem(
                    SpeedDialActionItem.Builder(
                        R.id.fab_option_round_preparation_summary_check,
                        R.drawable.ic_round_preparation_summary_check
                    )
                        .setLabel(R.string.checklist_check_the_items)
                        .setFabBackgroundColor(Color.WHITE)
                        .setFabImageTintColor(closeTextColor)
                        .setFabSize(FloatingActionButton.SIZE_NORMAL)
                        .create()
                )
            }
        }

        // Dial actions go through the same listener type as the toolbar menu.
        binding!!.speedDialView.setOnActionSelectedListener(SummaryMenuListener(1, this))

        // The open and closed main button get the same color.
        scannerViewModel.primaryColor.observe(viewLifecycleOwner) { color ->
            val fabColor = resolveColor(requireContext(), color)
            binding!!.speedDialView.setMainFabClosedBackgroundColor(fabColor)
            binding!!.speedDialView.setMainFabOpenedBackgroundColor(fabColor)
        }

        // The scanning method picked on the selection screen comes back under this key.
        setFragmentResultListener("selectedScanningMethodKeyRPS", SummaryResultListener(this, 2))
    }

    /**
     * Any shown dialog is dismissed first, so repeated true calls replace the dialog instead of
     * stacking a second one; false only dismisses and clears the reference.
     */
    private fun toggleRemoveItemLoadingDialog(show: Boolean) {
        removeItemLoadingDialog?.dismiss()
        removeItemLoadingDialog = if (show) {
            showLoadingDialog(
                getString(R.string.round_preparation_removing_item),
                roundPreparationViewModel.primaryColor.value,
                null
            )
        } else {
            null
        }
    }

    /**
     * Works like the remove-item toggle but holds its own dialog, so the two loading dialogs can
     * be shown at the same time.
     */
    private fun toggleStartRoundLoadingDialog(show: Boolean) {
        startRoundLoadingDialog?.dismiss()
        startRoundLoadingDialog = if (show) {
            showLoadingDialog(
                getString(R.string.round_preparation_starting_round),
                roundPreparationViewModel.primaryColor.value,
                null
            )
        } else {
            null
        }
    }

    /**
     * Records the tap before emitting the event. If metadata is required first, the
     * metadata screen is opened with MANUAL_BARCODE as the next action, and the flow later
     * continues through the shouldContinueFlow result.
     */
    fun onManualBarcodeEntrySelected() {
        val viewModel = scannerViewModel
        viewModel.analyticsService.logEvent(
            "RoundPreparationSummaryViewModel",
            "round_preparation_manual_barcode_entry_button_action"
        )
        // The tap flag is set before the event is emitted.
        viewModel.fabTapped.value = true
        // Wrapped in Consumable so the events observer handles it once.
        viewModel.events.value = Consumable(
            if (viewModel.shouldPrepareMetadataFirst()) {
                RoundPreparationSummaryViewModel.Event.GoToMetadataBeforePreparation(
                    RoundPreparationSummaryViewModel.NextAction.MANUAL_BARCODE
                )
            } else {
                RoundPreparationSummaryViewModel.Event.AddBarcode
            }
        )
    }

    /**
     * Pops the summary bottom sheet first, as navigateToScanning does, then navigates to the
     * checklist with plain navigate rather than safeNavigate.
     */
    private fun navigateToChecklist(navController: NavController) {
        navController.apply {
            this.currentDestination?.let { destination ->
                if (destination.id == R.id.roundPreparationSummaryBottomSheet) {
                    navigateUp()
                }
            }
            navigate(R.id.action_roundPreparationSummary_to_roundPreparationChecklistFragment)
        }
    }

    /**
     * The result can arrive before this view is resumed, for example while returning from the
     * metadata screen. The handler waits for RESUMED, navigates once and then cancels its own
     * coroutine.
     */
    private fun listenForNavigationEvent() {
        setFragmentResultListener("shouldContinueFlowKey") { _, bundle ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    handleShouldContinueFlow(bundle)
                    // Without this cancel, repeatOnLifecycle would run the block again on every
                    // later resume and repeat the navigation.
                    this@launch.cancel()
                }
            }
        }
    }

    /**
     * The stored value is compared with the NextAction constants; a missing or unknown value
     * matches no branch and nothing happens. For example, CAMERA opens scanning with
     * SCAN_WITH_CAMERA, and MANUAL_BARCODE opens forced manual entry with no method.
     */
    fun handleShouldContinueFlow(bundle: Bundle) {
        when (bundle.get("shouldContinueFlow")) {
            RoundPreparationSummaryViewModel.NextAction.MANUAL_BARCODE -> {
                navigateToScanning(forceManualEntry = true, typedScanningMethod = null)
            }
            RoundPreparationSummaryViewModel.NextAction.SCAN_BARCODE -> {
                navigateToScanning(EScanningMethod.SCAN_WITH_RF_ID)
            }
            RoundPreparationSummaryViewModel.NextAction.CHECKLIST -> {
                navigateToChecklist(findNavController())
            }
            RoundPreparationSummaryViewModel.NextAction.CAMERA -> {
                navigateToScanning(EScanningMethod.SCAN_WITH_CAMERA)
            }
            RoundPreparationSummaryViewModel.NextAction.LASER_SCANNER -> {
                navigateToScanning(EScanningMethod.SCAN_WITH_LASER_SCANNER)
            }
        }
    }

    // Shows the items to scan or the prepared items, depending on the selected unit type.
    fun updateItemList(adapter: RecyclerAdapter) {
        // Without a preparation state the adapter keeps its current list. toList hands the adapter
        // a new list on each call; a null or other unit type shows an empty list.
        val state = roundPreparationViewModel.preparationState.value ?: return
        when (scannerViewModel.checklistData.value) {
            is PreparationUnitType.ToScanType -> adapter.submitList(state.toScanItems.toList())
            is PreparationUnitType.PreparedType -> adapter.submitList(state.preparedItems.toList())
            else -> adapter.submitList(emptyList())
        }
    }
}
