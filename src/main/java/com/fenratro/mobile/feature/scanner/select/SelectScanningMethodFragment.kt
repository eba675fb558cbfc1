/*
 * Base screen that links a scanner screen to the scanning-method picker and keeps the embedded
 * camera in step with the chosen method. Subclasses supply the ScannerViewModel. In onViewCreated,
 * every scanner error calls proceedWithScanningMethods, which either opens the picker sheet or
 * sets the only available method directly. The picker's answer comes back through the fragment
 * result listener into setScanningMethod, and the scanning-method observer then starts or stops
 * the camera.
 */
package com.fenratro.mobile.feature.scanner.select

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.camera.view.PreviewView
import androidx.core.view.descendants
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.BarcodeScannerBinding
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.ScannerBinding
import com.fenratro.mobile.ScannerPreparationBinding
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.mobile.feature.scanner.ScannerViewModel
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerFragment
import com.fenratro.mobile.shared.extensions.safeNavigate

abstract class SelectScanningMethodFragment(@LayoutRes layoutResId: Int) : Fragment(layoutResId) {

    abstract val scannerViewModel: ScannerViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every emission reruns the method choice, whatever error value it carries.
        scannerViewModel.observeScannerError().observe(viewLifecycleOwner) {
            proceedWithScanningMethods()
        }
        registerResultListener()
        // The camera method starts the embedded scanner's camera on the screen's scanner view
        // (its preview, overlay and torch); another method stops it.
        scannerViewModel.observeScanningMethod().observe(viewLifecycleOwner) { method ->
            val scanner = childFragmentManager.findFragmentByTag(EmbeddedScannerFragment.TAG) as? EmbeddedScannerFragment
            // This takes the first PreviewView anywhere under the root. Its data binding type
            // decides which views are passed to the camera, so a layout with no PreviewView, or
            // with another binding type, starts nothing.
            val preview = (view as ViewGroup).descendants.filterIsInstance<PreviewView>().firstOrNull()
            // Both calls go through a nullable scanner, so nothing starts or stops unless a child
            // fragment is registered under EmbeddedScannerFragment.TAG.
            if (method != EScanningMethod.SCAN_WITH_CAMERA) scanner?.barcodeCamera?.stopCamera()
            else when (val binding = preview?.let { DataBindingUtil.findBinding<ViewDataBinding>(it) }) {
                is BarcodeScannerBinding -> scanner?.startCamera(binding.cameraPreview, binding.barcodeOverlay, binding.secondaryFab)
                is ScannerBinding -> scanner?.startCamera(binding.previewView, binding.barcodeOverlay, binding.secondaryFab)
                is ScannerPreparationBinding -> scanner?.startCamera(binding.previewView, binding.overlay, binding.flashButton)
            }
        }
    }

    /**
     * Open so that subclasses can handle the picker's result another way. By default it stores the
     * method in the view model, which triggers the camera observer above.
     */
    open fun registerResultListener() {
        setFragmentResultListener(SelectScannerTypeBottomSheet.KEY_SELECTED_SCANNING_METHOD) { _, bundle ->
            @Suppress("DEPRECATION")
            val scanningMethod =
                bundle.getSerializable(SelectScannerTypeBottomSheet.KEY_SELECTED_SCANNING_METHOD) as EScanningMethod
            scannerViewModel.setScanningMethod(scanningMethod)
        }
    }

    open fun proceedWithScanningMethods() {
        // isScannerEnabled is passed as the hub-scan flag. On a C71, an enabled scanner drops
        // RFID, leaving camera and laser; a disabled one keeps all three.
        val availableScanningMethods = ScanningMethodOptions.getAvailableMethods(
            scannerViewModel.isScannerEnabled()
        )

        // An empty list matches neither branch and does nothing. getAvailableMethods always
        // includes the camera, so the list it returns is never empty. For example, a C71 gets two
        // or three methods and opens the sheet, while a non-Zebra phone from another maker gets
        // only the camera.
        when {
            availableScanningMethods.size > 1 -> {
                // Before a first choice (a C71 or M3 has no method yet) the sheet marks the camera,
                // and the scanner type is the device maker's.
                findNavController().safeNavigate(
                    MainDirections.openSelectScannerTypeBottomSheet(
                        scannerViewModel.observeScanningMethod().value ?: availableScanningMethods[0],
                        scannerViewModel.observeScannerStatus().value
                            ?: EScannerType.entries.first { it.manufacturer == Build.MANUFACTURER },
                        scannerViewModel.isScannerEnabled()
                    )
                )
            }
            // With a single option the sheet is skipped and that method is set directly, which
            // then starts the camera through the observer in onViewCreated.
            availableScanningMethods.size == 1 -> {
                scannerViewModel.setScanningMethod(availableScanningMethods[0])
            }
        }
    }
}
