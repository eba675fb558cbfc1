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
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerAdapter
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.fenratro.mobile.BR
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundPreparationScanningBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.controlparameters.capture.CameraOwner
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterLauncher
import com.fenratro.mobile.feature.dispatcher.BarcodeTextViewAnimatedObserver
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.list.items.FinishScanningButtonFactory
import com.fenratro.mobile.feature.rounds.preparation.list.items.FinishScanningButtonRecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemFactory
import com.fenratro.mobile.feature.rounds.preparation.list.items.PlaceholderParcelItemFactory
import com.fenratro.mobile.feature.rounds.preparation.observeRoundPreparationState
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemScreenHelper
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
import com.fenratro.mobile.shared.extensions.navigateSafely
import com.fenratro.mobile.shared.extensions.observeEvent
import com.fenratro.mobile.shared.extensions.requestCameraPermission
import com.fenratro.mobile.shared.extensions.showLoadingDialog
import com.fenratro.mobile.shared.extensions.showSnackBar
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class RoundPreparationScanningFragment :
    SelectScanningMethodFragment(R.layout.fragment_round_preparation_scanning),
    AndroidScopeComponent {

    private val navArgs by navArgs<RoundPreparationScanningFragmentArgs>()

    override val scope: Scope by fragmentScope()
    private val analyticsService by inject<AnalyticsService>()
    internal val roundPreparationSharedViewModel by koinNavGraphViewModel<RoundPreparationSharedViewModel>(
        R.id.round_preparation
    )
    /**
     * Creating this view model also resolves scannerViewModel, because that instance is passed in
     * as its parameter.
     */
    internal val scannedItemCardViewModel by viewModel<ScannedItemCardViewModel> {
        parametersOf(scannerViewModel)
    }

    internal var loadingDialog: AlertDialog? = null
    internal var startRoundLoadingDialog: AlertDialog? = null
    internal var removeItemLoadingDialog: AlertDialog? = null
    private var bulkLoadingDialog: AlertDialog? = null

    private val refuseToWorkOnItemScreenHelper by inject<RefuseToWorkOnItemScreenHelper>()

    internal var binding: RoundPreparationScanningBinding? = null

    override val scannerViewModel by viewModel<RoundPreparationScanningViewModel> {
        parametersOf(navArgs)
    }

    private var embeddedScanner: EmbeddedScannerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        refuseToWorkOnItemScreenHelper.initImageCapture(this) { imageUri ->
            scannedItemCardViewModel.onRefuseImageCaptured(imageUri)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The anonymous scanner interface set in onViewCreated holds this fragment, so it is
        // cleared here to drop that reference once the fragment is destroyed.
        embeddedScanner?.embeddedFragmentInterface = null
        embeddedScanner = null
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. A grant goes straight on to the scanning-method flow, and a
     * denial does nothing.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                proceedWithScanningMethods()
            }
        }

    /**
     * Dialogs are dismissed with the view so they do not outlive it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        removeItemLoadingDialog?.dismiss()
        startRoundLoadingDialog?.dismiss()
        startRoundLoadingDialog = null
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    internal val captureHandle = CaptureControlParameterLauncher.registerForCapture(
        this,
        object : CameraOwner {
            // Suspends until the embedded scanner has closed its camera, so the capture screen can
            // open the camera itself. resumeCamera hands it back afterwards.
            override suspend fun stopCamera() {
                embeddedScanner?.pauseScannerAndAwaitClosed()
            }

            override fun resumeCamera() {
                embeddedScanner?.resumeScanner()
            }
        }
    ) { capturedValue ->
        scannedItemCardViewModel.onControlParameterCaptured(capturedValue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsService.logScreenView(this::class.java.simpleName, "S_RoundPreparationScanning")

        val viewModel = scannerViewModel

        // bind returns null when the layout has no data binding, so this fails fast.
        val scanningBinding = DataBindingUtil.bind<RoundPreparationScanningBinding>(view)
            ?: error("No ViewDataBinding of instance: ${RoundPreparationScanningBinding::class} bound to view: $view")
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        scanningBinding.lifecycleOwner = viewLifecycleOwner
        scanningBinding.setVariable(BR.viewModel, viewModel)

        val scanningItemCardBinding = scanningBinding.scanningItem
        val titleText = scanningBinding.titleText
        refuseToWorkOnItemScreenHelper.setViewModel(
            viewModel = scannerViewModel
        )
        val summaryAdapter = RoundPreparationItemTypeAdapter()
        scanningBinding.summaryItem.itemsRecyclerView.adapter = summaryAdapter

        // The request key doubles as the bundle key for the barcode. A missing value is ignored.
        setFragmentResultListener("preScannedBarcodeRequestKey") { _, bundle ->
            bundle.getString("preScannedBarcodeRequestKey")?.let { barcode ->
                scannerViewModel.onBarcodeEntered(
                    barcode = barcode,
                    showError = true
                )
            }
        }

        setFragmentResultListener("assignableTaskItemCreationRequestKey") { _, _ ->
            scannerViewModel.startScanning()
        }

        // The title starts invisible; BarcodeTextViewAnimatedObserver drives it from the scanner's
        // error values.
        titleText.alpha = 0f
        scannerViewModel.embeddedScanner.errorLiveData.observe(
            viewLifecycleOwner,
            BarcodeTextViewAnimatedObserver(titleText)
        )
        val scannerFragment = EmbeddedScannerFragment()
        attachScannerFragment(scannerFragment)
        embeddedScanner = scannerFragment
        scannerFragment.embeddedFragmentInterface =
            object : EmbeddedScannerFragment.EmbeddedScannerInterface {
                override val captureControlHandle: CaptureControlParameterLauncher.Handle
                    get() = captureHandle

                // Camera scans pass showError = false, while typed and pre-scanned barcodes pass
                // true.
                override fun onBarcodeScan(code: String) {
                    scannerViewModel.onBarcodeEntered(
                        barcode = code,
                        showError = false
                    )
                }

                override fun onBarcodeError(error: String, icon: Int) {
                    scannerViewModel.onBarcodeError(error)
                }
            }

        // Any scanner type change resumes the embedded scanner.
        scannerViewModel.scannerType.observe(viewLifecycleOwner) {
            embeddedScanner?.resumeScanner()
        }

        // scannerStatusData is also observed further down to rebuild the list; this observer only
        // drives the bulk loading dialog.
        scannerViewModel.scannerStatusData.observe(viewLifecycleOwner) { state ->
            toggleBulkLoadingDialog(state.isLoading)
        }

        scanningItemCardBinding.card.setOnClickListener {
            scannedItemCardViewModel.onCardClicked()
        }

        scannerViewModel.roundSteps.map { roundSteps -> roundSteps.primaryColor }
            .observe(
                viewLifecycleOwner,
                scanningBinding.actionButton::applyPrimaryColor
            )
        // The finish button text is white once at least one item is scanned, and black at zero.
        scannerViewModel.scanCount.map { scanCount ->
            requireContext().getColor(if (scanCount > 0) android.R.color.white else R.color.black)
        }
            .observe(
                viewLifecycleOwner,
                scanningBinding.finishButton::setTextColor
            )

        // MediaPlayer.create returns null when the sound cannot be prepared, hence the safe call
        // where it is played.
        val scanningBeepPlayer = MediaPlayer.create(
            requireContext(),
            R.raw.beep_short
        )

        val scanningVibrator = requireContext().getVibrator()

        val scanningTextToSpeechWrapper =
            TextToSpeechWrapper(
                requireContext(),
                lifecycle
            )

        scannerViewModel.let { safeVm ->
            safeVm.summaryItems.observe(
                viewLifecycleOwner,
                summaryAdapter::submitList
            )
            safeVm.events.observeEvent(viewLifecycleOwner) { feedbackText ->
                scanningBeepPlayer?.start()
                // A 100 ms pulse for each feedback event.
                scanningVibrator?.vibrate(100L)
                // Pushes pending binding changes to the views now instead of on the next frame,
                // before the feedback appears.
                scanningBinding.executePendingBindings()
                displayUserFeedback(
                    text = feedbackText,
                    textToSpeechWrapper = scanningTextToSpeechWrapper
                )
            }

            safeVm.refuseToWorkOnItemViewModel.unrejectState.observe(viewLifecycleOwner) {
                scannerViewModel.startScanning()
            }

            // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                safeVm.observeToggle(this@RoundPreparationScanningFragment)
            }
        }

        observeRoundPreparationState(
            roundPreparationSharedViewModel,
            ::toggleRemoveItemLoadingDialog,
            ::toggleStartRoundLoadingDialog
        )

        scannedItemCardViewModel.cardState.observe(viewLifecycleOwner) { cardState ->
            scanningItemCardBinding.root.isVisible = cardState != null
        }

        scanningBinding.scannedGroupCard.root.setOnClickListener {
            scanningBinding.scannedGroupCard.root.isVisible = false
            setSearchInputVisible(false)
        }

        refuseToWorkOnItemScreenHelper.setupView(
            cardView = scanningItemCardBinding.refuseToWorkView.card,
            fragment = this,
            metadataViewModel = scannedItemCardViewModel.metadataViewModel,
            discoverSensorButton = null
        ) {
            scanningBinding.executePendingBindings()
        }

        // itemCard is observed twice: here it closes manual input when a card appears, and below
        // it toggles the card's visibility.
        scannedItemCardViewModel.itemCard.observe(viewLifecycleOwner) { itemCard ->
            scanningBinding.executePendingBindings()
            if (itemCard != null) {
                setSearchInputVisible(false)
            }
        }

        setFragmentResultListener("amountInputKey") { _, bundle ->
            scannedItemCardViewModel.onAmountEntered(bundle.getInt("amountInputKey"))
        }

        // Each error event carries an item id and reopens quantity editing for that item.
        scannedItemCardViewModel.errorEvents.observeEvent(viewLifecycleOwner) { itemId ->
            scannedItemCardViewModel.onQuantityEditRequested(itemId)
        }

        scannedItemCardViewModel.cardUiState.observe(viewLifecycleOwner) { cardUiState ->
            scanningItemCardBinding.card.isEnabled = cardUiState != null
            embeddedScanner?.resumeScanner()
        }

        scannedItemCardViewModel.itemCard.observe(viewLifecycleOwner) { itemCard ->
            scanningItemCardBinding.card.isVisible = itemCard != null
        }

        // The embedded scanner resumes once camera permission is available.
        requestCameraPermission({
            embeddedScanner?.resumeScanner()
        })

        val listAdapter = RecyclerAdapter()
        listAdapter.apply {
            factories = arrayOf(
                ParcelItemFactory(
                    { item ->
                        scannerViewModel.onScannedItemClicked(item)
                        // Forces every row to rebind after a click instead of waiting for the next
                        // list submission.
                        listAdapter.notifyDataSetChanged()
                    },
                    { item -> scannerViewModel.onItemDetailsClicked(item) },
                    { item -> scannerViewModel.onItemDeleteClicked(item) }
                ),
                PlaceholderParcelItemFactory(
                    { item -> scannerViewModel.onPlaceholderItemClicked(item) },
                    { _, _ -> setSearchInputVisible(true) }
                ),
                FinishScanningButtonFactory(
                    scannerViewModel::onFinishScanningClicked
                )
            )
        }
        scanningBinding.itemsRecyclerView.apply {
            adapter = listAdapter
        }.addContentSpaceDivider(R.dimen.first_keyline)
        scannerViewModel.scannerStatusData.observe(viewLifecycleOwner) {
            submitPreparationItems(listAdapter)
        }
        scannerViewModel.unitType.observe(viewLifecycleOwner) {
            submitPreparationItems(listAdapter)
        }
        // Must stay before any call to setSearchInputVisible, which dereferences binding with !!.
        // Callbacks wired above only fire later, once the view is started, so they also see it
        // set.
        binding = scanningBinding
        // sets the scanning method if specified in nav arguments
        navArgs.scanningMethod?.let {
            viewModel.scanningMethodSelected(it)
            setSearchInputVisible(false)
        }

        context?.let {
            val fabColor = it.getColor(R.color.sfs_fab_color_closed)

            scanningBinding.speedDial.addActionItem(
                SpeedDialActionItem.Builder(
                    R.id.fab_option_round_preparation_summary_edit,
                    R.drawable.ic_round_preparation_summary_edit
                )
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
                    .setFabBackgroundColor(Color.WHITE)
                    .setFabImageTintColor(fabColor)
                    .setFabSize(FloatingActionButton.SIZE_NORMAL)
                    .create()
            )

            // The extra scanner action appears only on devices whose manufacturer matches the
            // C71_LASER scanner type.
            if (Build.MANUFACTURER == EScannerType.C71_LASER.manufacturer) {
                scanningBinding.speedDial.addActionItem(
                    SpeedDialActionItem.Builder(
                        R.id.fab_option_round_preparation_summary_scanner,
                        R.drawable.ic_round_preparation_summary_scanner
                    )
                        .setFabBackgroundColor(Color.WHITE)
                        .setFabImageTintColor(fabColor)
                        .setFabSize(FloatingActionButton.SIZE_NORMAL)
                        .create()
                )
            }

            // The laser scanner action appears only when ScanningMethodOptions reports scanner
            // hardware.
            if (ScanningMethodOptions.isScannerHardware()) {
                scanningBinding.speedDial.addActionItem(
                    SpeedDialActionItem.Builder(
                        R.id.fab_option_round_preparation_summary_laser_scanner,
                        R.drawable.ic_round_preparation_summary_laser_scanner
                    )
                        .setFabBackgroundColor(Color.WHITE)
                        .setFabImageTintColor(fabColor)
                        .setFabSize(FloatingActionButton.SIZE_NORMAL)
                        .create()
                )
            }
        }

        // Returning false lets the speed dial close after any action. Every option other than edit
        // and camera goes to the scanning-method flow.
        scanningBinding.speedDial.setOnActionSelectedListener { actionItem ->
            when (actionItem.id) {
                R.id.fab_option_round_preparation_summary_edit -> setSearchInputVisible(true)
                // The camera option asks for permission first; on a grant, permissionLauncher
                // continues with proceedWithScanningMethods.
                R.id.fab_option_round_preparation_summary_camera ->
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                else -> proceedWithScanningMethods()
            }
            false
        }

        // binding is non-null here because this observer only runs while the view exists, after
        // the assignment above.
        viewModel.primaryColor.observe(viewLifecycleOwner) { primaryColor ->
            binding!!.actionButton.applyPrimaryColor(primaryColor)
        }

        // IME "done" submits the typed text as a barcode; returning true consumes the action.
        scanningBinding.scannerPreparation.subtitleText.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                scannerViewModel.onBarcodeEntered(
                    barcode = textView.text.toString(),
                    showError = true
                )
                true
            } else {
                false
            }
        }

        if (navArgs.showManualInput) {
            // Posted so the input is shown after the view is attached and laid out; the soft
            // keyboard request needs a focused, attached view.
            view.post {
                setSearchInputVisible(true)
            }
        }

        scanningBinding.scannerPreparation.scanIcon.setOnDebouncedClickListener {
            proceedWithScanningMethods()
        }
    }

    /**
     * Results that are missing or are not an EScanningMethod are ignored.
     */
    override fun registerResultListener() {
        setFragmentResultListener("selectedScanningMethodKey") { _, bundle ->
            (bundle.getSerializable("selectedScanningMethodKey") as? EScanningMethod)?.let {
                scannerViewModel.selectScanningMethod(it)
                setSearchInputVisible(false)
            }
        }
    }

    /**
     * With more than one available method, this opens the selection sheet; that path needs
     * scanningMethod and scannerType to already hold values. With exactly one, it switches to it,
     * or pops back if it is already active and manual input is hidden. With none, it does nothing.
     */
    override fun proceedWithScanningMethods() {
        val availableMethods =
            ScanningMethodOptions.getAvailableMethods(scannerViewModel.isScannerEnabled())

        if (availableMethods.size > 1) {
            findNavController().navigateSafely(
                MainDirections.openSelectScannerTypeBottomSheet(
                    scannerViewModel.scanningMethod.value!!,
                    scannerViewModel.scannerType.value!!,
                    scannerViewModel.isScannerEnabled()
                )
            )
        } else if (availableMethods.size == 1) {
            val scanningMethod = availableMethods.first()
            // A visible manual-input panel counts as "not yet on this method", so choosing it
            // again hides the panel instead of leaving the screen.
            if (scannerViewModel.scanningMethod.value != scanningMethod || binding!!.scannerPreparation.contentLayout.isVisible) {
                scannerViewModel.selectScanningMethod(scanningMethod)
                setSearchInputVisible(false)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    // Builds the list shown for the selected unit type from the current preparation state.
    private fun submitPreparationItems(adapter: RecyclerAdapter) {
        // Nothing is submitted until a preparation state exists. Both scannerStatusData and
        // unitType trigger this, so the list is rebuilt when either one changes.
        val state = scannerViewModel.scannerStatusData.value ?: return

        when (scannerViewModel.unitType.value) {
            is PreparationUnitType.ToScanType -> {
                val finishScanningData = state.finishScanningHeader
                val finishItems = if (finishScanningData != null) {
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
                // Row order is the finish header (if any), then placeholders, then items to scan.
                // For example, a header, 2 placeholders and 3 items give 6 rows.
                adapter.submitList(finishItems + state.placeholders + state.toScanItems)
            }
            is PreparationUnitType.PreparedType -> {
                adapter.submitList(state.preparedItems)
            }
            else -> {
                // A null or unrecognised unit type shows an empty list.
                adapter.submitList(emptyList())
            }
        }
    }

    /**
     * Needs a live binding, so only call this between the assignment in onViewCreated and
     * onDestroyView. Hiding the input also restarts scanning.
     */
    fun setSearchInputVisible(isVisible: Boolean) {
        binding!!.scannerPreparation.contentLayout.isVisible = isVisible
        binding!!.scannerPreparation.contentFrame.isVisible = isVisible
        if (isVisible) {
            scannerViewModel.textColor.value = R.color.black
            binding!!.scannerPreparation.subtitleText.requestFocus()
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding!!.scannerPreparation.subtitleText, InputMethodManager.SHOW_IMPLICIT)
        } else {
            scannerViewModel.startScanning()
            binding!!.root.hideKeyboard()
            binding!!.root.clearFocus()
        }
    }

    fun toggleBulkLoadingDialog(isShowing: Boolean) {
        // The bulk dialog is built once and reused afterwards, so it keeps the primary colour that
        // was current when it was first created.
        if (bulkLoadingDialog == null) {
            bulkLoadingDialog = showLoadingDialog(
                getString(R.string.round_preparation_prepare_bulk_loading_description),
                scannerViewModel.primaryColor.value,
                null
            )
        }
        if (isShowing) {
            bulkLoadingDialog?.show()
        } else {
            bulkLoadingDialog?.dismiss()
        }
    }

    private fun displayUserFeedback(
        @StringRes text: Int,
        formatArgs: Any? = null,
        textToSpeechWrapper: TextToSpeechWrapper,
        barcodeBackgroundTint: Int? = null,
        snackbarAction: (() -> Unit)? = null
    ) {
        val feedbackText =
            formatArgs?.let { getString(text, it) } ?: getString(text)
        // Speech is tied to the view lifecycle, so it stops when the view goes away.
        viewLifecycleOwner.lifecycleScope.launch {
            textToSpeechWrapper.speak(feedbackText)
        }
        // Anchored to the speed dial so the snackbar appears above it.
        showSnackBar(
            feedbackText,
            anchorView = binding!!.speedDial,
            backgroundTint = barcodeBackgroundTint,
            action = snackbarAction
        )
    }

    /**
     * A new start-round dialog is created for each show and dropped on hide, so an onDestroyView
     * dismissal finds at most one.
     */
    private fun toggleStartRoundLoadingDialog(isShow: Boolean) {
        if (isShow) {
            startRoundLoadingDialog = showLoadingDialog(
                getString(R.string.round_preparation_start_round_loading_message),
                scannerViewModel.primaryColor.value,
                null
            )
        } else {
            startRoundLoadingDialog?.dismiss()
            startRoundLoadingDialog = null
        }
    }

    private fun toggleRemoveItemLoadingDialog(isShow: Boolean) {
        if (isShow) {
            removeItemLoadingDialog = showLoadingDialog(
                getString(R.string.round_preparation_remove_item_loading_message),
                scannerViewModel.primaryColor.value,
                null
            )
        } else {
            removeItemLoadingDialog?.dismiss()
        }
    }
}
