/*
 * Lists the items to return to the hub, lets the user capture each item's control parameters by
 * tapping a row or by scanning NFC tags, and submits the result. ReturnToHubScanViewModel feeds
 * the list through combinedState, drives the confirm button and progress through submitState, and
 * reports wrong tags through messages. A single NFC scan coroutine is held in nfcScanJob; it
 * starts with the view, restarts when controlParameters changes, and stops when a row opens the
 * capture dialog. A Done submit pops back to the round.
 */
package com.fenratro.mobile.feature.rounds.completion.returntohub

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerAdapter
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem
import com.halcyonmobile.typedrecyclerviewadapter.TypedRecyclerViewAdapter
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.controlparameters.capture.CameraOwner
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterLauncher
import com.fenratro.mobile.controlparameters.capture.ControlParameterCaptureArgs
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcScanner
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcScannerImpl
import com.fenratro.mobile.controlparameters.nfc.adapter.NfcScannerImpl
import com.fenratro.mobile.databinding.FragmentReturnToHubScanBinding
import com.fenratro.mobile.feature.rounds.completion.returntohub.items.ReturnToHubItemFactory
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import com.fenratro.mobile.shared.extensions.displayAlertDialog
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ReturnToHubScanFragment : Fragment(R.layout.fragment_return_to_hub_scan), AndroidScopeComponent {

    /**
     * Koin scope bound to this fragment, as AndroidScopeComponent requires.
     */
    override val scope: Scope by fragmentScope()
    /**
     * Scoped to the round_map navigation graph, so screens in that graph share one instance; it is
     * also handed to the scan view model below.
     */
    private val roundSharedViewModel: RoundSharedViewModel by koinNavGraphViewModel(R.id.round_map)
    /**
     * The view model receives the round id from the navigation arguments and the shared round view
     * model as constructor parameters.
     */
    private val scanViewModel: ReturnToHubScanViewModel by viewModel { parametersOf(navArgs.roundId, roundSharedViewModel) }
    private val analyticsService: AnalyticsService by inject()
    internal val logService: LogService by inject()
    private val navArgs: ReturnToHubScanFragmentArgs by navArgs()
    private var alertDialog: AlertDialog? = null
    private val nfcScanner: ControlParameterNfcScanner by inject()
    private var nfcScanJob: Job? = null

    /**
     * Registered while the fragment is constructed, before any view exists; a null capture result
     * is dropped and never reaches the view model.
     */
    private val captureHandle: CaptureControlParameterLauncher.Handle = CaptureControlParameterLauncher.registerForCapture(
        this,
        CameraOwner.NoOp,
        onCaptureStart = { scanViewModel.onCaptureStarted() },
        onCaptureResult = { result -> result?.let(scanViewModel::onCaptureResult) }
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the reference is cleared; the job runs in the view lifecycle scope
        // and is cancelled together with it.
        nfcScanJob = null
        // Any open error dialog belongs to the destroyed view, so it is dismissed and its
        // reference cleared.
        alertDialog?.dismiss()
        alertDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logService.logUserAction(
            "ReturnToHubScanFragment",
            "[R2H] onViewCreated, roundId=${navArgs.roundId}"
        )
        analyticsService.logScreenView("ReturnToHubScanFragment", "S_ReturnToHubScan")
        // Fails at once if the layout is not a data binding layout; the cast below also assumes
        // its generated binding class.
        val dataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalStateException(
                "No ViewDataBinding of instance: ${FragmentReturnToHubScanBinding::class} bound to view: $view"
            )
        // Lets LiveData bindings in the layout follow the view lifecycle rather than the
        // fragment's.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // Binding variable that holds the screen's view model.
        dataBinding.setVariable(42, scanViewModel)
        val binding = dataBinding as FragmentReturnToHubScanBinding
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        val listAdapter: TypedRecyclerViewAdapter<RecyclerItem> = RecyclerAdapter()
        // Tapping a control parameter row stops the hub's NFC scan, then opens its capture dialog for that item.
        listAdapter.register(
            ReturnToHubItemFactory { uiModel, row ->
                nfcScanJob?.cancel()
                nfcScanJob = null
                captureHandle.launch(
                    ControlParameterCaptureArgs(uiModel.itemId, row.cpId, navArgs.roundId, uiModel.taskId, row.mode)
                )
            }
        )
        with(binding.recyclerView) {
            adapter = listAdapter
            addContentSpaceDivider(R.dimen.first_keyline)
        }

        // Each emission replaces the whole adapter list with the current item rows.
        scanViewModel.combinedState.observe(viewLifecycleOwner) { state ->
            listAdapter.submitList(state)
        }

        // Confirm only forwards the tap to the view model; the progress indicator and button state
        // follow from submitState below.
        binding.button.setOnClickListener {
            scanViewModel.onConfirmClicked()
        }

        scanViewModel.submitState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // The confirm button stays disabled while a submit is in flight, so the button
                // cannot call onConfirmClicked again.
                ReturnToHubScanViewModel.SubmitState.Submitting -> {
                    binding.progressIndicator.visibility = View.VISIBLE
                    binding.button.isEnabled = false
                }
                ReturnToHubScanViewModel.SubmitState.Done -> {
                    binding.progressIndicator.visibility = View.GONE
                    binding.button.isEnabled = true
                    navigateToDashboard()
                }
                is ReturnToHubScanViewModel.SubmitState.Error -> {
                    binding.progressIndicator.visibility = View.GONE
                    binding.button.isEnabled = true
                    // Only one error dialog is kept: any earlier one is dismissed before the new
                    // one is shown and stored for onDestroyView.
                    alertDialog?.dismiss()
                    alertDialog = requireContext().displayAlertDialog(
                        title = getString(R.string.error),
                        message = state.message,
                        positiveBtnId = R.string.try_again,
                        positiveBtnListener = SubmitStateDialogListener(scanViewModel),
                        negativeBtnId = R.string.common_cancel,
                        negativeBtnListener = SubmitStateDismissListener()
                    )
                }
                else -> {
                    // Idle clears the progress and re-enables confirm.
                    binding.progressIndicator.visibility = View.GONE
                    binding.button.isEnabled = true
                }
            }
        }

        // A wrong NFC tag is reported once per scan.
        scanViewModel.messages.observe(viewLifecycleOwner) { msgs ->
            msgs.consume()?.let { showSnackBarFromResource(R.string.wrong_nfc_tag_message) }
        }

        // Restarts a running scan so it picks up control parameters that arrive or change later.
        scanViewModel.controlParameters.observe(viewLifecycleOwner) {
            // Only a scan that was already started is restarted. The first delivery arrives once
            // the view starts, which is after onViewCreated has begun the scan, so that delivery
            // also restarts it with the current entries.
            if (nfcScanJob != null) {
                nfcScanJob?.cancel()
                nfcScanJob = null
                startNfcScan()
            }
        }

        startNfcScan()
    }

    private fun navigateToDashboard() {
        // Back to the round, whose shared view model goes on with the closing steps.
        findNavController().popBackStack()
    }

    private fun startNfcScan() {
        ((nfcScanner as ControlParameterNfcScannerImpl).scanner as NfcScannerImpl).adapter ?: return
        // A second call while a job is active is ignored; a finished or cancelled job is replaced.
        if (nfcScanJob != null && nfcScanJob?.isActive == true) return
        (nfcScanner as ControlParameterNfcScannerImpl).armReaderMode(requireActivity())

        // The job lives in the view lifecycle scope, so it ends with the view. repeatOnLifecycle
        // runs the block each time the view reaches STARTED and cancels it when the view drops
        // below STARTED.
        nfcScanJob = viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Read once per start; later changes to controlParameters restart the scan through
                // the observer in onViewCreated.
                val entries = scanViewModel.controlParameters.value?.entries.orEmpty()

                // With no entries nothing is collected until controlParameters changes.
                if (entries.isNotEmpty()) {
                    (nfcScanner as ControlParameterNfcScannerImpl).scanResults(entries)
                        .collect { event ->
                            scanViewModel.onNfcTagScanned(event)
                        }
                }
            }
        }
    }
}
