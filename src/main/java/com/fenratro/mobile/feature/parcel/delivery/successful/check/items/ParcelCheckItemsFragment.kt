/*
 * Runs the item-check step of a successful parcel delivery: it binds the layout to
 * ParcelCheckItemsViewModel, lists the grouped items and feeds barcodes from an embedded scanner
 * and NFC tags into that view model. The view model's pauseScanner live data stops or restarts the
 * embedded reader, and turning on NFC mode stops the reader and starts one NFC collection job.
 * View-model events become beeps, vibration, speech and dialogs through
 * ParcelCheckItemsEventObserver. A control-parameter camera capture stops the reader while it runs
 * and restarts it afterwards unless NFC mode is on. onDestroyView drops the scanner reference, so
 * later scanner calls through it do nothing.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.controlparameters.nfc.adapter.NfcScannerImpl
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcScannerImpl
import android.Manifest
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.ParcelCheckItemsBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.controlparameters.capture.CameraOwner
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterLauncher
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcScanner
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindToolbarFlow
import com.fenratro.mobile.feature.rounds.preparation.checklist.ParcelCheckItemsAdapter
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedFragmentInterface
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerFragment
import com.fenratro.mobile.feature.scanner.embedded.attachScannerFragment
import com.fenratro.mobile.feature.scanner.select.SelectScanningMethodFragment
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.TextToSpeechWrapper
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import com.fenratro.mobile.shared.extensions.getVibrator
import com.fenratro.mobile.shared.extensions.requestCameraPermission
import com.fenratro.mobile.shared.extensions.vibrate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Fragment for scanning item when doing a successful parcel delivery
 */
class ParcelCheckItemsFragment :
    SelectScanningMethodFragment(R.layout.fragment_parcel_check_items),
    AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment, required by AndroidScopeComponent.
     */
    override val scope: Scope by fragmentScope()
    private val analyticsService: AnalyticsService by inject()
    val logService: LogService by inject()
    /**
     * Resolved only on the first startNfcScan call, so a screen that never enters NFC mode never
     * creates it.
     */
    private val nfcScanner: ControlParameterNfcScanner by lazy { get<ControlParameterNfcScanner>() }
    /**
     * Shared across the navigation graph; the successful-delivery view model below takes this one
     * as a parameter, so reading it resolves this first.
     */
    val parcelDeliveryViewModel by koinNavGraphViewModel<ParcelDeliverySharedViewModel>(R.id.parcel_delivery)
    val successfulDeliveryViewModel by koinNavGraphViewModel<ParcelSuccessfulDeliverySharedViewModel>(
        R.id.parcel_delivery_successful,
        parameters = { parametersOf(parcelDeliveryViewModel) }
    )
    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through a safe call, so
     * calls before attachment or after teardown do nothing.
     */
    var embeddedScanner: EmbeddedScannerFragment? = null
    /**
     * Built with the successful-delivery view model, so the first access resolves the whole chain
     * of shared view models.
     */
    override val scannerViewModel by viewModel<ParcelCheckItemsViewModel> {
        parametersOf(successfulDeliveryViewModel)
    }
    /**
     * Kept so startNfcScan can tell that a collection is still running and not start a second one.
     */
    var nfcScanJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsService.logScreenView("ParcelCheckItemsFragment", "S_ParcelCheckItems")

        val viewModel = scannerViewModel
        // Fails fast if the inflated layout has no data binding.
        val viewBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ParcelCheckItemsBinding::class} bound to view: $view")
        // Lets LiveData used in layout expressions update with the view's lifecycle.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        // 42 is the generated data-binding id of the view model variable
        viewBinding.setVariable(42, viewModel)

        (viewBinding as ParcelCheckItemsBinding).apply {
            // Shifts the progress indicator down by the margin_extra_small dimension, converted to
            // pixels.
            progressIndicator.progressIndicator.translationY =
                requireContext().resources.getDimensionPixelSize(R.dimen.margin_extra_small).toFloat()

            // Each click builds a new handler from the fragment and a fixed number; a
            // control-parameter click passes the item id, parcel id, the row's control-parameter
            // id and its mode.
            val parcelItemAdapter = ParcelCheckItemsAdapter(
                onTaskClick = { ParcelCheckItemsHandler(this@ParcelCheckItemsFragment, 5).invoke(it) },
                onQuantityClick = { ParcelCheckItemsHandler(this@ParcelCheckItemsFragment, 6).invoke(it) },
                onServiceClick = { ParcelCheckItemsHandler(this@ParcelCheckItemsFragment, 7).invoke(it) },
                onControlParameterClick = { item, row ->
                    ControlParameterCaptureLauncher(this@ParcelCheckItemsFragment).invoke(item.id, item.parcelId, row.cpId, row.mode)
                }
            )

            itemList.apply {
                addContentSpaceDivider()
                adapter = parcelItemAdapter
            }
            scannerViewModel.groupedParcelItems.observe(viewLifecycleOwner, parcelItemAdapter::submitList)

            // The title starts fully transparent; its text becomes the plural form when there are
            // two or more parcels, for example 2, and the singular form for 1 or 0.
            titleText.alpha = 0f
            scannerViewModel.parcelItemsLiveData.observe(viewLifecycleOwner) { parcels ->
                titleText.text =
                    if (parcels.size > 1) getString(R.string.all_parcel_title_plural)
                    else getString(R.string.all_parcel_title_singular)
            }

            // The secondary button's text is white while it is enabled and gray otherwise.
            scannerViewModel.isSecondaryEnabled
                .map { enabled -> if (enabled) Color.WHITE else Color.GRAY }
                .observe(viewLifecycleOwner, secondaryButton::setTextColor)

            // MediaPlayer.create can return null, hence the safe calls; the player is released
            // when the view is destroyed.
            val beep = MediaPlayer.create(requireContext(), R.raw.beep_short)
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) beep?.release()
            })
            val vibrator = requireContext().getVibrator()

            // Tied to the fragment's lifecycle, not the view's.
            val textToSpeech = TextToSpeechWrapper(requireContext(), lifecycle)

            with(EmbeddedScannerFragment()) {
                this@ParcelCheckItemsFragment.attachScannerFragment(this)
                this@ParcelCheckItemsFragment.embeddedScanner = this
                embeddedFragmentInterface = object : EmbeddedFragmentInterface {
                    // The pause check runs once, when the flow is handed over; if paused then, the
                    // flow is never collected.
                    override fun observeFlow(flow: Flow<*>, lifecycleScope: LifecycleCoroutineScope) {
                        // Scan results are ignored while the scanner is paused
                        if (scannerViewModel.pauseScanner.value == true) {
                            return
                        }
                        // The reader's results join the scanned barcodes the view model matches.
                        lifecycleScope.launch {
                            (flow as Flow<BarcodeResult>).collect { scannerViewModel.scannerEvent.value = it }
                        }
                    }
                }
            }

            // Any screen state closes this screen; the value itself is not inspected.
            scannerViewModel.parcelDeliveryViewModel.state.observe(viewLifecycleOwner) {
                // Any non-null state leaves the screen.
                if (it != null) findNavController().navigateUp()
            }

            scannerViewModel.pauseScanner.observe(
                viewLifecycleOwner,
                Observer {
                    // Pausing stops the reader; unpausing restarts it with its current type, and
                    // does nothing if no type is set.
                    if (it) {
                        embeddedScanner?.stopCurrentScanner()
                    } else {
                        embeddedScanner?.let { scanner -> scanner.scannerType?.let(scanner::scannerTypeChanged) }
                    }
                }
            )

            // Scan feedback (beep, vibration, speech) and dialogs for the view model's events; a
            // missing sound or vibrator is skipped.
            val eventObserver = ParcelCheckItemsEventObserver(
                this@ParcelCheckItemsFragment,
                beep,
                vibrator,
                textToSpeech
            )
            scannerViewModel.events.observe(viewLifecycleOwner) { eventObserver.invoke(it) }

            appBar.toolbar.run {
                inflateMenu(R.menu.parcel_checklist_menu)
                // The manual-entry menu item is shown only while the scanner is active.
                scannerViewModel.scannerActive
                    .observe(viewLifecycleOwner, Observer { visible ->
                        menu.findItem(R.id.toolbar_enter_item_number)?.isVisible = visible
                    })

                setOnMenuItemClickListener(ParcelCheckItemsMenuListener(this@ParcelCheckItemsFragment))
            }

            bindToolbarFlow(
                appBar.toolbar,
                successfulDeliveryViewModel,
                viewLifecycleOwner,
                scannerViewModel::commitScannedItems,
                logService
            )

            // Amount results sent under "amountInputKey" go to ItemAmountUpdater.
            setFragmentResultListener("amountInputKey", ItemAmountUpdater(this@ParcelCheckItemsFragment))

            // Observed only once: the observer removes itself after the first value
            val cameraPermissionRequest = scannerViewModel.scannerActive
            // One-shot observer: a first value of true requests camera permission, and either
            // value removes the observer, so later changes never ask again.
            cameraPermissionRequest.observe(viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(value: Boolean) {
                    if (value) {
                        requestCameraPermission(onRequest = { permissionLauncher.launch(Manifest.permission.CAMERA) })
                    }
                    cameraPermissionRequest.removeObserver(this)
                }
            })

            // Uses the fragment's lifecycle scope; a false or null value does nothing here.
            scannerViewModel.nfcModeLiveData.observe(viewLifecycleOwner) { enabled ->
                if (enabled == true) {
                    lifecycleScope.launch {
                        ResumeNfcAfterPause(this@ParcelCheckItemsFragment).run()
                    }
                }
            }
        }
    }

    fun startNfcScan() {
        // Without an NFC adapter on the device there is nothing to scan with.
        val scanner = nfcScanner as? ControlParameterNfcScannerImpl ?: return
        // Returns when the scanner has no NFC adapter.
        if ((scanner.scanner as? NfcScannerImpl)?.adapter == null) return
        // A running job means tags are already collected, so a repeat call returns.
        if (nfcScanJob?.isActive == true) return

        // Reader mode is armed on the activity before any results are collected.
        nfcScanner.armReaderMode(requireActivity())

        nfcScanJob = viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts on start, rereading
            // controlParameters each time; with no entries the block ends until the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val entries = scannerViewModel.controlParameters.value?.entries.orEmpty()
                if (entries.isEmpty()) return@repeatOnLifecycle

                scanner.scanResults(entries)
                    .collect { event ->
                        if (scannerViewModel.pauseScanner.value == true) return@collect
                        scannerViewModel.onNfcTagScanned(event)
                    }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the callback so the scanner fragment no longer holds this fragment's view model
        // or flows.
        embeddedScanner?.embeddedFragmentInterface = null
        embeddedScanner = null
    }

    /**
     * Registered as a field initializer because activity-result registration must happen before
     * the fragment is started; ParcelCheckItemsMenuListener receives the grant result.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ParcelCheckItemsMenuListener(this)
    )

    /**
     * Camera capture launcher. The embedded scanner is paused while a capture runs and
     * resumed afterwards.
     */
    val captureHandle =
        CaptureControlParameterLauncher.registerForCapture(
            this,
            object : CameraOwner {
                // The reader is stopped so the capture can use the camera.
                override suspend fun stopCamera() {
                    // Stops the reader so the capture can use the camera.
                    embeddedScanner?.stopCurrentScanner()
                }
                override fun resumeCamera() {
                    // Stays paused while NFC mode is on, since the scanner was handed over to NFC.
                    if (scannerViewModel.nfcModeLiveData.value != true) {
                        // Restarts the reader with its current type, skipped when no type is set.
                        embeddedScanner?.let { scanner -> scanner.scannerType?.let(scanner::scannerTypeChanged) }
                    }
                }
            },
            { scannerViewModel.commitScannedItems() },
            {
                // The scan state is cleared after every capture, whether it succeeded or not.
                it?.let { result -> scannerViewModel.onControlParameterResult(result) }
                // Cleared after every capture, whether it returned a result or null.
                scannerViewModel.clearScanState()
            }
        )

    companion object {
        // Either feedback can be missing; a null player or vibrator is simply skipped.
        fun playScanFeedback(beep: MediaPlayer?, vibrator: Vibrator?) {
            beep?.start()
            vibrator?.vibrate()
        }
    }
}
