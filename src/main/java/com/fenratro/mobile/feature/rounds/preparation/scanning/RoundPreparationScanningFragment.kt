/*
 * Runs the round preparation scanning screen. It binds the layout to a
 * RoundPreparationScanningViewModel, embeds an EmbeddedScannerFragment whose barcode flow goes to
 * that view model, and draws the item lists, the last scanned item card and several loading
 * dialogs from LiveData. Barcodes come from the embedded scanner, the manual input field and
 * fragment results set by other screens, and each path ends in the scanner view model. Its events
 * come back through RoundPreparationScanningEventObserver, which uses displayUserFeedback for
 * spoken text and snackbars. The binding and the dialogs exist only between onViewCreated and
 * onDestroyView, so members that use binding!! must run only while the view exists.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerAdapter
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.fenratro.mobile.BR
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundPreparationScanningBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.controlparameters.capture.CameraOwner
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterLauncher
import com.fenratro.mobile.feature.dispatcher.BarcodeTextViewAnimatedObserver
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.feature.rounds.preparation.list.items.FinishScanningButtonFactory
import com.fenratro.mobile.feature.rounds.preparation.list.items.FinishScanningButtonRecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemFactory
import com.fenratro.mobile.feature.rounds.preparation.list.items.PlaceholderParcelItemFactory
import com.fenratro.mobile.feature.rounds.preparation.observeRoundPreparationState
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemScreenHelper
import com.fenratro.mobile.feature.rounds.preparation.refuse.impl.RefuseToWorkOnItemScreenHelperImpl
import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationItemTypeAdapter
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerFragment
import com.fenratro.mobile.feature.scanner.embedded.attachScannerFragment
import com.fenratro.mobile.feature.scanner.select.EScanningMethod
import com.fenratro.mobile.feature.scanner.select.ScanningMethodOptions
import com.fenratro.mobile.feature.scanner.select.SelectScanningMethodFragment
import com.fenratro.mobile.feature.sfs.extensions.setOnDebouncedClickListener
import com.fenratro.mobile.shared.TextToSpeechWrapper
import com.fenratro.mobile.shared.color.applyPrimaryColor
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import com.fenratro.mobile.shared.extensions.getVibrator
import com.fenratro.mobile.shared.extensions.hideKeyboard
import com.fenratro.mobile.shared.extensions.observeEvent
import com.fenratro.mobile.shared.extensions.requestCameraPermission
import com.fenratro.mobile.shared.extensions.showLoadingDialog
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.showSnackBar
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * The superclass supplies the scanningMethod sheet that proceedWithScanningMethods falls back to
 * and the registerResultListener hook. AndroidScopeComponent gives the fragment its own Koin
 * scope.
 */
class RoundPreparationScanningFragment :
    SelectScanningMethodFragment(R.layout.fragment_round_preparation_scanning),
    AndroidScopeComponent {

    /**
     * Read lazily. scanningMethod preselects a method and showManualInput opens the manual field,
     * both near the end of onViewCreated.
     */
    private val navArgs by navArgs<RoundPreparationScanningFragmentArgs>()

    /**
     * A Koin scope created for this fragment and closed with it, as AndroidScopeComponent
     * requires.
     */
    override val scope: Scope by fragmentScope()
    private val analyticsService by inject<AnalyticsService>()
    /**
     * Scoped to the round_preparation navigation graph, so every destination in that graph gets
     * this same instance, with its roundId, isReadOnly flag, preparationState and sharedEvents.
     */
    val roundPreparationSharedViewModel by koinNavGraphViewModel<RoundPreparationSharedViewModel>(
        R.id.round_preparation
    )
    /**
     * Built lazily from the shared view model's round id and read-only flag, the scanner view
     * model in two parameter positions, and the shared view model. Its first access therefore also
     * creates scannerViewModel.
     */
    val scannedItemCardViewModel by viewModel<ScannedItemCardViewModel> {
        parametersOf(
            roundPreparationSharedViewModel.roundId,
            roundPreparationSharedViewModel.isReadOnly,
            scannerViewModel,
            scannerViewModel,
            roundPreparationSharedViewModel
        )
    }

    /**
     * Not assigned in this class. It is internal so that other classes in this package can set it,
     * and onDestroyView dismisses and clears it.
     */
    internal var loadingDialog: AlertDialog? = null
    internal var startRoundLoadingDialog: AlertDialog? = null
    internal var removeItemLoadingDialog: AlertDialog? = null
    /**
     * Built on the first toggleBulkLoadingDialog call and after that only shown or dismissed.
     * onDestroyView clears it, so the next view builds a new one.
     */
    private var bulkLoadingDialog: AlertDialog? = null

    /**
     * Injected as the interface but cast to RefuseToWorkOnItemScreenHelperImpl everywhere it is
     * used. A binding that supplies another implementation therefore throws ClassCastException.
     */
    private val refuseToWorkOnItemScreenHelper by inject<RefuseToWorkOnItemScreenHelper>()

    /**
     * Assigned near the end of onViewCreated and set to null in onDestroyView.
     */
    internal var binding: RoundPreparationScanningBinding? = null

    /**
     * Overrides the superclass's scanner view model and takes the shared view model as its only
     * parameter.
     */
    override val scannerViewModel by viewModel<RoundPreparationScanningViewModel> {
        parametersOf(roundPreparationSharedViewModel)
    }

    /**
     * Holds the scanner attached for the current view, so that the camera owner, the scanner
     * status observer and the card observers can reach it.
     */
    private var embeddedScanner: EmbeddedScannerFragment? = null

    /**
     * The helper is set up in onCreate, before any view exists. Image paths it returns go to the
     * card view model's onImageInput.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (refuseToWorkOnItemScreenHelper as RefuseToWorkOnItemScreenHelperImpl).onCreate(this) { imagePath ->
            scannedItemCardViewModel.onImageInput(imagePath)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the scanner's callback to this fragment's flow observer before the reference is
        // dropped.
        embeddedScanner?.embeddedFragmentInterface = null
        embeddedScanner = null
    }

    /**
     * Created as a field so the launcher is registered before the fragment starts, as the Activity
     * Result API requires. If the camera permission is denied, nothing happens.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                proceedWithScanningMethods()
            }
        }

    /**
     * Removes every dialog tied to this view so that none outlives its window.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        removeItemLoadingDialog?.dismiss()
        startRoundLoadingDialog?.dismiss()
        startRoundLoadingDialog = null
        loadingDialog?.dismiss()
        loadingDialog = null
        bulkLoadingDialog?.dismiss()
        bulkLoadingDialog = null
    }

    /**
     * Registered at construction, like the permission launcher. During a capture the launcher can
     * call stopCamera, which suspends until the embedded scanner has closed, and resumeCamera to
     * restart it. A null captured value is ignored.
     */
    internal val captureHandle = CaptureControlParameterLauncher.registerForCapture(
        this,
        object : CameraOwner {
            override suspend fun stopCamera() {
                embeddedScanner?.pauseScannerAndAwaitClosed()
            }

            override fun resumeCamera() {
                embeddedScanner?.resumeScanner()
            }
        }
    ) { capturedValue ->
        capturedValue?.let(scannerViewModel::applyCapturedResult)
    }

    /**
     * LiveData observers added here get values only after the view lifecycle reaches STARTED. By
     * then binding has been assigned, even though that assignment comes late in this method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsService.logScreenView(this::class.java.simpleName, "S_RoundPreparationScanning")

        val viewModel = scannerViewModel

        // bind attaches to the view the superclass already inflated from the layout. A null result
        // means the layout has no data binding, and error then throws IllegalStateException.
        val scanningBinding = DataBindingUtil.bind<RoundPreparationScanningBinding>(view)
            ?: error("No ViewDataBinding of instance: ${RoundPreparationScanningBinding::class} bound to view: $view")
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        scanningBinding.lifecycleOwner = viewLifecycleOwner
        scanningBinding.setVariable(BR.viewModel, viewModel)

        val scanningItemCardBinding = scanningBinding.scanningItem
        val titleText = scanningBinding.titleText
        (refuseToWorkOnItemScreenHelper as RefuseToWorkOnItemScreenHelperImpl).viewModel = scannerViewModel
        // Filled by the summaryItems observer further down.
        val summaryAdapter = RoundPreparationItemTypeAdapter()
        scanningBinding.summaryItem.itemRoundPrepSummaryText.adapter = summaryAdapter

        // The barcode comes under the key the summary sets. A missing value is ignored.
        setFragmentResultListener("preScannedBarcodeRequestKey") { _, bundle ->
            bundle.getString("preScannedBarcodeeKey")?.let { barcode ->
                viewLifecycleOwner.lifecycleScope.launch { scannerViewModel.processEnteredBarcode(barcode) }
            }
        }

        // Scanning is restarted before the result goes to ScanningResultListener.
        setFragmentResultListener("assignableTaskItemCreationRequestKey") { key, bundle ->
            scannerViewModel.startScanning()
            ScanningResultListener(this, 4).invoke(key, bundle)
        }

        // Starts fully transparent. Changes to errorLiveData are passed to
        // BarcodeTextViewAnimatedObserver, which holds this view.
        titleText.alpha = 0f
        scannerViewModel.errorLiveData.observe(
            viewLifecycleOwner,
            BarcodeTextViewAnimatedObserver(titleText)
        )
        // Each new view gets a new scanner fragment, and the field is overwritten so that
        // callbacks reach the current one.
        val scannerFragment = EmbeddedScannerFragment()
        attachScannerFragment(scannerFragment)
        embeddedScanner = scannerFragment
        // The embedded scanner's barcode flow goes to the view model.
        scannerFragment.embeddedFragmentInterface = scannerFlowObserver()

        // Any scanner type change starts that type's reader in the embedded scanner.
        scannerViewModel.observeScannerStatus().observe(viewLifecycleOwner) { type ->
            type?.let { embeddedScanner?.scannerTypeChanged(it) }
        }

        // The scanner's loading state drives the bulk loading dialog.
        scannerViewModel.observeLoading().observe(viewLifecycleOwner) { isLoading ->
            toggleBulkLoadingDialog(isLoading)
        }

        // Taps on the last scanned item card go to LastScannedItemClickListener.
        scanningItemCardBinding.card.setOnClickListener(LastScannedItemClickListener(this))

        // Recolors the batch button each time the primary color changes.
        scannerViewModel.primaryColor
            .observe(
                viewLifecycleOwner,
            ) { applyPrimaryColor(scanningBinding.scanBatchButton, it) }
        // Any positive count gives white text and zero gives black, e.g. 3 scans give white and 0
        // scans give black.
        scannerViewModel.scanCount.map { scanCount ->
            requireContext().getColor(if (scanCount > 0) android.R.color.white else R.color.black)
        }
            .observe(viewLifecycleOwner) { scanningBinding.startRoundButton.setTextColor(it) }

        // MediaPlayer.create returns null if the sound cannot be prepared, which is why release
        // uses a safe call.
        val scanningBeepPlayer = MediaPlayer.create(
            requireContext(),
            R.raw.beep_short
        )
        // Released when the view is destroyed rather than the fragment, because each view creates
        // its own player.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scanningBeepPlayer?.release()
        })

        val scanningVibrator = requireContext().getVibrator()

        // Tied to the fragment's lifecycle, not the view's.
        val scanningTextToSpeechWrapper =
            TextToSpeechWrapper(
                requireContext(),
                lifecycle
            )

        scannerViewModel.let { safeVm ->
            safeVm.summaryItems.observe(viewLifecycleOwner) { summaryAdapter.submitList(it) }
            // Each event gets its sound, vibration, spoken feedback, dialog or navigation.
            val eventObserver = RoundPreparationScanningEventObserver(
                this@RoundPreparationScanningFragment,
                scanningBeepPlayer,
                scanningVibrator,
                scanningTextToSpeechWrapper,
                scanningBinding
            )
            // One observer instance handles every event for this view.
            safeVm.events.observe(viewLifecycleOwner) { eventObserver(it) }

            // Every emission restarts scanning, whatever its value.
            safeVm.refuseToWorkOnItemViewModel.getRejectionActionInProgress().observe(viewLifecycleOwner) {
                scannerViewModel.startScanning()
            }

            // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                observeCaptureRequests(safeVm)
            }
        }

        // Shows and hides the remove-item and start-round loading dialogs as the shared
        // preparation state changes.
        observeRoundPreparationState(
            roundPreparationSharedViewModel,
            ::toggleRemoveItemLoadingDialog,
            ::toggleStartRoundLoadingDialog
        )

        // The card container is hidden while no card state exists.
        scannedItemCardViewModel.cardState.observe(viewLifecycleOwner) { cardState ->
            scanningItemCardBinding.root.isVisible = cardState != null
        }
        // A new ScanningStateObserver is built for each emitted UI state.
        scannedItemCardViewModel.cardUiState.observe(viewLifecycleOwner) {
            ScanningStateObserver(scanningBinding, 0, this).invoke(it)
        }

        // Tapping the group card hides it and the manual input. Hiding the input also restarts
        // scanning.
        scanningBinding.scannedGroupCard.root.setOnClickListener {
            scanningBinding.scannedGroupCard.root.isVisible = false
            setSearchInputVisible(false)
        }

        (refuseToWorkOnItemScreenHelper as RefuseToWorkOnItemScreenHelperImpl).setupView(
            scanningItemCardBinding.refuseToWorkView.recyclerView,
            this,
            scannedItemCardViewModel.metadataViewModel,
            scanningItemCardBinding.refuseToWorkView.secondaryButton
        ) {
            // Flushes pending binding changes at once when the helper calls back, instead of
            // waiting for the next frame.
            scanningBinding.executePendingBindings()
        }

        // Flushes bindings first so the card shows the new item. A non-null item closes the manual
        // input.
        scannedItemCardViewModel.itemCard.observe(viewLifecycleOwner) { itemCard ->
            scanningBinding.executePendingBindings()
            if (itemCard != null) {
                setSearchInputVisible(false)
            }
        }

        // A result without an entityWithAmount parcelable is ignored. Otherwise its currentAmount
        // becomes the processed quantity.
        setFragmentResultListener("amountInputKey") { _, bundle ->
            BundleCompat.getParcelable(bundle, "entityWithAmount", AmountInputViewModel.EntityInput::class.java)
                ?.let { scannedItemCardViewModel.updateProcessedQuantity(it.currentAmount) }
        }

        // A failed quantity update is shown with its retry action.
        scannedItemCardViewModel.errorEvents.observeEvent(viewLifecycleOwner) { error ->
            showError(error)
        }

        // Every UI state change, including null, resumes the embedded scanner, and the card can
        // only be tapped while a state exists.
        scannedItemCardViewModel.cardUiState.observe(viewLifecycleOwner) { cardUiState ->
            scanningItemCardBinding.card.isEnabled = cardUiState != null
            embeddedScanner?.resumeScanner()
        }

        // Card visibility follows itemCard. The same value also goes to a new
        // ScanningStateObserver.
        scannedItemCardViewModel.itemCard.observe(viewLifecycleOwner) { itemCard ->
            scanningItemCardBinding.card.isVisible = itemCard != null
            ScanningStateObserver(scanningBinding, 1, this).invoke(itemCard)
        }

        // The callback resumes the embedded scanner.
        requestCameraPermission({
            embeddedScanner?.resumeScanner()
        })

        // The adapter is captured in the click lambda, so that row clicks can redraw every row.
        val listAdapter = RecyclerAdapter()
        listAdapter.apply {
            // A control click without a control parameter id is ignored. Otherwise it asks the
            // view model to capture that parameter for the item.
            register(
                ParcelItemFactory(
                    { item ->
                        scannerViewModel.onScannedItemClicked(item)
                        // Redraws all rows, since a click can change more than the tapped row.
                        listAdapter.notifyDataSetChanged()
                    },
                    onControlClick = { cpId, itemId, _ -> cpId?.let { scannerViewModel.requestControlParameterCapture(itemId, it) } }
                )
            )
            // Removing a placeholder does not happen here. It only posts a confirmation request
            // with the item's prepId to the shared events.
            register(
                PlaceholderParcelItemFactory(
                    { item ->
                        roundPreparationSharedViewModel.sharedEvents.value = Consumable(
                            RoundPreparationSharedViewModel.SharedEvent.ShowRemovePlaceholderConfirmationDialog(item.uiModel.prepId)
                        )
                    },
                    { prepId, cpId -> ScanningResultListener(this@RoundPreparationScanningFragment, 1).invoke(prepId, cpId) }
                )
            )
            register(
                FinishScanningButtonFactory(
                    scannerViewModel::onFinishScanningClicked
                )
            )
        }
        // Adds a first-keyline space between list items.
        scanningBinding.scannedItemsList.apply {
            adapter = listAdapter
        }.addContentSpaceDivider(R.dimen.first_keyline)
        // Both the preparation state and the unit type trigger a rebuild, so the list follows
        // whichever of them changes.
        roundPreparationSharedViewModel.preparationState.observe(viewLifecycleOwner) {
            submitPreparationItems(listAdapter)
        }
        scannerViewModel.unitType.observe(viewLifecycleOwner) {
            submitPreparationItems(listAdapter)
        }
        // The binding is assigned here. Code after this point, and all later callbacks, may use
        // binding!!.
        binding = scanningBinding
        // sets the scanning method if specified in nav arguments
        navArgs.scanningMethod?.let {
            // viewModel is the same instance as scannerViewModel. A preset method also closes the
            // manual input, which restarts scanning.
            viewModel.setScanningMethod(it)
            setSearchInputVisible(false)
        }

        // Context is always present during onViewCreated, so the speed dial items are always
        // added.
        context?.let {
            val fabColor = it.getColor(R.color.sfs_fab_color_closed)

            // The manual entry and camera actions are always offered.
            scanningBinding.speedDial.addActionItem(
                SpeedDialActionItem.Builder(
                    R.id.fab_option_round_preparation_summary_edit,
                    R.drawable.ic_round_preparation_summary_edit
                )
                    .setLabel(R.string.add_item_manually)
                    .setFabBackgroundColor(Color.WHITE)
                    .setFabImageTintColor(fabColor)
                    .setFabSize(FloatingActionButton.SIZE_NORMAL)
                    .create()
            )

            scanningBinding.speedDial.addActionItem(
                SpeedDialActionItem.Builder(
                    R.id.fab_option_round_preparation_summary_camera,
                    R.drawable.ic_round_preparation_summary_camera
                )
                    .setLabel(R.string.scan_with_camera)
                    .setFabBackgroundColor(Color.WHITE)
                    .setFabImageTintColor(fabColor)
                    .setFabSize(FloatingActionButton.SIZE_NORMAL)
                    .create()
            )

            // The RF ID action appears only when the device maker matches the one set on
            // C71_LASER.
            if (Build.MANUFACTURER == EScannerType.C71_LASER.manufacturer) {
                scanningBinding.speedDial.addActionItem(
                    SpeedDialActionItem.Builder(
                        R.id.fab_option_round_preparation_summary_scanner,
                        R.drawable.ic_round_preparation_summary_scanner
                    )
                        .setLabel(R.string.scan_with_rf_id)
                        .setFabBackgroundColor(Color.WHITE)
                        .setFabImageTintColor(fabColor)
                        .setFabSize(FloatingActionButton.SIZE_NORMAL)
                        .create()
                )
            }

            // The laser action appears only on hardware that ScanningMethodOptions recognises as a
            // scanner.
            if (ScanningMethodOptions.isScannerHardware()) {
                scanningBinding.speedDial.addActionItem(
                    SpeedDialActionItem.Builder(
                        R.id.fab_option_round_preparation_summary_laser_scanner,
                        R.drawable.ic_round_preparation_summary_laser_scanner
                    )
                        .setLabel(R.string.scan_with_laser_scanner)
                        .setFabBackgroundColor(Color.WHITE)
                        .setFabImageTintColor(fabColor)
                        .setFabSize(FloatingActionButton.SIZE_NORMAL)
                        .create()
                )
            }
        }

        // The edit action opens manual input. The camera action asks for the permission first, and
        // a grant leads to proceedWithScanningMethods. The RF ID and laser actions go straight to
        // proceedWithScanningMethods.
        scanningBinding.speedDial.setOnActionSelectedListener { actionItem ->
            when (actionItem.id) {
                R.id.fab_option_round_preparation_summary_edit -> setSearchInputVisible(true)
                R.id.fab_option_round_preparation_summary_camera ->
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                else -> proceedWithScanningMethods()
            }
            // Returning false lets the speed dial close after an action is picked.
            false
        }

        // Runs only after binding is assigned, because observers are first called once the view
        // has started.
        viewModel.primaryColor.observe(viewLifecycleOwner) { primaryColor ->
            applyPrimaryColor(binding!!.scanBatchButton, primaryColor)
        }

        // Only the Done action submits the text. Any other action returns false, so the system
        // handles it.
        scanningBinding.scannerPreparation.inputEditText.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The text is read before the coroutine starts, so later edits do not change what
                // is sent.
                val barcode = textView.text.toString()
                viewLifecycleOwner.lifecycleScope.launch { scannerViewModel.processEnteredBarcode(barcode) }
                true
            } else {
                false
            }
        }

        if (navArgs.showManualInput) {
            // Deferred until after layout, so the field can take focus and the keyboard can open.
            view.post {
                setSearchInputVisible(true)
            }
        }

        // Debounced, so rapid taps do not open the method flow more than once.
        scanningBinding.scanBatchButton.setOnDebouncedClickListener {
            proceedWithScanningMethods()
        }
    }

    override fun registerResultListener() {
        // The as? cast means a missing value, or one that is not an EScanningMethod, is ignored.
        setFragmentResultListener("selectedScanningMethodKey") { _, bundle ->
            (bundle.getSerializable("selectedScanningMethodKey") as? EScanningMethod)?.let {
                scannerViewModel.setScanningMethod(it)
                setSearchInputVisible(false)
            }
        }
    }

    /**
     * With more than one available method, this opens the selection sheet as every scanning screen
     * does (the camera and the maker's reader marked before a first choice). With exactly one, it switches to it,
     * or pops back if it is already active and manual input is hidden. With none, it does nothing.
     */
    override fun proceedWithScanningMethods() {
        // Which methods are available depends on the scanner view model's isScannerEnabled() flag.
        val availableMethods =
            ScanningMethodOptions.getAvailableMethods(scannerViewModel.isScannerEnabled())

        if (availableMethods.size > 1) {
            super.proceedWithScanningMethods()
        } else if (availableMethods.size == 1) {
            val scanningMethod = availableMethods.first()
            // An open manual input alone is enough to take the switch branch, even when the method
            // is already selected. That branch closes the input instead of leaving the screen.
            if (scannerViewModel.observeScanningMethod().value != scanningMethod || binding!!.buttonsContainer.isVisible) {
                scannerViewModel.setScanningMethod(scanningMethod)
                setSearchInputVisible(false)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    // Builds the list shown for the selected unit type from the current preparation state.
    fun submitPreparationItems(adapter: RecyclerAdapter) {
        // Nothing is submitted until a preparation state exists. Both the preparation state and
        // unitType trigger this, so the list is rebuilt when either one changes.
        val state = roundPreparationSharedViewModel.preparationState.value ?: return

        // Example for ToScanType: a header, 2 placeholders and 5 items to scan give 1 + 2 + 5 = 8
        // rows with the button first. Without a header there are 7 rows.
        when (scannerViewModel.unitType.value) {
            is PreparationUnitType.ToScanType -> {
                val finishScanningData = state.finishScanningHeader
                val finishItems: List<RecyclerItem> = if (finishScanningData != null) {
                    listOf(
                        FinishScanningButtonRecyclerItem(
                            finishScanningData.scannedCount,
                            finishScanningData.expectedCount,
                            finishScanningData.itemType,
                            scannerViewModel.primaryColor.value
                        )
                    )
                } else {
                    emptyList()
                }
                adapter.submitList(finishItems + state.placeholders + state.toScanItems)
            }
            is PreparationUnitType.PreparedType -> {
                adapter.submitList(state.preparedItems.toList())
            }
            else -> {
                // A null or unrecognised unit type clears the list.
                adapter.submitList(emptyList())
            }
        }
    }

    /**
     * Needs a live binding. Showing the input focuses the field and requests the keyboard. Hiding
     * it restarts scanning, hides the keyboard and clears focus.
     */
    fun setSearchInputVisible(isVisible: Boolean) {
        binding!!.buttonsContainer.isVisible = isVisible
        if (isVisible) {
            binding!!.scannerPreparation.inputEditText.requestFocus()
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding!!.scannerPreparation.inputEditText, InputMethodManager.SHOW_IMPLICIT)
        } else {
            scannerViewModel.startScanning()
            binding!!.root.hideKeyboard()
            binding!!.root.clearFocus()
        }
    }

    fun toggleBulkLoadingDialog(isShowing: Boolean) {
        // Built once, with the primary color known at the first call, so later color changes do
        // not reach it. A first call with false still builds the dialog and then dismisses it.
        if (bulkLoadingDialog == null) {
            bulkLoadingDialog = showLoadingDialog(
                getString(R.string.round_preparation_prepare_bulk_loading_description),
                scannerViewModel.primaryColor.value.orEmpty(),
                null
            )
        }
        if (isShowing) {
            bulkLoadingDialog?.show()
        } else {
            bulkLoadingDialog?.dismiss()
        }
    }

    /**
     * formatArgs is passed as a single format argument. The text is both spoken and shown as a
     * snackbar above the speed dial.
     */
    internal fun displayUserFeedback(
        @StringRes text: Int,
        formatArgs: Any? = null,
        textToSpeechWrapper: TextToSpeechWrapper,
        barcodeBackgroundTint: Int? = null,
        snackbarAction: (() -> Unit)? = null
    ) {
        val feedbackText =
            formatArgs?.let { getString(text, it) } ?: getString(text)
        viewLifecycleOwner.lifecycleScope.launch {
            // Speaking runs in the view's lifecycle scope, so it stops when the view is destroyed.
            textToSpeechWrapper.speak(feedbackText)
        }
        showSnackBar(
            feedbackText,
            anchor = binding!!.speedDial,
            actionTitle = snackbarAction?.let { R.string.round_preparation_undo_rejection },
            onActionClicked = snackbarAction
        )
    }

    private fun toggleStartRoundLoadingDialog(isShow: Boolean) {
        if (isShow) {
            // A new dialog is built each time it is shown, and hiding it drops the reference.
            startRoundLoadingDialog = showLoadingDialog(
                getString(R.string.round_preparation_start_round_loading_message),
                scannerViewModel.primaryColor.value.orEmpty(),
                null
            )
        } else {
            startRoundLoadingDialog?.dismiss()
            startRoundLoadingDialog = null
        }
    }

    private fun toggleRemoveItemLoadingDialog(isShow: Boolean) {
        if (isShow) {
            // A new dialog is built each time it is shown. Hiding dismisses it but keeps the
            // reference until the next show replaces it.
            removeItemLoadingDialog = showLoadingDialog(
                getString(R.string.round_preparation_remove_item_loading_message),
                scannerViewModel.primaryColor.value.orEmpty(),
                null
            )
        } else {
            removeItemLoadingDialog?.dismiss()
        }
    }
}
