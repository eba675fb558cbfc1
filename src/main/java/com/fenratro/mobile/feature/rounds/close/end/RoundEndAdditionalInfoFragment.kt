/*
 * Runs the screen that collects extra information at the end of a round before the round is
 * closed. The view model is built from the navigation argument and the round-wide shared view
 * model, and inputs are rendered through metadataScreenHelperLazy. Image capture results, toolbar
 * and helper actions all feed that view model. Its one-shot events drive the responses: dialogs,
 * snackbars, navigation to success, and the hub scanner. onViewCreated attaches the string
 * provider, binding and observers for each view, and onDestroyView detaches them in reverse.
 */
package com.fenratro.mobile.feature.rounds.close.end

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundEndAdditionalInfoBinding
import com.fenratro.mobile.feature.metadata.MetadataScreenHelper
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.extensions.displayErrorDialog
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.showLoadingDialog
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.stateprovider.ImageCaptureStateProvider
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class RoundEndAdditionalInfoFragment :
    Fragment(R.layout.fragment_end_round_additional_information), AndroidScopeComponent {

    /**
     * The Koin scope follows this fragment's lifecycle, which AndroidScopeComponent requires.
     */
    override val scope: Scope by fragmentScope()

    private val navArgs: RoundEndAdditionalInfoFragmentArgs by navArgs()

    /**
     * This instance is scoped to the round_map navigation graph, so other screens in that graph
     * share it; here it refreshes the round and supplies events.
     */
    private val roundSharedViewModel: RoundSharedViewModel by koinNavGraphViewModel(R.id.round_map)

    /**
     * This is created lazily on first use, so navArgs and the shared view model must already be
     * resolvable at that point.
     */
    internal val viewModel: RoundEndAdditionalInfoViewModel by viewModel { parametersOf(navArgs.endParams, roundSharedViewModel) }

    private val metadataScreenHelperLazy: MetadataScreenHelper by inject()
    /**
     * It is created with the fragment, so the uri it exposes is the same one handed to the helper
     * and read back when a capture is saved.
     */
    private val imageCaptureStateProvider = ImageCaptureStateProvider(this, null)
    /**
     * A capture that reports not saved is ignored; only a saved one passes the current context and
     * uri to the view model.
     */
    private val imageCaptureLauncher = ImageCaptureLauncher(this) { saved -> if (saved) viewModel.saveImage(requireContext(), imageCaptureStateProvider.uri) }

    /**
     * The dialog is kept so that HideSyncLoadingDialog and onDestroyView can dismiss it.
     */
    private var loadingDialog: AlertDialog? = null
    // Set when the hub scanner is opened
    internal var scanHubPending = false

    /**
     * The dialog is dismissed and the provider cleared before super, so the view model holds no
     * provider while no view exists.
     */
    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        viewModel.setStringProvider(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh provider is set for each new view, paired with the null set in onDestroyView.
        viewModel.setStringProvider(StringProvider(requireContext()))
        // If binding fails, error() throws IllegalStateException instead of continuing with no
        // views.
        val binding =
            DataBindingUtil.bind<RoundEndAdditionalInfoBinding>(view)?.apply {
                // Using the view's lifecycle stops layout LiveData updates once the view is
                // destroyed.
                lifecycleOwner = viewLifecycleOwner
                // binding variable id of the view model
                setVariable(42, viewModel)
            } ?: error("No ViewDataBinding of instance: ${RoundEndAdditionalInfoBinding::class} bound to view: $view")

        binding.toolbar.apply {
            setNavigationOnClickListener { findNavController().navigateUp() }
            // Any menu item counts as confirm, and returning true marks the click as handled.
            setOnMenuItemClickListener {
                viewModel.onConfirmClicked()
                true
            }
        }

        metadataScreenHelperLazy.apply {
            setupInputList(
                binding.recyclerView,
                viewModel,
                viewLifecycleOwner,
                viewModel.logService
            )

            // The helper receives the same back and confirm actions as the toolbar, so both paths
            // behave alike.
            bindFragment(
                this@RoundEndAdditionalInfoFragment,
                viewModel,
                imageCaptureLauncher,
                imageCaptureStateProvider.uri,
                binding.bottomInsetHandler.coordinator,
                { findNavController().navigateUp() },
                viewModel::onConfirmClicked
            )
        }

        // When consume() yields null, the event is skipped entirely.
        viewModel.eventsView.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { consumedEvent ->
                when (consumedEvent) {
                    is RoundEndAdditionalInfoViewModel.Event.ActionFailure -> showError(
                        consumedEvent.error,
                        binding.bottomInsetHandler.coordinator
                    )
                    is RoundEndAdditionalInfoViewModel.Event.ShowSyncLoadingDialog -> {
                        // Each show overwrites the stored reference; a null theme is passed on
                        // through orEmpty().
                        loadingDialog = showLoadingDialog(
                            resources.getString(R.string.processing_image),
                            viewModel.platformTheme.value.orEmpty(),
                            null
                        )
                    }
                    is RoundEndAdditionalInfoViewModel.Event.HideSyncLoadingDialog -> {
                        // The reference is not cleared here, so onDestroyView may dismiss this
                        // dialog a second time.
                        loadingDialog?.dismiss()
                    }
                    is RoundEndAdditionalInfoViewModel.Event.DisplayTransitionErrorDialog -> {
                        // If state is already saved, the error dialog is dropped, not deferred.
                        if (isStateSaved.not()) {
                            // The dialog action refreshes the shared round first, then pops back
                            // to myMissionFragment and keeps it on the stack (inclusive is false).
                            displayErrorDialog(
                                msg = consumedEvent.message,
                                actionId = {
                                    roundSharedViewModel.refreshRound()
                                    findNavController().popBackStack(R.id.myMissionFragment, false)
                                },
                                tintColor = viewModel.platformTheme.value.orEmpty()
                            )
                        }
                    }
                    is RoundEndAdditionalInfoViewModel.Event.RoundClosed -> {
                        val directions =
                            ActionOnlyNavDirections(R.id.action_global_successfulCompleteFragment)
                        findNavController().navigate(directions)
                    }
                    // The flag is raised before navigating and cleared only after a scan result is
                    // handled.
                    RoundEndAdditionalInfoViewModel.Event.ScanHub -> {
                        scanHubPending = true
                        findNavController().navigate(MainDirections.openBarcodeScannerFragment(getString(R.string.scan_hub), true))
                    }
                    RoundEndAdditionalInfoViewModel.Event.WrongScannedHubError -> {
                        showSnackBarFromResource(R.string.wrong_hub_error, binding.bottomInsetHandler.coordinator)
                    }
                }
            }
        }

        // Shared round events are forwarded so the view model reacts to round-wide changes.
        roundSharedViewModel.events.observe(viewLifecycleOwner) {
            viewModel.onRoundSharedEvent(it)
        }

        // A result bundle with no scannedBarcode string returns early, so the scanner is not left
        // and scanHubPending stays true.
        setFragmentResultListener("scannedBarcodeResultKey") { requestKey, bundle ->
            bundle.getString("scannedBarcode") ?: return@setFragmentResultListener
            // The scanner is popped first, then a new handler processes the result, and only after
            // that is the pending flag cleared.
            findNavController().navigateUp()
            RoundEndScanResultHandler(this).invoke(requestKey, bundle)
            scanHubPending = false
        }
    }

}
