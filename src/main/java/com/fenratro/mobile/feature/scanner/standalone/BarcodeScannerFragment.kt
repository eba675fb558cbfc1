/*
 * Hosts the standalone barcode scanner screen, built on a view model created with parameters and
 * bound into the layout. In onViewCreated it asks for camera permission and embeds an
 * EmbeddedScannerFragment. That fragment's result flow is merged with the view model's scan events
 * and passed to handleBarcodeResults. Scanned barcodes drive a beep and vibration observer, while
 * scanner status changes and view-model events go to their callbacks. The embedded scanner
 * reference and the media player exist per view and are cleared or released when that view goes
 * away.
 */
package com.fenratro.mobile.feature.scanner.standalone

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.camera2.adapter.ScannedBarcodeObserver
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.BarcodeScannerBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.ScannerViewModel
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedFragmentInterface
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerFragment
import com.fenratro.mobile.feature.scanner.embedded.attachScannerFragment
import com.fenratro.mobile.feature.scanner.select.SelectScanningMethodFragment
import com.fenratro.mobile.shared.extensions.getVibrator
import com.fenratro.mobile.shared.extensions.requestCameraPermission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import timber.log.Timber

class BarcodeScannerFragment : SelectScanningMethodFragment(R.layout.fragment_barcode_scanner) {

    /**
     * Read lazily from the fragment arguments on first access, which here is setScannerEnabled in
     * onViewCreated.
     */
    val navArgs by navArgs<BarcodeScannerFragmentArgs>()
    /**
     * The hint text goes first and the manual-input flag second, as the definition reads them.
     */
    internal val viewModel: BarcodeScannerViewModel by viewModel(
        parameters = { BarcodeScannerAction(this, 0).invoke() as ParametersHolder }
    )

    /**
     * Gives the base class the same BarcodeScannerViewModel instance, so both work on one shared
     * state.
     */
    override val scannerViewModel: ScannerViewModel
        get() = viewModel
    /**
     * Registered in a field initializer, during construction, because activity-result registration
     * must happen before the fragment is created.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionCallback(this))
    var embeddedScanner: EmbeddedScannerFragment? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the callback object, which holds this view's view model, means the scanner
        // keeps nothing from a destroyed view.
        embeddedScanner?.embeddedFragmentInterface = null
        embeddedScanner = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel
        // bind returns null when the view has no generated binding, so the screen fails at once;
        // the cast below also requires the layout to produce BarcodeScannerBinding.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${BarcodeScannerBinding::class} bound to view: $view")
        // Binding updates follow the view's lifecycle rather than the fragment's, so they stop
        // when the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        // data binding variable id of the view model
        binding.setVariable(42, vm)
        val binder = binding as BarcodeScannerBinding
        binder.image.setOnClickListener(ScanMethodClickListener(this, 0))
        binder.barcodeOverlay.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        requestCameraPermission(
            BarcodeScannerAction(this, 1)::invoke,
            BarcodeScannerAction(this, 2)::invoke
        )
        // isHubScan falls back to false when the caller does not pass it.
        vm.setScannerEnabled(navArgs.isHubScan)
        // Without a chosen method the user is asked for one (one method is taken at once), so the
        // method button, shown once there is a method, is there on every device.
        vm.startScanning()
        // A new embedded scanner is made for every created view and kept so onDestroyView can
        // detach its callback.
        val scanner = EmbeddedScannerFragment()
        attachScannerFragment(scanner)
        embeddedScanner = scanner

        scanner.embeddedFragmentInterface = object : EmbeddedFragmentInterface {
            // Results from either source reach handleBarcodeResults in arrival order, with nulls
            // dropped. The cast is not checked at runtime, so the given flow must emit
            // BarcodeResult or null.
            override fun observeFlow(
                flow: Flow<*>,
                lifecycleScope: LifecycleCoroutineScope
            ) {
                Timber.d("SCANNER_LOGS barcode scanned::")
                // This collector runs in the given lifecycle scope, so it stops when that
                // lifecycle is destroyed.
                merge(
                    vm.scannerViewModel.scanEventsFlow(),
                    flow as Flow<BarcodeResult?>
                )
                    .filterNotNull()
                    .onEach { vm.handleBarcodeResults(it) }
                    .launchIn(lifecycleScope)
            }
        }

        // Null statuses are skipped, so only non-null scanner types reach
        // onScannerTypeChangedCallback.
        vm.scannerViewModel.observeScannerStatus().observe(viewLifecycleOwner) { scannerType ->
            scannerType?.let { onScannerTypeChangedCallback(it) }
        }

        // MediaPlayer.create returns null when the sound cannot be prepared, hence the safe call
        // on release; one player exists per view and is freed when that view's lifecycle is
        // destroyed.
        MediaPlayer.create(requireContext(), R.raw.beep_short).also { mediaPlayer ->
            val vibrator = requireContext().getVibrator()
            vm.scannedBarcodes.observe(
                viewLifecycleOwner,
                ScannedBarcodeObserver(mediaPlayer, vibrator, 19, this)
            )
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    mediaPlayer?.release()
                }
            })
        }

        vm.events.observe(viewLifecycleOwner) { displayBarcodeInputDialogCallback(it) }

        // The image and the tertiary button share the listener class and are told apart only by
        // the code 0 or 1.
        binder.tertiaryFab.setOnClickListener(ScanMethodClickListener(this, 1))
    }

    companion object {
        const val REQUEST_KEY_SCANNER = "scannedBarcodeResultKey"
    }
}
