/*
 * Runs the crate scanning screen. It binds the layout to the crate view model and embeds a scanner
 * fragment. Barcodes from the device scanner, the embedded fragment and manual entry are merged
 * into one flow that the view model processes. Events from the view model come back as one-shot
 * wrappers and become sound feedback, short messages or an error dialog. The view model opens that
 * dialog through a callback passed when it is created, so only one dialog field exists, and a new
 * dialog replaces the old one.
 */
package com.fenratro.mobile.feature.crate

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.sessions.CaseDispatchFunction
import com.fenratro.mobile.CrateScannerFragmentBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.HomeViewModel
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.ScanFeedbackHelper
import com.fenratro.mobile.feature.scanner.ScannerPermission
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedFragmentInterface
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerFragment
import com.fenratro.mobile.feature.scanner.embedded.attachScannerFragment
import com.fenratro.mobile.feature.scanner.select.SelectScanningMethodFragment
import com.fenratro.mobile.shared.SideNavigationFragment
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.displayBarcodeInputDialog
import com.fenratro.mobile.shared.extensions.requestCameraPermission
import com.fenratro.mobile.shared.extensions.showError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CrateScannerFragment :
    SelectScanningMethodFragment(R.layout.fragment_crate_scanner), SideNavigationFragment {

    /**
     * Taken from the binding in onViewCreated and cleared in onDestroyView, so the fragment holds
     * no view after its view is gone.
     */
    override var toolbar: MaterialToolbar? = null

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    val homeViewModel by activityViewModel<HomeViewModel>()
    /**
     * Gives the view model the activity's home view model, and a callback to open the error dialog
     * through this fragment.
     */
    private val crateViewModel by viewModel<CrateScannerViewModel> {
        parametersOf(homeViewModel, object : CrateScannerViewModelParams {
            override val showErrorDialog: (Int) -> Unit = { message ->
                showErrorDialog(message)
            }
        })
    }
    private val analyticsService: AnalyticsService by inject()

    /**
     * Holds at most one dialog: showErrorDialog dismisses the previous one before storing the
     * next.
     */
    private var errorDialog: AlertDialog? = null

    private var feedbackHelper: ScanFeedbackHelper? = null
    var scannerFragment: EmbeddedScannerFragment? = null

    /**
     * Registered in a field initializer, so it is registered while the fragment is being created,
     * as the Activity Result API requires.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            if (granted) {
                // Keeps the instance made in onViewCreated and creates a new one only when the
                // field is null.
                scannerFragment = scannerFragment ?: EmbeddedScannerFragment()

                scannerFragment?.let {
                    attachScannerFragment(it)
                }
            }
        }

    override val scannerViewModel: CrateScannerViewModel
        get() = crateViewModel

    override fun onDestroy() {
        super.onDestroy()
        // Drops the anonymous interface, which captures this fragment and its view model, so the
        // embedded fragment no longer calls back into it.
        scannerFragment?.embeddedFragmentInterface = null
        scannerFragment = null
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive the view it was shown over.
        errorDialog?.dismiss()
        errorDialog = null

        toolbar = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // orEmpty guards against a null simpleName.
        analyticsService.logScreenView(
            CrateScannerFragment::class.simpleName.orEmpty(),
            "S_CrateScanner"
        )

        with(scannerViewModel) {
            // bind returns null when the view was not inflated with data binding, and error then
            // throws IllegalStateException.
            val binding = DataBindingUtil.bind<ViewDataBinding>(view)
                ?: error("No ViewDataBinding of instance: ${CrateScannerFragmentBinding::class} bound to view: $view")
            // Lets LiveData used in the layout update while the view lifecycle is active.
            binding.lifecycleOwner = viewLifecycleOwner
            // Data binding variable id of the view model
            binding.setVariable(42, this)
            // Throws ClassCastException if the layout produces a different binding class.
            val fragmentBinding = binding as CrateScannerFragmentBinding

            toolbar = fragmentBinding.toolbar

            // Index 0 is taken to be the profile item, so this depends on the order of items in
            // the menu.
            isProfileMenuVisible.observe(viewLifecycleOwner) { visible ->
                fragmentBinding.toolbar.menu.getItem(0).isVisible = visible
            }

            // The task list item is hidden on this screen regardless of state.
            fragmentBinding.toolbar.menu.findItem(R.id.task_list).isVisible = false

            // The launcher attaches the scanner once the camera permission is granted.
            requestCameraPermission(
                onRequest = { permissionLauncher.launch(Manifest.permission.CAMERA) },
            )

            // Recreated with each view and tied to the view lifecycle, so it is null until the
            // view exists.
            feedbackHelper = ScanFeedbackHelper(requireContext(), viewLifecycleOwner.lifecycle)

            // Every view creation attaches a new embedded fragment.
            val scannerFragment = EmbeddedScannerFragment()

            attachScannerFragment(scannerFragment)

            // Qualified because the local val of the same name hides the field.
            this@CrateScannerFragment.scannerFragment = scannerFragment

            // Listen to events from the EmbeddedScannerFragment to propagate them to the ViewModel's processBarcodes method
            scannerFragment.embeddedFragmentInterface =
                object : EmbeddedFragmentInterface {
                    // Called by the embedded fragment with its own result flow and the scope in
                    // which collection should run.
                    override fun observeFlow(
                        flow: Flow<*>,
                        scope: LifecycleCoroutineScope,
                    ) {
                        with(scannerViewModel) {
                            logService.logUserAction(
                                CrateScannerViewModel::class.simpleName ?: "",
                                "handleBarcodeScan",
                            )

                            // Drops nulls from both the device scanner events and the embedded
                            // fragment's flow, which is cast to BarcodeResult?. Each non-null
                            // manually entered code is wrapped, so a typed code arrives as
                            // ManualInputBarcode and joins the same stream.
                            val flowWithFilter = merge(
                                merge(scanner.scanEventsFlow(), flow as Flow<BarcodeResult?>).filterNotNull(),
                                scannedBarcodeFlow.filterNotNull().map { BarcodeResult.ManualInputBarcode(it) },
                            )

                            // Collection runs in the scope passed in, so it stops when that
                            // scope's lifecycle ends.
                            embeddedScanner.processBarcodes(flowWithFilter, scope)
                        }
                    }
                }

            // The chosen method's reader (laser, RFID) is started in the embedded scanner.
            scannerViewModel.observeScannerStatus().observe(viewLifecycleOwner, CaseDispatchFunction(16, this@CrateScannerFragment)::invoke)
            // Without a chosen method the user is asked for one (one method is taken at once).
            scannerViewModel.startScanning()

            // A permission loss reported by the scanner itself also closes the activity. The
            // status carries the scanner type, so it is compared as a plain value.
            scannerViewModel.scanner.observeScannerStatus().observe(viewLifecycleOwner) {
                if (ScannerPermission.PERMISSION_DENIED == (it as Any?)) {
                    requireActivity().finish()
                }
            }

            // When consume gives null, the event has already been handled and nothing happens.
            events.observe(viewLifecycleOwner) { wrapper ->
                wrapper.consume()?.let { event ->
                    when (event) {
                        CrateScannerViewModel.Event.AddBarcode -> {
                            // Closes any open error dialog before the manual input dialog appears.
                            errorDialog?.dismiss()
                            // The entered code goes to onBarcodeEntered, which feeds
                            // scannedBarcodeFlow, the source merged into the processing flow
                            // above.
                            displayBarcodeInputDialog(
                                scannerViewModel.homeState.getValue().orEmpty(),
                                scannerViewModel::onBarcodeEntered,
                            )
                        }

                        // Successful, unknown and repeated scans only play a sound and show a
                        // short message, with no dialog.
                        CrateScannerViewModel.Event.BarcodeScanned -> {
                            feedbackHelper?.playFeedback()
                            feedbackHelper?.displayUserFeedback(
                                this@CrateScannerFragment,
                                "" + getString(R.string.create_scanned)
                            )
                        }

                        is CrateScannerViewModel.Event.ActionFailure -> {
                            // Failures that carry their own error go to the shared showError
                            // extension instead of the local dialog.
                            showError(event.error)
                        }

                        CrateScannerViewModel.Event.UnknownBarcodeScanned -> {
                            feedbackHelper?.playFeedback()

                            feedbackHelper?.displayUserFeedback(
                                this@CrateScannerFragment,
                                "" + getString(R.string.crate_cannot_be_found_and_scanned)
                            )
                        }

                        is CrateScannerViewModel.Event.CrateAlreadyScanned -> {
                            feedbackHelper?.playFeedback()

                            feedbackHelper?.displayUserFeedback(
                                this@CrateScannerFragment,
                                "" + getString(R.string.scanning_crate_error_already_scanned)
                            )
                        }

                        is CrateScannerViewModel.Event.CrateInInvalidState -> {
                            // The crate state, platform and hub cases below each need
                            // acknowledging, so they open the modal dialog.
                            showErrorDialog(R.string.scanning_crate_error_wrong_state)
                        }

                        is CrateScannerViewModel.Event.CrateScanNotEnabled -> {
                            showErrorDialog(R.string.scanning_crate_error_platform_cant_scan)
                        }

                        is CrateScannerViewModel.Event.NoHubForTaskAndUser -> {
                            showErrorDialog(R.string.scanning_crate_error_hub_mismatch)
                        }
                    }
                }
            }
        }
    }

    /**
     * Used both by the events above and by the view model through the callback given at creation.
     * It plays feedback, dismisses any earlier dialog and stores the new one. Both buttons only
     * dismiss the dialog.
     */
    private fun showErrorDialog(@StringRes message: Int) {
        feedbackHelper?.playFeedback()

        errorDialog?.dismiss()

        // Read before building the dialog and passed to applyDialogTint as its colour source.
        val theme = scannerViewModel.homeState.getValue()

        errorDialog = MaterialAlertDialogBuilder(requireContext()).run {
            setTitle(R.string.error)
            setMessage(message)
            setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            // show() returns the AlertDialog, which is what errorDialog stores.
            show()
        }.apply {
            // Applied after show(), once the dialog and its buttons exist.
            applyDialogTint(theme)
        }
    }
}
