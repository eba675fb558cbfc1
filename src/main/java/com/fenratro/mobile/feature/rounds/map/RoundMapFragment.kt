/*
 * Shows a round's stops on a HERE map above a pager of round steps, with a toolbar menu, barcode
 * scanning, a dispatcher contact dialog and device location tracking. onCreateView first makes
 * sure the shared HERE SDK engine exists, because the layout it inflates holds the MapView.
 * onViewCreated binds the layout, forwards the map's lifecycle and asks for fine location
 * permission. Once permission is settled, initializeMap loads the map scene and only then wires
 * the pager, the map-data and event observers and the tap listener, optionally starting tracking
 * first. The marker list, the pinned tap overlay and the pager-update flag hold state across
 * LiveData emissions and taps, and the map lifecycle forwards check that mapView has been
 * assigned.
 */
package com.fenratro.mobile.feature.rounds.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.halcyonmobile.android.common.extensions.navigation.findSafeNavController
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.core.engine.AuthenticationMode
import com.here.sdk.core.engine.SDKNativeEngine
import com.here.sdk.core.engine.SDKOptions
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.gestures.TapListener
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapPickResult
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import com.here.time.Duration
import com.fenratro.api.models.RoundStepType
import com.fenratro.core.model.Platform
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundMapBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.databinding.ViewRoundStepOverlayBinding
import com.fenratro.mobile.feature.rounds.map.usecase.CreateMapMarkersUseCase
import com.fenratro.mobile.feature.rounds.map.usecase.CreateMapOverlayUseCase
import com.fenratro.mobile.feature.rounds.map.usecase.CreateMapPolylineUseCase
import com.fenratro.mobile.feature.rounds.map.utils.awaitLoadScene
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.integration.HereSdkInitializer
import com.fenratro.mobile.integration.MissingHereConfigurationException
import com.fenratro.mobile.integration.location.FenratroLocationProvider
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.configuration.service.ConfigurationServiceImpl
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.color.applyRecyclerEdgeEffect
import com.fenratro.mobile.shared.extensions.requestPermission
import com.fenratro.mobile.shared.extensions.combineWith
import com.fenratro.mobile.shared.extensions.openAppSettings
import com.fenratro.mobile.shared.extensions.showPermissionDeniedSnackbar
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource
import com.fenratro.mobile.shared.extensions.getStatusStringRes
import androidx.lifecycle.lifecycleScope
import com.fenratro.mobile.shared.getUserPageSelectionFlow
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.util.LatLng
import com.fenratro.mobile.shared.util.openLocation
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class RoundMapFragment : Fragment(R.layout.fragment_round_map) {

    private val analyticsService by inject<AnalyticsService>()
    private val logService by inject<LogService>()

    /**
     * Assigned in onViewCreated from the binding. If onCreateView returns null, no view exists and
     * this stays unassigned, which is why the lifecycle forwards check isInitialized first.
     */
    internal lateinit var mapView: MapView
    /**
     * Holds the most recently opened dispatcher contact dialog and is replaced each time the
     * dialog opens.
     */
    private var alertDialog: AlertDialog? = null

    private var mapLoaded: Boolean = false
    private val hereSdkInitializer by inject<HereSdkInitializer>()
    /**
     * Scoped to the round_map navigation graph rather than to this fragment, so any fragment in
     * that graph asking for it gets the same instance, and it outlives this fragment.
     */
    val roundSharedViewModel: RoundSharedViewModel by koinNavGraphViewModel(R.id.round_map)
    /**
     * Koin hands the shared view model to this view model's constructor. Both delegates are lazy,
     * so first access must come after the fragment sits in the navigation graph.
     */
    val roundMapViewModel by viewModel<RoundMapViewModel> { parametersOf(roundSharedViewModel) }

    // Set when the hub scanner is opened for closing the round
    var isScanHubShown = false

    // The sync loading dialog shown during the close-round flow, kept so it can be dismissed
    var syncLoadingDialog: AlertDialog? = null

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * launchers to be registered before the fragment is created.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = createPermissionLauncher()

    /**
     * Markers currently added to the map scene. observeMapData removes every one of them and adds
     * the new set on each markers emission.
     */
    private val mapMarkers = arrayListOf<MapMarker>()

    private val locationProvider by inject<FenratroLocationProvider>()

    /**
     * Receives the result of the system dialog that asks the user to change location settings. It
     * is launched from initializeTracking.
     */
    private val locationSettingsResolver: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                roundMapViewModel.startTracking()
            } else {
                // Observes the platform only until its first value, then the observer removes
                // itself. When GPS security is not disabled, refusing the settings change leaves
                // the screen; otherwise the map stays without tracking.
                val platformData = roundMapViewModel.platform
                platformData.observe(viewLifecycleOwner, object : Observer<Platform> {
                    override fun onChanged(value: Platform) {
                        if (!value.disabledGpsSecurity) {
                            findNavController().popBackStack()
                        }
                        platformData.removeObserver(this)
                    }
                })
            }
        }

    /**
     * The HERE engine must exist before super inflates fragment_round_map, since that layout holds
     * the MapView. A null return means the fragment gets no view, so onViewCreated never runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val initializer = hereSdkInitializer
        // Throws IllegalStateException when called off the main thread.
        check(Looper.getMainLooper().isCurrentThread) { "HERE SDK must be initialized on the main thread" }
        // The engine is a process-wide shared instance, so coming back to this screen finds it
        // already made and skips setup.
        if (SDKNativeEngine.getSharedInstance() != null) {
            Timber.w("HERE SDK already initialized")
        } else {
            // A missing configuration throws MissingHereConfigurationException. Only
            // InstantiationErrorException is caught below, so this exception propagates out of
            // onCreateView.
            val configuration = (initializer.configurationService as ConfigurationServiceImpl).readHereV4Configuration()
                ?: throw MissingHereConfigurationException()
            val context = initializer.appContext
            try {
                val authenticationMode =
                    AuthenticationMode.withKeySecret(configuration.accessKeyId, configuration.accessKeySecret)
                val options = SDKOptions(authenticationMode)
                // Map data is cached in a hidden folder under the app's cache directory.
                options.cachePath = File(context.cacheDir, ".here-map-data").absolutePath
                SDKNativeEngine.makeSharedInstance(context, options)
                Timber.i("HERE SDK initialized successfully")
            } catch (e: InstantiationErrorException) {
                Timber.e(e, "Initialization of HERE SDK failed: ${e.error.name}")
                // Failing to start the engine leaves the fragment without a view instead of
                // inflating a MapView that cannot work.
                return null
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Dismisses the close-round sync dialog so it does not outlive the view. The tap listener,
     * whose closure holds the pinned overlay and this fragment, is detached before the map is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        syncLoadingDialog?.dismiss()
        syncLoadingDialog = null
        if (::mapView.isInitialized) {
            mapView.gestures.tapListener = null
            mapView.onDestroy()
        }
    }

    override fun onDestroy() {
        // This clears only the view models held in this fragment's own store, so
        // `roundMapViewModel` is dropped with the fragment. `roundSharedViewModel` is held by the
        // `round_map` nav graph and survives.
        viewModelStore.clear()
        super.onDestroy()
    }

    /**
     * The map is paused before super.onPause and resumed after super.onResume.
     */
    override fun onPause() {
        if (::mapView.isInitialized) {
            mapView.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::mapView.isInitialized) {
            mapView.onResume()
        }
    }

    /**
     * A non-null view means onViewCreated has run and assigned mapView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (view != null) {
            mapView.onSaveInstanceState(outState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("RoundMapFragment", "S_RoundMap")
        // Gives the shared view model a string provider built on this fragment's context. This
        // runs again each time the view is recreated.
        roundSharedViewModel.stringProvider = StringProvider(requireContext())

        val viewModel = roundMapViewModel
        // Throws if the inflated layout has no data binding.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalStateException(
                "No ViewDataBinding of instance: ${RoundMapBinding::class} bound to view: $view"
            )
        binding.lifecycleOwner = viewLifecycleOwner
        // 42 is the generated BR id of the layout's view model variable
        binding.setVariable(42, viewModel)

        (binding as RoundMapBinding).apply {
            // The map's onCreate must receive the saved state before any other map call. The same
            // view is stored in the fragment field used by the lifecycle forwards.
            this@RoundMapFragment.mapView = this.mapView.apply { onCreate(savedInstanceState) }

            this.toolbar.apply {
                // Routed through the back dispatcher so the callback registered below handles the
                // toolbar arrow the same way as the system back.
                setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

                // Every click is reported as consumed. Any item id not matched here falls through
                // to the contact dialog.
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.task_list -> findSafeNavController().navigate(ActionOnlyNavDirections(R.id.action_roundMapFragment_to_roundStepListFragment))
                        R.id.transport_documents -> findSafeNavController().navigate(
                            RoundMapFragmentDirections.actionRoundMapFragmentToTransportDocumentsFragment(roundSharedViewModel.roundId))
                        R.id.refresh -> roundSharedViewModel.refreshRound()
                        R.id.scan_barcode -> {
                            // Clears the hub flag so the scan result is treated as a parcel
                            // barcode and not as part of the close-round flow.
                            isScanHubShown = false
                            findSafeNavController().navigate(MainDirections.openBarcodeScannerFragment(getString(R.string.scan_barcode), isHubScan = false))
                        }
                        else -> showContactDispatcherDialog()
                    }
                    true
                }
            }

            roundMapViewModel.title.observe(viewLifecycleOwner) { title ->
                this.toolbar.title = title
            }
            roundMapViewModel.menuItems.observe(viewLifecycleOwner, RoundMapMenuUpdater(this@RoundMapFragment, this)::invoke)
            // A hub scanned while closing the round continues the close flow; any other barcode
            // looks up the round's tasks.
            setFragmentResultListener("scannedBarcodeResultKey") { requestKey, bundle ->
                val barcode = bundle.getString("scannedBarcode")
                // With the hub flag set and barcode "X", the close flow gets
                // handleNavigationOnComplete("X"). A null barcode always goes to
                // onBarcodeScanned(null), even when the flag is set.
                if (isScanHubShown && barcode != null) roundSharedViewModel.handleNavigationOnComplete(barcode)
                else roundMapViewModel.onBarcodeScanned(barcode)
            }

            // The callback is tied to the view's lifecycle, so it is removed when the view is
            // destroyed.
            // Leaving the map closes the scanned items' scope (RoundMapEventHandler's back case).
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = RoundMapEventHandler(this@RoundMapFragment, 2))

            // One lambda launches the system request through permissionLauncher. The other goes
            // straight to initializeMap(true), loading the map with tracking. The string resource
            // is the denial message.
            requestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                { permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)) },
                { initializeMap(true) },
                R.string.location_permission_denied_message
            )

            val packageName = context?.packageName
            val pm = context?.getSystemService(Context.POWER_SERVICE) as PowerManager
            // Whenever the app is not exempt from battery optimisation, each view creation opens
            // the system screen that asks for this exemption for the app's own package.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                    data = Uri.parse("package:$packageName")
                    context?.startActivity(this)
                }
            }
        }
    }

    /**
     * Every requested permission must be granted to load the map with tracking. An empty result
     * map also counts as granted, because all on an empty collection is true.
     */
    private fun createPermissionLauncher(): ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                initializeMap(true)
            } else {
                // Waits for the first platform value, shows the denial snackbar and then drops the
                // observer. The snackbar's action opens the settings dialog for that platform.
                val platformData = roundMapViewModel.platform
                platformData.observe(viewLifecycleOwner, object : Observer<Platform> {
                    override fun onChanged(value: Platform) {
                        showPermissionDeniedSnackbar(roundMapViewModel.primaryColor.value) {
                            showLocationPermissionsDialog(value)
                        }
                        platformData.removeObserver(this)
                    }
                })
            }
        }

    /**
     * When disabledGpsSecurity is false, the dialog cannot be cancelled and both buttons leave the
     * screen. When it is true, Cancel or dismissing the dialog marks the permission as denied and
     * loads the map without tracking.
     */
    private fun showLocationPermissionsDialog(platform: Platform) {
        val primaryColor = roundMapViewModel.primaryColor.value
        val title = getString(R.string.location_permission_denied_title)
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(R.string.go_to_settings) { dialog, _ ->
                logService.logUserAction("RoundMapFragment", "onLocationPermissionConfirmed")
                // Opens the app's system settings and leaves this screen, so returning from
                // settings does not land on a map without permission.
                openAppSettings()
                findNavController().popBackStack()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                logService.logUserAction("RoundMapFragment", "onLocationPermissionCancelled")
                if (!platform.disabledGpsSecurity) {
                    findNavController().popBackStack()
                } else {
                    roundMapViewModel.locationPermissionDenied.value = true
                    initializeMap(false)
                }
                dialog.dismiss()
            }
            .setTitle(title)
        if (!platform.disabledGpsSecurity) {
            builder.setCancelable(false)
        } else {
            builder.setOnCancelListener {
                roundMapViewModel.locationPermissionDenied.value = true
                initializeMap(false)
            }
        }
        builder.show().applyDialogTint(primaryColor)
    }

    /**
     * Builds a list-only dialog of dispatcher contacts. Its two observers are removed when the
     * dialog is dismissed, so opening it repeatedly does not stack observers on the same LiveData.
     */
    private fun showContactDispatcherDialog() {
        val recyclerView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        // The dialog must exist before the adapter, because tapping a contact dismisses it.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(recyclerView)
            .show()
        alertDialog = dialog
        val contactsAdapter = ContactsAdapter(UiActionDispatcher(this, 20, dialog))
        recyclerView.adapter = contactsAdapter
        // The contact list is fed from the view model, and the edge-effect tint follows the
        // primary colour, while the dialog is open.
        val contactsObserver = roundMapViewModel.dispatcherContacts.observeWithView(contactsAdapter::submitList)
        val colorObserver = roundMapViewModel.primaryColor.observeWithView { applyRecyclerEdgeEffect(recyclerView, it) }
        dialog.setOnDismissListener {
            roundMapViewModel.dispatcherContacts.removeObserver(contactsObserver)
            roundMapViewModel.primaryColor.removeObserver(colorObserver)
        }
    }

    /**
     * Returns the observer it registers so the caller can remove it early. Tying it to
     * viewLifecycleOwner also removes it when the view is destroyed.
     */
    private fun <T> LiveData<T>.observeWithView(onChanged: (T) -> Unit): Observer<T> =
        Observer<T> { onChanged(it) }.also { observe(viewLifecycleOwner, it) }

    /**
     * Animates the camera to the coordinates over one second, along an arc set by the bow factor,
     * ending the given number of metres from the target. The next-stop event uses 2000 m, while a
     * marker tap passes the camera's current distance so the zoom stays the same.
     */
    internal fun flyToLocation(coordinates: GeoCoordinates, distanceInMeters: Double) {
        val bowFactor = 1.0

        val geoCoordinatesUpdate = GeoCoordinatesUpdate(coordinates)
        val mapMeasure = MapMeasure(MapMeasure.Kind.DISTANCE_IN_METERS, distanceInMeters)

        val animation = MapCameraAnimationFactory.flyTo(
            geoCoordinatesUpdate,
            mapMeasure,
            bowFactor,
            Duration.ofMillis(1000L)
        )
        mapView.camera.startAnimation(animation)
    }

    private fun initializeMap(startTracking: Boolean) {
        // Permission or dialog callbacks can arrive after the view is gone, and mapView would then
        // belong to a destroyed view.
        if (view == null) {
            return
        }
        roundMapViewModel.mapState.value = RoundMapViewModel.MapState.LOADING
        // The night-mode bits of the UI mode pick the scheme. An undefined night mode falls back
        // to the day scheme.
        val mapScheme = when (resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> MapScheme.NORMAL_NIGHT
            Configuration.UI_MODE_NIGHT_NO -> MapScheme.NORMAL_DAY
            else -> MapScheme.NORMAL_DAY
        }
        // Runs in the view's lifecycle scope, so destroying the view cancels a scene load that has
        // not finished.
        viewLifecycleOwner.lifecycleScope.launch {
            // A null error means the scene loaded. Everything that draws on or listens to the map
            // waits for this.
            mapView.mapScene.awaitLoadScene(mapScheme).also { mapError ->
                if (mapError == null) {
                    if (startTracking) {
                        initializeTracking()
                    }
                    roundMapViewModel.mapState.value = RoundMapViewModel.MapState.LOADED
                    // The user position indicator follows the view's lifecycle and reads positions
                    // from the injected location provider.
                    viewLifecycleOwner.lifecycle.addObserver(
                        MapUserPositionIndicator(mapView, locationProvider, lifecycleScope),
                    )

                    // Reuses the binding made in onViewCreated, with bind as a fallback. Without a
                    // binding, the pager and the observers are not set up.
                    view?.let { view ->
                        val binding = (DataBindingUtil.getBinding<ViewDataBinding>(view)
                            ?: DataBindingUtil.bind<ViewDataBinding>(view)) as RoundMapBinding?
                        if (binding != null) {
                            setupPager(binding)
                            observeMapData()
                            observeConsumableEvents()
                        }
                    }
                    setupMapListener()
                } else {
                    // On failure the state stays LOADING and no observers or tap listener are
                    // installed.
                    Timber.w("Loading map failed: mapError: %s", mapError.name)
                }
            }
        }
    }

    /**
     * The pager's first child is its internal RecyclerView. Padding on all sides with clipping
     * turned off lets neighbouring pages show at the edges.
     */
    private fun setupPager(binding: RoundMapBinding) {
        val steps = binding.viewPager
        val context = requireContext()
        (steps.getChildAt(0) as? RecyclerView)?.apply {
            context.resources.getDimensionPixelSize(R.dimen.first_keyline)
                .let { offset ->
                    clipToPadding = false
                    setPadding(offset, offset, offset, offset)
                    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                }
        }

        // Keeps three pages on each side of the current one laid out.
        steps.offscreenPageLimit = 3
        // Page height shrinks with distance from the centre: position 0 keeps scale 1.0, position
        // ±0.5 gives 0.925 and position ±1 gives 0.85.
        steps.setPageTransformer { page, position ->
            page.scaleY = 1f - 0.15f * abs(position)
        }
        val adapter = RoundStepsAdapter { roundStep ->
            roundMapViewModel.onRoundStepClicked(roundStep)
        }
        steps.adapter = adapter

        // set while the adapter is updated, so page changes it causes are not reported back
        var isPagerUpdating = false
        // Page selections are written back to the view model only when they differ from its
        // current index, which avoids a redundant emission for the same position.
        getUserPageSelectionFlow(steps, viewLifecycleOwner.lifecycle)
            .filter { !isPagerUpdating }
            .onEach { position ->
                val selectedIndex = roundMapViewModel.selectedIndex
                if (selectedIndex.value != position) {
                    selectedIndex.value = position
                }
            }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

        // Steps and pager position come in as one pair, so a new list and its target position are
        // applied together.
        roundMapViewModel.roundSteps.combineWith(roundMapViewModel.pagerPosition) { roundSteps, position ->
            roundSteps to position
        }.observe(viewLifecycleOwner) { (roundSteps, position) ->
            isPagerUpdating = true
            // submitList diffs asynchronously. The position jump happens in the commit callback,
            // after the new items are in place, and the flag is cleared only after that jump.
            adapter.submitList(roundSteps) {
                if (position != null) {
                    // Jumps without animation so the move is not seen as a user swipe through
                    // pages in between.
                    steps.setCurrentItem(position, false)
                }
                isPagerUpdating = false
            }
        }
    }

    /**
     * Installs three observers that redraw the map layers: route legs, round markers and the
     * highlighted route. Each one removes what it drew for the previous emission before adding the
     * new objects.
     */
    private fun observeMapData() {
        val inDeliveryColor = requireContext().getColor(R.color.in_delivery)
        val thirdKeyline = requireContext().resources.getDimensionPixelSize(R.dimen.third_keyline)
        val markerSize = requireContext().resources.getDimensionPixelSize(R.dimen.round_marker_size)
        val mapScene = mapView.mapScene
        val mapLineColor = requireContext().getColor(R.color.map_line)

        val createMapPolylineUseCase = CreateMapPolylineUseCase(requireContext())
        val createMapMarkersUseCase = CreateMapMarkersUseCase(requireContext())

        val routePolylines = arrayListOf<MapPolyline>()
        // Removes every leg drawn for the previous route, then adds one polyline per leg that has
        // geometry.
        roundMapViewModel.routePolyline.observe(viewLifecycleOwner) { route ->
            routePolylines.forEach { mapScene.removeMapPolyline(it) }
            routePolylines.clear()
            // Legs without a drawable polyline are skipped.
            route.forEach { leg -> leg.geoPolyline?.let { routePolylines.add(createMapPolylineUseCase.createPolyline(it, mapLineColor).also { line -> mapScene.addMapPolyline(line) }) } }
        }

        // Marker creation runs on the IO dispatcher. The scene is changed only after switching
        // back to the main thread of the coroutine's scope.
        roundMapViewModel.markers.observe(viewLifecycleOwner) { markers ->
            lifecycleScope.launch {
                val newMarkers = withContext(Dispatchers.IO) {
                    createMapMarkersUseCase(markers, markerSize)
                }
                // Removing through the iterator empties the tracking list while each marker leaves
                // the scene.
                val iterator = mapMarkers.listIterator()
                while (iterator.hasNext()) {
                    mapScene.removeMapMarker(iterator.next())
                    iterator.remove()
                }
                for (marker in newMarkers) {
                    mapScene.addMapMarker(marker)
                    mapMarkers.add(marker)
                }
            }
        }

        val halfMarkerSize = markerSize / 2
        var selectedRoutePolyline: MapPolyline? = null
        // Only one highlighted route exists at a time. A null route removes the current one
        // without drawing a replacement.
        roundMapViewModel.selectedRoute.observe(viewLifecycleOwner) { route ->
            selectedRoutePolyline?.let { mapView.mapScene.removeMapPolyline(it) }
            selectedRoutePolyline = route?.let {
                // Drawn in the in-delivery colour to stand out from the plain route legs.
                createMapPolylineUseCase.createPolyline(it, inDeliveryColor)
            }?.also { mapView.mapScene.addMapPolyline(it) }
        }
    }

    /**
     * One-off view model events are unwrapped here, and a null from consume() is skipped. Each
     * case either moves the camera, opens another app, screen or dialog, or shows a message.
     */
    private fun observeConsumableEvents() {
        roundMapViewModel.events.observe(viewLifecycleOwner) { consumable ->
            consumable.consume()?.let { event ->
                when (event) {
                    is RoundMapViewModel.Event.LocateNextStopMarker -> {
                        flyToLocation(event.coordinates, 2000.0)
                    }

                    is RoundMapViewModel.Event.NavigateToNextStop -> {
                        val coordinates = event.coordinates
                        // Passes the next stop's coordinates to openLocation as latitude and
                        // longitude.
                        openLocation(LatLng(coordinates.latitude, coordinates.longitude))
                    }

                    is RoundMapViewModel.Event.ShowEndBreakConfirmation -> {
                        val primaryColor = roundMapViewModel.primaryColor.value
                        val title = getString(R.string.dialog_end_break_title)
                        val message = getString(R.string.dialog_end_break_message)
                        MaterialAlertDialogBuilder(requireContext())
                            .setPositiveButton(R.string.end) { dialog, _ ->
                                logService.logUserAction("RoundMapFragment", "onEndBreakConfirmed")
                                val roundStep = event.roundStep
                                view?.let { view ->
                                    val binding = (DataBindingUtil.getBinding<ViewDataBinding>(view)
                                        ?: DataBindingUtil.bind<ViewDataBinding>(view)) as RoundMapBinding?
                                    if (binding != null) {
                                        // Confirming moves the pager to the step after the break,
                                        // with animation. A break at index 2 goes to index 3, and
                                        // a step not found in the list (index -1) leaves the pager
                                        // alone.
                                        val roundSteps = roundMapViewModel.roundSteps.value
                                        if (roundSteps != null) {
                                            val index = roundSteps.indexOf(roundStep)
                                            if (index != -1) {
                                                binding.viewPager.setCurrentItem(index + 1, true)
                                            }
                                        }
                                    }
                                }
                                dialog.dismiss()
                            }
                            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                            .setTitle(title)
                            .setMessage(message)
                            .show()
                            .applyDialogTint(primaryColor)
                    }

                    is RoundMapViewModel.Event.OpenRoundStepDetail -> {
                        findSafeNavController().navigate(
                            RoundMapFragmentDirections.actionRoundMapFragmentToRoundStepDetailFragment(event.roundStepId)
                        )
                    }

                    is RoundMapViewModel.Event.OpenChargingStopDetail -> {
                        findSafeNavController().navigate(
                            RoundMapFragmentDirections.actionRoundMapFragmentToChargingStopDetailFragment(
                                roundSharedViewModel.roundId,
                                event.chargingStopId
                            )
                        )
                    }

                    is RoundMapViewModel.Event.OpenTasksById -> {
                        findSafeNavController().navigate(
                            RoundMapFragmentDirections.actionRoundMapFragmentToTasksByIdFragment(event.taskIds)
                        )
                    }

                    RoundMapViewModel.Event.ShowCompleteRoundConfirmation -> {
                        val primaryColor = roundMapViewModel.primaryColor.value
                        val sharedViewModel = roundSharedViewModel
                        val title = getString(R.string.empty)
                        val message = getString(R.string.complete_round_alert_title)
                        MaterialAlertDialogBuilder(requireContext())
                            .setPositiveButton(R.string.alert_action_sure) { dialog, _ ->
                                sharedViewModel.handleNavigationOnComplete(null)
                                dialog.dismiss()
                            }
                            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                            .setTitle(title)
                            .setMessage(message)
                            .show()
                            .applyDialogTint(primaryColor)
                    }

                    RoundMapViewModel.Event.BarcodeNotRecognized -> {
                        showSnackBarFromResource(R.string.parcel_not_recognized)
                    }
                }
            }
        }

        // Round-wide events (close-round flow, sync dialogs, errors) are handled here; the sync
        // failure dialog offers the retry.
        roundSharedViewModel.events.observe(viewLifecycleOwner, RoundMapEventHandler(this, 0))
    }

    /**
     * Handles taps by picking a 1x1 area at the touch point and using the first marker there. A
     * marker tap updates the selection, recentres the camera and manages one pinned info card. A
     * tap on empty map unpins the card and clears the selection.
     */
    private fun setupMapListener() {
        val map = mapView
        val createMapOverlayUseCase = CreateMapOverlayUseCase(requireContext())
        // Shared by every tap through this closure, and holds the card most recently pinned
        // together with its coordinates.
        var pinnedOverlay: Pair<View, GeoCoordinates>? = null
        map.gestures.tapListener = TapListener { touchPoint ->
            map.pick(null, Rectangle2D(touchPoint, Size2D(1.0, 1.0))) { result: MapPickResult? ->
                val marker = result?.mapItems?.markers?.firstOrNull()
                val coordinates = marker?.coordinates
                if (coordinates != null) {
                    val viewModel = roundMapViewModel
                    val tappedMarker = viewModel.findRoundStepMarker(coordinates)
                    val selectedMarker = viewModel.selectedRoundStepMarker
                    // Writes and logs the selection only when the tapped marker differs from the
                    // current one.
                    if (tappedMarker != selectedMarker.value) {
                        viewModel.logService.logInfo("RoundMapViewModel", "onRoundStepTapped")
                        selectedMarker.value = tappedMarker
                    }
                    val distanceToTargetInMeters = map.camera.state.distanceToTargetInMeters
                    flyToLocation(coordinates, distanceToTargetInMeters)

                    val pinned = pinnedOverlay
                    // A tap on the marker whose card was pinned last pins that same card again
                    // instead of building a new one.
                    if (pinned != null && pinned.second == coordinates) {
                        // Anchor x 0.5 centres the card on the point. Anchor y 1.3 puts the point
                        // 0.3 card-heights below the card's bottom edge, so the card floats above
                        // the marker.
                        map.pinView(pinned.first, pinned.second)?.anchorPoint = Anchor2D(0.5, 1.3)
                        return@pick
                    }

                    pinnedOverlay?.let { map.unpinView(it.first) }
                    val roundStepMarker = roundMapViewModel.findRoundStepMarker(coordinates) ?: return@pick
                    val roundSteps = roundStepMarker.roundSteps
                    // only deliveries and pickups get an overlay
                    if (!roundSteps.all { it.type == RoundStepType.DELIVERY || it.type == RoundStepType.PICKUP }) {
                        return@pick
                    }

                    // Card rows are 70% of the map width, so a 1000 px wide map gives 700 px rows.
                    val width = (map.width * 0.7).toInt()
                    val overlayBinding =
                        ViewRoundStepOverlayBinding.inflate(LayoutInflater.from(createMapOverlayUseCase.context))
                    val card = overlayBinding.root
                    val layout = overlayBinding.container

                    val addressView = TextView(layout.context)
                    addressView.setTextAppearance(R.style.TextAppearance_Fenratro_Subtitle1)
                    // The address comes from the first step's parcel. A missing street or city
                    // becomes an empty string in the formatted address.
                    val street = roundSteps.firstOrNull()?.parcel?.location?.street ?: ""
                    val city = roundSteps.firstOrNull()?.parcel?.location?.city ?: ""
                    addressView.text = addressView.context.getString(R.string.round_stop_address, street, city)
                    layout.addView(addressView, LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT))
                    addressView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, createMapOverlayUseCase.divider)

                    for (roundStep in roundSteps) {
                        val infoView = TextView(layout.context)
                        val sequence = roundStep.sequence
                        val parcel = roundStep.parcel
                        // The status is empty when there is no parcel or status. The contact falls
                        // back to a no-contact text when the name is null or empty.
                        val status = parcel?.deliveryStatus?.let { infoView.context.getString(it.getStatusStringRes()) } ?: ""
                        val contactName = parcel?.contact?.name
                        val contact = if (!contactName.isNullOrEmpty()) {
                            contactName
                        } else {
                            infoView.context.getString(R.string.parcel_no_contact_info)
                        }
                        infoView.text =
                            infoView.context.getString(R.string.round_stop_item_info, sequence, contact, status)
                        infoView.isSingleLine = false
                        layout.addView(infoView, LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT))
                    }
                    // Both measure specs are 0, meaning unspecified, so the card takes its content
                    // size before it is pinned.
                    overlayBinding.root.measure(0, 0)
                    map.pinView(card, coordinates)?.anchorPoint = Anchor2D(0.5, 1.3)
                    pinnedOverlay = Pair(card, coordinates)
                } else {
                    // A tap that hits no marker unpins the card and clears the selection only if
                    // one is set.
                    pinnedOverlay?.let { map.unpinView(it.first) }
                    val viewModel = roundMapViewModel
                    val selectedMarker = viewModel.selectedRoundStepMarker
                    if (selectedMarker.value != null) {
                        viewModel.logService.logInfo("RoundMapViewModel", "clearSelectedRoundStep")
                        selectedMarker.value = null
                    }
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher in the fragment's lifecycle scope. With Play Services available,
     * it checks that the device settings allow 1-second, high-accuracy, fine-grained updates
     * before tracking starts. Without Play Services, the check is skipped and tracking starts
     * directly.
     */
    private fun initializeTracking() {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            try {
                val googleAPIAvailability = GoogleApiAvailability.getInstance()
                val googlePlayServicesAvailableCode =
                    googleAPIAvailability.isGooglePlayServicesAvailable(requireContext())
                if (googlePlayServicesAvailableCode == ConnectionResult.SUCCESS) {
                    val locationRequest = LocationRequest.Builder(1000L)
                        .setMinUpdateIntervalMillis(1000L)
                        .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                        .setGranularity(Granularity.GRANULARITY_FINE)
                        .build()
                    LocationServices.getSettingsClient(requireActivity())
                        .checkLocationSettings(
                            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
                                .build()
                        ).await()
                }
                roundMapViewModel.startTracking()
            } catch (e: Exception) {
                // Only a resolvable failure with a resolution intent leads anywhere: it opens the
                // settings dialog, whose result is handled by locationSettingsResolver. Any other
                // exception ends without tracking.
                if (e is ResolvableApiException) {
                    e.status.resolution?.let {
                        locationSettingsResolver.launch(IntentSenderRequest.Builder(it).build())
                    }
                }
            }
        }
    }
}
