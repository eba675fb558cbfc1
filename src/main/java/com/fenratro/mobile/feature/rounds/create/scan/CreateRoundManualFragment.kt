/*
 * A screen for building a round by hand. It shows the round's tasks as a list the user can drag to
 * reorder, and embeds a scanner whose results are handed to the view model. Swaps go to
 * CreateRoundManualViewModel, and the list is redrawn from its combinedState. Barcodes from three
 * sources are merged into the embedded scanner view model. Scanning pauses while a round is being
 * created. One-shot view model events become dialogs, navigation or scan feedback. The manual view
 * model receives a CreateRoundMainViewModel stored on the createRound back stack entry, so other
 * screens that fetch it from the same store share its state.
 */
package com.fenratro.mobile.feature.rounds.create.scan

import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.mobile.CreateRoundManualFragmentBinding
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.FirebaseAnalyticsService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.dispatcher.BarcodeTextViewAnimatedObserver
import com.fenratro.mobile.feature.rounds.create.CreateRoundMainViewModel
import com.fenratro.mobile.feature.rounds.create.RoundTaskInPrepItem
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.ScanFeedbackHelper
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedFragmentInterface
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerFragment
import com.fenratro.mobile.feature.scanner.embedded.attachScannerFragment
import com.fenratro.mobile.feature.scanner.select.SelectScanningMethodFragment
import com.fenratro.mobile.shared.ItemTouchController
import com.fenratro.mobile.shared.RoundStepListItemTouchHelper
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.addDefaultDivider
import com.fenratro.mobile.shared.extensions.displayBarcodeInputDialog
import com.fenratro.mobile.shared.extensions.requestCameraPermission
import com.fenratro.mobile.shared.extensions.safeNavigate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class CreateRoundManualFragment : SelectScanningMethodFragment(R.layout.fragment_create_round_manual) {

    private val analyticsService: AnalyticsService by inject()

    // Shared with the other screens of the create round navigation graph
    private val sharedMainViewModel: CreateRoundMainViewModel by lazy {
        // getBackStackEntry throws IllegalArgumentException when createRound is not on the back
        // stack. Because this is lazy, that check happens on first use, which is when
        // manualViewModel is first built in onViewCreated.
        val backStackEntry = findNavController().getBackStackEntry(R.id.createRound)
        // The factory ignores modelClass and always asks Koin for a new CreateRoundMainViewModel.
        // ViewModelProvider then keeps that instance in the entry's store, so later get calls on
        // the same store return it instead of creating another.
        ViewModelProvider(backStackEntry, object : ViewModelProvider.Factory {
            // The unchecked cast holds because the only class requested below is
            // CreateRoundMainViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                this@CreateRoundManualFragment.getKoin().get<CreateRoundMainViewModel>() as T
        }).get(CreateRoundMainViewModel::class)
    }

    /**
     * The base class reaches the view model through this override. It returns the lazy
     * manualViewModel, so both names refer to one instance.
     */
    override val scannerViewModel: CreateRoundManualViewModel
        get() = manualViewModel

    /**
     * No lock is taken. The value is first read on the main thread inside onViewCreated, and it
     * passes the shared main view model to Koin as a constructor parameter.
     */
    private val manualViewModel: CreateRoundManualViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel<CreateRoundManualViewModel>(parameters = { parametersOf(sharedMainViewModel) })
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must run before the
     * fragment is created. The result is ignored.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ -> }

    /**
     * Holds the embedded scanner from onViewCreated until onDestroyView, so the callback interface
     * can be detached there.
     */
    var scannerFragment: EmbeddedScannerFragment? = null
    var alertDialog: AlertDialog? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the interface stops the scanner from calling back into a view model and scope
        // tied to a view that no longer exists. A recreated view attaches a new scanner.
        scannerFragment?.embeddedFragmentInterface = null
        scannerFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsService.logScreenView("CreateRoundManualFragment", "S_CreateRound")

        val model = scannerViewModel

        // bind returns null when the view was not inflated from a data-binding layout. error turns
        // that into an IllegalStateException with the expected binding class in the message.
        val dataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${CreateRoundManualFragmentBinding::class} bound to view: $view")
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // layout variable id of the view model
        dataBinding.setVariable(42, model)
        // This cast relies on fragment_create_round_manual generating
        // CreateRoundManualFragmentBinding.
        val binding = dataBinding as CreateRoundManualFragmentBinding
        val hintText = binding.hintText
        val recyclerView = binding.recyclerView
        val toolbar = binding.toolbar

        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The listener returns whether the item was handled. The help item returns true itself,
        // and every other item defers to ManualScanCallbacks.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.onHelpClicked -> {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                    true
                }
                // Reorder and done: the rows enter and leave their edit (reorder) mode.
                else -> ManualScanCallbacks(this).onMenuItemClick(it)
            }
        }

        // A null value counts as not creating, so reorder starts enabled; done stays enabled to leave the edit mode.
        scannerViewModel.creatingRoundLive.observe(viewLifecycleOwner, Observer { isCreating ->
            binding.toolbar.menu.findItem(R.id.reorder).isEnabled = isCreating != true
        })

        val manualRoundTaskAdapter = ManualRoundTaskAdapter(ManualRoundTaskAdapter.diffUtil)
        val stepTouchHelper = RoundStepListItemTouchHelper(manualRoundTaskAdapter)
        val keyline = resources.getDimension(R.dimen.first_keyline)

        // A drag swap is passed to the view model as two Int positions. The view model updates
        // combinedState, and the observer below resubmits the list. A swap from 2 to 1 therefore
        // shows once the new list is diffed.
        val listItemTouchHelper = ItemTouchController(stepTouchHelper, keyline) { from, to ->
            scannerViewModel.onTaskSwapped(from as Int, to as Int)
        }
        val taskItemTouchController = RoundTaskItemTouchController(listItemTouchHelper)

        val touchHelper = ItemTouchHelper(taskItemTouchController)
        // Selecting a row starts a drag through the same ItemTouchHelper that is attached to the
        // list further down.
        manualRoundTaskAdapter.onSelection = { viewHolder ->
            touchHelper.startDrag(viewHolder)
        }
        manualRoundTaskAdapter.updateHelper = ManualScanActions(this, 0)

        recyclerView.adapter = manualRoundTaskAdapter
        recyclerView.addDefaultDivider()

        // submitList diffs each new list against the previous one using
        // ManualRoundTaskAdapter.diffUtil, so only the changed rows rebind.
        scannerViewModel.combinedState.observe(viewLifecycleOwner, Observer<List<CreateRoundTaskItemUiModel>> {
            manualRoundTaskAdapter.submitList(it)
        })

        // attach the item touch helper to the recycler view
        touchHelper.attachToRecyclerView(recyclerView)

        // Ask for camera permission if it's not granted
        requestCameraPermission(
            onRequest = {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        )

        // A fresh scanner is created for every new view. observeFlow is invoked by the scanner
        // with its own barcode flow and lifecycle scope.
        val scanner = EmbeddedScannerFragment()
        attachScannerFragment(scanner)
        scannerFragment = scanner
        scanner.embeddedFragmentInterface = object : EmbeddedFragmentInterface {
            override fun observeFlow(flow: Flow<*>, lifecycleScope: LifecycleCoroutineScope) {
                @Suppress("UNCHECKED_CAST")
                val sourceFlow = flow as Flow<BarcodeResult>
                val scope = lifecycleScope
                val vm = scannerViewModel
                // Three sources feed one pipeline: the scanner view model's scan events, the
                // embedded scanner's flow and lastScan. Nulls are dropped from each. Processing
                // runs in the scanner's lifecycle scope, so it ends when that scope is cancelled.
                vm.embeddedScannerViewModel.processBarcodes(
                    flow = merge(
                        merge(vm.scannerViewModel.scanEventsFlow(), sourceFlow).filterNotNull(),
                        vm.lastScan.filterNotNull()
                    ),
                    scope = scope
                )
            }
        }

        // Both this observer and the creationInProgress one below call the same check. A scanner
        // status change made while creation is running therefore still leaves scanning stopped.
        scannerViewModel.scannerViewModel.observeScannerStatus().observe(viewLifecycleOwner, Observer {
            updateScannerPauseState()
        })

        // The hint starts invisible, and BarcodeTextViewAnimatedObserver drives its appearance
        // whenever an error is posted.
        hintText.alpha = 0f
        scannerViewModel.embeddedScannerViewModel.errorLiveData.observe(
            viewLifecycleOwner,
            BarcodeTextViewAnimatedObserver(hintText)
        )
        // The feedback helper is tied to the fragment lifecycle rather than the view lifecycle.
        val scanFeedbackHelper = ScanFeedbackHelper(
            requireContext(),
            requireNotNull(lifecycle)
        )

        scannerViewModel.creationInProgress.observe(viewLifecycleOwner, Observer {
            updateScannerPauseState()
        })

        scannerViewModel.events.observe(viewLifecycleOwner, Observer {
            // consume returns null for an event that was already handled. A value redelivered when
            // a new view re-observes is therefore skipped by the early return.
            when (val event = it.consume() ?: return@Observer) {
                CreateRoundManualViewModel.Event.AddBarcode -> {
                    // The input dialog receives the current main tasks, or an empty list when none
                    // are set. The entered text goes to onBarcodeEntered.
                    displayBarcodeInputDialog(
                        scannerViewModel.mainTasks.value.orEmpty(),
                        scannerViewModel::onBarcodeEntered
                    )
                }
                CreateRoundManualViewModel.Event.UnknownBarcodeScanned -> {
                    scanFeedbackHelper.displayUserFeedback(
                        R.string.parcel_not_recognized,
                        this@CreateRoundManualFragment
                    )
                }
                CreateRoundManualViewModel.Event.BarcodeScanned -> {
                    scanFeedbackHelper.playFeedback()
                }
                CreateRoundManualViewModel.Event.Close -> {
                    findNavController().navigate(R.id.action_close_flow)
                }
                is CreateRoundManualViewModel.Event.ActionFailure -> {
                    // The dialog text comes from the error's message. The tint is applied after
                    // show.
                    val message = event.error.message
                    val trackerId = scannerViewModel.mainTasks.value
                    val title = getString(R.string.warning)

                    val dialog =
                        MaterialAlertDialogBuilder(requireContext())
                            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                            .setTitle(title)
                            .setMessage(message)
                            .create()

                    dialog.show()
                    dialog.applyDialogTint(trackerId)
                }
                CreateRoundManualViewModel.Event.DisplayConfirmationDialog -> {
                    // The listener is registered before navigating so the confirmation dialog's
                    // answer reaches this fragment. Registering again for the same key replaces
                    // the earlier listener. getBoolean defaults to false, so a missing or false
                    // answer creates nothing.
                    setFragmentResultListener("startRoundConfirmationResult") { _, bundle ->
                        if (bundle.getBoolean("startRoundConfirmation")) {
                            scannerViewModel.onForceCreateRoundClicked()
                        }
                    }
                    val warningMessage = getString(R.string.incomplete_round_confirmation_warning)
                    // The description is built with the warning string inserted as its format
                    // argument.
                    findNavController().safeNavigate(
                        MainDirections.openIncompleteRoundConfirmationDialog(
                            resources.getString(R.string.incomplete_round_creation_title),
                            resources.getString(
                                R.string.incomplete_round_creation_description_with_warning,
                                warningMessage
                            )
                        )
                    )
                }
                CreateRoundManualViewModel.Event.DisplayCreateRoundFailedDialog -> {
                    val message = getString(R.string.create_round_failed_description)
                    val trackerId = scannerViewModel.mainTasks.value
                    val title = getString(R.string.create_round_failed_title)

                    val dialog =
                        MaterialAlertDialogBuilder(requireContext())
                            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                            .setTitle(title)
                            .apply {
                                if (message != null) {
                                    setMessage(message)
                                }
                            }
                            .create()

                    dialog.applyDialogTint(trackerId)
                }
                is CreateRoundManualViewModel.Event.HasTasksPastTimeWindow -> {
                    // Here the event carries forceCreate. The positive button passes it on to
                    // createNewRoundWithTasks, and the negative button only dismisses.
                    val message = getString(R.string.create_round_tasks_outside_timewindow)
                    val trackerId = scannerViewModel.mainTasks.value
                    val title = getString(R.string.warning)

                    val dialog =
                        MaterialAlertDialogBuilder(requireContext())
                            .setPositiveButton(R.string.create_round) { dialog, _ ->
                                scannerViewModel.createNewRoundWithTasks(event.forceCreate)
                                dialog.dismiss()
                            }
                            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                            .setTitle(title)
                            .apply {
                                if (message != null) {
                                    setMessage(message)
                                }
                            }
                            .create()

                    dialog.applyDialogTint(trackerId)
                }
                // Cleared needs no reaction. It is listed so the when stays exhaustive over Event.
                CreateRoundManualViewModel.Event.Cleared -> Unit
            }
        })
        // The add button's tint is set in code from barcode_torch_background.
        binding.addButton.backgroundTintList =
            ColorStateList.valueOf(requireContext().getColor(R.color.barcode_torch_background))
    }

    /**
     * Scanning stops while a round is being created and resumes afterwards. A null
     * creationInProgress counts as not in progress.
     */
    private fun updateScannerPauseState() {
        // For example, creationInProgress true stops scanning, while false or null resumes it.
        // Both observers above rely on this, so the result depends only on the current value and
        // not on which trigger fired.
        if (scannerViewModel.creationInProgress.value == true) {
            scannerViewModel.scannerViewModel.stopScanning()
        } else {
            scannerViewModel.scannerViewModel.resumeScanning()
        }
    }
}
