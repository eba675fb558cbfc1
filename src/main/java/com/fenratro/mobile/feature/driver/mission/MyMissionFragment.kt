/*
 * Shows the driver's mission screen: it binds the fragment's view to a MyMissionViewModel, lists
 * the view model's rounds and turns its one-shot events into navigation, dialogs and snackbars.
 * Koin builds the view model with a location use case and the activity-scoped HomeViewModel, and
 * the view model holds a StringProvider only while the view exists. onViewCreated wires the
 * toolbar menu, the round list adapter, fragment-result listeners for the round menu and the
 * barcode scanner, and LiveData observers bound to the view lifecycle. Location access is asked
 * for through a requestPermission helper and, after a denial, through a launcher registered at
 * construction, with dialogs leading to app settings. Some navigations wait behind a timesheet
 * confirmation dialog.
 */
package com.fenratro.mobile.feature.driver.mission

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.halcyonmobile.android.common.extensions.navigation.findSafeNavController
import com.fenratro.core.model.Platform
import com.fenratro.core.model.RoundStartWindow
import com.fenratro.core.shared.RoundTracker
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.MyMissionBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.HomeViewModel
import org.koin.android.ext.android.get
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.feature.driver.mission.MyMissionViewModel.Event
import com.fenratro.mobile.feature.driver.mission.MyMissionViewModel.PendingOptimisationEvent
import com.fenratro.mobile.feature.driver.mission.MyMissionViewModel.PushEvent
import com.fenratro.mobile.feature.update.UpdateAppFragment
import com.fenratro.mobile.integration.location.FenratroLocationProvider
import com.fenratro.mobile.integration.notifications.PushManager
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.SideNavigationFragment
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import com.fenratro.mobile.shared.extensions.displayRoundEditedDialog
import com.fenratro.mobile.shared.extensions.openAppSettings
import com.fenratro.mobile.shared.extensions.requestPermission
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.showLocationPermissionDisclaimer
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource
import com.fenratro.mobile.shared.resource.providers.StringProvider
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The toolbar required by SideNavigationFragment is set in onViewCreated and reset to null in
 * onDestroyView, so it never outlives the view it came from.
 */
class MyMissionFragment : Fragment(R.layout.fragment_my_mission), SideNavigationFragment {

    /**
     * Scoped to the activity, so this fragment shares the HomeViewModel instance with other
     * fragments of the same activity.
     */
    private val homeViewModel by activityViewModel<HomeViewModel>()
    internal val missionViewModel by viewModel<MyMissionViewModel> {
        // The lambda runs lazily on first access, which happens in onViewCreated, so
        // requireContext() has a context by then; the two get() calls resolve the use case's other
        // dependencies from Koin.
        parametersOf(GetCurrentUserLocationUseCase(requireContext(), get(), get()), homeViewModel)
    }

    override var toolbar: MaterialToolbar? = null

    /**
     * Internal so the item and result handlers built with this fragment can use it; the
     * scanned-barcode listener resets it to null after each result.
     */
    internal var selectedRoundId: String? = null
    /**
     * True when the last round list emitted by combinedState was non-empty; it stays false until
     * the first emission, so navigateToScanner picks the hint variant before any list arrives.
     */
    internal var isScanRequired: Boolean = false

    private val analyticsService by inject<AnalyticsService>()
    internal val logService by inject<LogService>()
    private val pushManager by inject<PushManager>()
    private val locationProvider by inject<FenratroLocationProvider>()
    private val crashReportService by inject<CrashReportService>()
    internal val roundTracker by inject<RoundTracker>()

    /**
     * The Activity Result API requires registration before the fragment is created, so the
     * launcher is made during construction rather than when a denial happens.
     */
    private val permissionLauncher = createPermissionLauncher()

    override fun onDestroyView() {
        // The view model can outlive the view, so the provider built from this fragment's context
        // is dropped here and set again in the next onViewCreated.
        missionViewModel.stringProvider = null
        toolbar = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        missionViewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("MyMissionFragment", "S_MyMission")
        missionViewModel.stringProvider = StringProvider(requireContext())
        // bind returns null when the view's layout is not a data-binding layout, which ends in an
        // IllegalStateException from error().
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${MyMissionBinding::class} bound to view: $view")
        binding.lifecycleOwner = viewLifecycleOwner
        // 42 is the data-binding variable id of the layout's view model
        binding.setVariable(42, missionViewModel)
        // This cast throws ClassCastException if the layout's binding is not MyMissionBinding;
        // after it, binding is smart-cast for the toolbar and recycler view.
        binding as MyMissionBinding
        toolbar = binding.toolbar

        // Called on every view creation, so returning to this screen registers the token again.
        pushManager.registerToken()

        // The toolbar's items apart (MyMissionMenuHandler's work): profile, refresh, and plus opening the round menu.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Profile uses plain findNavController().navigate, while plus goes through
                // safeNavigate.
                R.id.profile -> findNavController().navigate(R.id.action_myMissionFragment_to_profileFragment)
                // The click is logged under the view model's tag before the reload, so the log
                // entry comes first even if refreshRounds fails.
                R.id.refresh -> missionViewModel.run { logService.logUserAction("MyMissionViewModel", "onRefreshRoundsClicked"); refreshRounds() }
                // A null options list becomes an empty array, so the bottom sheet always gets a
                // non-null argument.
                R.id.plus -> findNavController().safeNavigate(MyMissionFragmentDirections.actionMyMissionFragmentToRoundMenuBottomSheet(
                    missionViewModel.roundMenuOptions.value.orEmpty().toTypedArray(), null))
            }
            // Returning true marks every item click as handled, including ids that match no
            // branch.
            true
        }
        // The adapter gets three MyMissionItemHandler instances that differ only in the number
        // passed with this fragment.
        val listAdapter = MyMissionRoundsAdapter(
            MyMissionItemHandler(this, 3),
            MyMissionItemHandler(this, 2),
            MyMissionItemHandler(this, 0)
        )
        binding.recyclerView.run {
            adapter = listAdapter
            addContentSpaceDivider(R.dimen.first_keyline)
        }

        missionViewModel.run {
            // combinedState has two observers: this one feeds the adapter and the one further down
            // updates isScanRequired; both receive every emission.
            combinedState.observe(viewLifecycleOwner, listAdapter::submitList)
            hasActiveRounds.observe(viewLifecycleOwner) { hasRounds ->
                binding.recyclerView.visibility = if (hasRounds == true) View.VISIBLE else View.GONE
            }
            profileMenuVisible.observe(viewLifecycleOwner) { visible ->
                binding.toolbar.menu.setGroupVisible(0, visible == true)
            }
            // The plus item shows only when the round menu has options.
            isRoundMenuVisible.observe(viewLifecycleOwner) { MyMissionMenuUpdater(0, binding).invoke(it) }
            // The round menu's choice arrives under "selectedMenu". Registering again on a later
            // onViewCreated replaces the earlier listener for the same key.
            setFragmentResultListener("selectedMenuKey", MyMissionResultListener(this@MyMissionFragment, 0))

            // Each scan result goes to a MyMissionResultListener built with 1, a new one for every
            // result.
            setFragmentResultListener("scannedBarcodeResultKey") { key, value ->
                MyMissionResultListener(this@MyMissionFragment, 1).invoke(key, value)
                // Cleared after the handler has run, so a later scan result does not carry the
                // round id picked before this one.
                selectedRoundId = null
            }
            // When consume() returns null the emission is ignored, so an event is acted on only
            // when consume() hands it over.
            pushEvents.observe(viewLifecycleOwner) { consumable ->
                consumable.consume()?.let { event ->
                    when (event) {
                        is PushEvent.RefreshRound -> {
                            missionViewModel.refreshRounds()
                        }
                        is PushEvent.DisplayRoundUpdatedDialog -> {
                            // An empty theme string is used when the platform theme is unknown;
                            // the dialog's action reloads the rounds through refreshRounds.
                            displayRoundEditedDialog(
                                platformTheme.value.orEmpty(),
                                missionViewModel::refreshRounds
                            )
                        }
                    }
                }
            }
            // Kept in step with the adapter's list so navigateToScanner can choose its arguments
            // without reading the adapter.
            combinedState.observe(viewLifecycleOwner) { rounds ->
                isScanRequired = rounds.isNotEmpty()
            }
            events.observe(viewLifecycleOwner) { consumable ->
                consumable.consume()?.let { event ->
                    when (event) {
                        is Event.GoToRoundDetail -> {
                            findSafeNavController().navigate(MainDirections.openRoundDetail(event.roundId))
                        }
                        is Event.GoToRoundMap -> {
                            // The map opens at once when no timesheet confirmation is needed, or
                            // only after the user confirms the warning dialog.
                            displayTimesheetWarningIfRequired({
                                findSafeNavController().navigate(MainDirections.openRoundMap(event.roundId))
                            }, event.timesheetConfirmationRequired)
                        }
                        is Event.GoToHubScan -> displayTimesheetWarningIfRequired({
                            // Hub scans use the same isScanRequired rule as every other scanner
                            // launch from this screen.
                            navigateToScanner()
                        }, event.timesheetConfirmationRequired)
                        is Event.DisplayTimeSheetWarningBeforePreparationStart -> {
                            // Passing true always shows the warning first; cancelling it leaves
                            // the user on this screen without opening preparation.
                            displayTimesheetWarningIfRequired({
                                findSafeNavController().navigate(
                                    MyMissionFragmentDirections.actionMyMissionFragmentToRoundPreparation(
                                        event.roundId,
                                        event.isRoundReadOnly
                                    )
                                )
                            }, true)
                        }
                        is Event.GoToRoundSummary -> {
                            // Leads to the same preparation destination as the event above, but
                            // with no timesheet dialog.
                            findSafeNavController().navigate(
                                MyMissionFragmentDirections.actionMyMissionFragmentToRoundPreparation(
                                    event.roundId,
                                    event.isRoundReadOnly
                                )
                            )
                        }
                        Event.WrongHubError -> {
                            showSnackBarFromResource(R.string.wrong_hub_error)
                        }
                        is Event.ShowError -> {
                            showError(event.error)
                        }
                        Event.SelectRound -> {
                            findSafeNavController().navigate(
                                ActionOnlyNavDirections(R.id.action_myMissionFragment_to_selectRound)
                            )
                        }
                        Event.CreateRound -> {
                            findSafeNavController().navigate(ActionOnlyNavDirections(R.id.createRound))
                        }
                        Event.CreateRoundAlreadyBusy -> {
                            showSnackBarFromResource(R.string.create_round_already_busy)
                        }
                        is Event.OpenUpdateAppScreen -> {
                            findSafeNavController().navigate(MainDirections.openUpdateApp(UpdateAppFragment.OpenedFrom.MY_MISSION, event.initState))
                        }
                        is Event.ExplainBlockedRound -> {
                            // TOO_LATE gets a fixed message; any other window shows the round's
                            // start time as day and month in the device's time zone.
                            val round = event.round
                            val message = when (event.window) {
                                RoundStartWindow.TOO_LATE ->
                                    getString(R.string.round_start_too_late_error)
                                else ->
                                    getString(
                                        R.string.round_start_time_error,
                                        round.startTime
                                            .format(
                                                DateTimeFormatter.ofPattern("dd/MM")
                                                    .withZone(ZoneId.systemDefault())
                                            )
                                    )
                            }
                            val theme = platformTheme.value
                            // The dialog has only a positive button; dismissing it another way
                            // skips the log and the move to the summary.
                            MaterialAlertDialogBuilder(requireContext())
                                .setPositiveButton(R.string.ok) { dialog, _ ->
                                    missionViewModel.logService.logInfo(
                                        "MyMissionViewModel",
                                        "onBlockedRoundExplained: roundId: ${round.id}"
                                    )
                                    // The summary is opened through the view model rather than
                                    // navigated to here, with the same round passed on and the
                                    // current timesheet-confirmation state asked for at click
                                    // time.
                                    missionViewModel.goToRoundSummary(
                                        round.id,
                                        true,
                                        missionViewModel.shouldConfirmTimesheet(),
                                        round
                                    )
                                    dialog.dismiss()
                                }
                                .setTitle(getString(R.string.error))
                                .setMessage(message)
                                .show()
                                .applyDialogTint(theme)
                        }
                    }
                }
            }
            timesheetEvents.observe(viewLifecycleOwner) { consumable ->
                consumable.consume()?.let { event ->
                    when (event) {
                        // Location requests start with the requestPermission helper; its denied
                        // callback falls back to the launcher registered at construction.
                        TimesheetViewModel.TimesheetEvent.RequestLocationAccess -> {
                            requestLocationAccess()
                        }
                        TimesheetViewModel.TimesheetEvent.RequestFinishConfirmation ->
                            displayEndShiftConfirmation()
                        is TimesheetViewModel.TimesheetEvent.ShowError -> {
                            showError(event.error)
                        }
                    }
                }
            }
            // The view is bound again on each event rather than reusing the binding from
            // onViewCreated; a null consume() result leaves both banners as they were.
            pendingOptimisation.observe(viewLifecycleOwner) { consumable ->
                val event = consumable.consume() ?: return@observe
                val currentView = requireView()
                val eventBinding = DataBindingUtil.bind<ViewDataBinding>(currentView)
                    ?: error("No ViewDataBinding of instance: ${MyMissionBinding::class} bound to view: $currentView")
                eventBinding.lifecycleOwner = viewLifecycleOwner
                eventBinding.setVariable(42, missionViewModel)
                eventBinding as MyMissionBinding
                // IN_PROGRESS shows only the progress banner and FAILED only the failure banner;
                // any other value hides both.
                eventBinding.createRoundBanner.visibility =
                    if (event == PendingOptimisationEvent.IN_PROGRESS) View.VISIBLE else View.GONE
                eventBinding.createRoundBannerFailed.visibility =
                    if (event == PendingOptimisationEvent.FAILED) View.VISIBLE else View.GONE
            }
        }
    }

    private fun createPermissionLauncher(): ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // A grant from the system dialog takes the same path as a grant through
                // requestPermission.
                onLocationPermissionGranted()
            } else {
                // On denial the disclaimer waits for the platform value, because the follow-up
                // dialog depends on the platform's GPS security setting.
                val platform = missionViewModel.platform
                // Show the explanation once, as soon as the platform is known
                platform.observe(viewLifecycleOwner, object : Observer<Platform> {
                    override fun onChanged(value: Platform) {
                        showLocationPermissionDisclaimer(missionViewModel.platformTheme.value.orEmpty()) {
                            showLocationPermissionsDialog(value)
                        }
                        // Removing itself after the first value means each denial shows the
                        // disclaimer once, even if platform emits again later.
                        platform.removeObserver(this)
                    }
                })
            }
        }

    private fun requestLocationAccess() {
        // The string resource is handed to the helper together with the grant and denial callbacks
        // defined below.
        requestPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            { onLocationPermissionGranted() },
            { onLocationPermissionDenied() },
            R.string.location_permission_denied_message
        )
    }

    private fun onLocationPermissionGranted() {
        // Both grant paths end here and only switch the view model's loading flag on.
        missionViewModel.setLoading(true)
    }

    private fun onLocationPermissionDenied() {
        // A denial seen by the helper asks again through the system permission dialog, whose
        // result reaches the launcher callback above.
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun showLocationPermissionsDialog(platform: Platform) {
        // Built with setCancelable(false), so the user must pick a button; only cancel can switch
        // loading on, and only when disabledGpsSecurity is false.
        MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(R.string.go_to_settings) { dialog, _ ->
                openAppSettings()
                // Settings are opened before dismissing, and loading is not switched on along this
                // path.
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                if (!platform.disabledGpsSecurity)
                    missionViewModel.setLoading(true)
                dialog.dismiss()
            }
            .setTitle(getString(R.string.location_permission_denied_title))
            .setCancelable(false)
            .show()
            .applyDialogTint(missionViewModel.platformTheme.value)
    }

    private fun displayEndShiftConfirmation() {
        // Only the confirm button calls onFinishClicked; cancel just closes the dialog, leaving
        // the shift running.
        MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(R.string.timesheet_dialog_end_of_day_confirmation) { dialog, _ ->
                missionViewModel.onFinishClicked()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setTitle(getString(R.string.timesheet_dialog_end_of_day_title))
            .setMessage(getString(R.string.timesheet_dialog_end_of_day_description))
            .show()
            .applyDialogTint(missionViewModel.platformTheme.value)
    }

    /**
     * continueAction runs at most once: at once when show is false, or after the positive button
     * when show is true; the negative button drops it.
     */
    private fun displayTimesheetWarningIfRequired(continueAction: () -> Unit, show: Boolean) {
        if (show) {
            MaterialAlertDialogBuilder(requireContext()).apply {
                setPositiveButton(R.string.timesheet_dialog_not_working_confirmation) { dialog, _ ->
                    continueAction.invoke()
                    dialog.dismiss()
                }
                setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                setTitle(getString(R.string.timesheet_dialog_not_working_title))
                setMessage(getString(R.string.timesheet_dialog_not_working_description))
            }
                .show()
                .applyDialogTint(missionViewModel.platformTheme.value)
        } else {
            continueAction.invoke()
        }
    }

    /**
     * This is reached from the round menu's receive options and from GoToHubScan. The scanner
     * arguments depend only on whether the round list was empty when it last emitted.
     */
    fun navigateToScanner() {
        // isScanRequired is false before combinedState first emits, so an early call opens the
        // scanner with the round hint.
        findNavController().safeNavigate(
            if (!isScanRequired) {
                // An empty list opens the scanner with the round hint, for a task to receive.
                MainDirections.openBarcodeScannerFragment(getString(R.string.scan_round_hint))
            } else {
                // With rounds present, the scanner opens with no hint, for a hub scan.
                MainDirections.openBarcodeScannerFragment(null, isHubScan = true)
            }
        )
    }
}
