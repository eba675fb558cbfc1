package com.fenratro.mobile.feature.rounds.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline
import com.fenratro.core.model.HubContact
import com.fenratro.core.model.Platform
import com.fenratro.core.model.PlatformTrackingConfig
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.shared.RoundTracker
import com.fenratro.core.usecase.platform.GetGeofenceMonitoringConfigUseCase
import com.fenratro.core.usecase.platform.GetPlatformTrackingConfigUseCase
import com.fenratro.core.usecase.round.GetTasksByTaskIdUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import com.fenratro.mobile.feature.parcel.detail.RoundPreparationLambdas
import com.fenratro.mobile.feature.rounds.completion.returntohub.RoundQueryFunction
import com.fenratro.mobile.feature.rounds.map.startTracking as startTrackingRound
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.combineFourSources
import com.fenratro.mobile.shared.extensions.combineTwoSources
import com.fenratro.mobile.shared.util.LatLng
import com.fenratro.shared.transportdocument.usecase.ObserveTransportDocumentAvailabilityUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * State of the round map screen: the round's steps as pager items and map markers, the selected
 * step, loading state and one-shot events. The round itself is read from [sharedViewModel].
 */
class RoundMapViewModel(
    roundSharedViewModel: RoundSharedViewModel,
    private val getPlatformTrackingConfigUseCase: GetPlatformTrackingConfigUseCase,
    getGeofenceMonitoringConfigUseCase: GetGeofenceMonitoringConfigUseCase,
    roundTracker: RoundTracker,
    @JvmField val logService: LogService,
    @JvmField val analyticsService: AnalyticsService,
    private val getTasksByTaskIdUseCase: GetTasksByTaskIdUseCase,
    private val observeTransportDocumentAvailabilityUseCase: ObserveTransportDocumentAvailabilityUseCase
) : ViewModel() {

    enum class MapState { LOADING, LOADED }

    enum class RoundMapMenuItem { CALL_SUPPORT, SCAN_CODE, TRANSPORT_DOCUMENTS }

    /** The steps sharing one location; [grouped] draws the marker with one arc per step. */
    data class RoundStepMarker(
        val coordinates: GeoCoordinates,
        val roundSteps: List<RoundStep>,
        val grouped: Boolean
    )

    /** One decoded leg of the round's path; [geoPolyline] is null with fewer than two valid points. */
    data class RoundPolyline(val geoPolyline: GeoPolyline?, val points: List<LatLng>)

    sealed class FocusedMapObject {
        data class Marker(val coordinates: GeoCoordinates) : FocusedMapObject()
        data class Polyline(val polyline: GeoPolyline) : FocusedMapObject()
    }

    sealed class Event {
        data class LocateNextStopMarker(val coordinates: GeoCoordinates) : Event()
        data class NavigateToNextStop(val coordinates: GeoCoordinates) : Event()
        data class ShowEndBreakConfirmation(val roundStep: RoundStepUiModel.Break) : Event()
        data class OpenRoundStepDetail(val roundStepId: String) : Event()
        data class OpenChargingStopDetail(val chargingStopId: String) : Event()
        data class OpenTasksById(val taskIds: String) : Event()
        object ShowCompleteRoundConfirmation : Event()
        object BarcodeNotRecognized : Event()
    }

    @JvmField
    val sharedViewModel: RoundSharedViewModel = roundSharedViewModel

    internal val geofenceMonitoringConfigUseCase = getGeofenceMonitoringConfigUseCase
    internal val tracker = roundTracker

    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The round being tracked; set by [startTracking] before the tracking work starts. */
    internal lateinit var round: Round
        private set

    @JvmField
    val events = MutableLiveData<Consumable<Event>>()

    @JvmField
    val primaryColor: LiveData<String> = sharedViewModel.themeLiveData

    /** Only non-null platforms are passed on. */
    val platform: LiveData<Platform> = MediatorLiveData<Platform>().apply {
        addSource(sharedViewModel.platformLiveData) { platform: Platform? -> if (platform != null) value = platform }
    }

    val title: LiveData<String> = sharedViewModel.roundLiveData.map { it.name }

    val dispatcherContacts: LiveData<List<HubContact>> =
        sharedViewModel.roundLiveData.map { it.hub.contacts.orEmpty() }

    /** The toolbar's items: the dispatcher's contacts when the hub has some, transport documents where the platform has them. */
    val menuItems: LiveData<List<RoundMapMenuItem>> =
        dispatcherContacts.combineTwoSources(observeTransportDocumentAvailabilityUseCase.observe().asLiveData()) { contacts, documents ->
            listOfNotNull(RoundMapMenuItem.CALL_SUPPORT.takeIf { !contacts.isNullOrEmpty() }, RoundMapMenuItem.SCAN_CODE,
                RoundMapMenuItem.TRANSPORT_DOCUMENTS.takeIf { documents == true })
        }

    val locationPermissionDenied = MutableLiveData(false)

    // The map counts as loading until the fragment reports its scene loaded.
    val mapState = MutableLiveData(MapState.LOADING)

    val stepsLiveData: LiveData<List<RoundStep>?> = sharedViewModel.stepsLiveData.map { it?.sortedWith(StopSequenceComparator()) }

    private val roundStepUiModelMapper = RoundStepUiModelMapper(this)

    val roundSteps: LiveData<List<RoundStepUiModel>> = stepsLiveData.combineFourSources(
        platform,
        sharedViewModel.roundLiveData,
        primaryColor
    ) { steps, platform, round, primaryColor ->
        roundStepUiModelMapper(steps.orEmpty(), platform, round, primaryColor)
    }

    val selectedIndex = MutableLiveData<Int>()

    @JvmField
    val selectedStep: LiveData<RoundStepUiModel?> =
        roundSteps.combineTwoSources(selectedIndex) { items, index ->
            if (items == null || index == null) null
            else RoundPreparationLambdas(8).invoke(items, index) as RoundStepUiModel?
        }

    /** The pager moves to the first step still in progress. */
    val pagerPosition: LiveData<Int?> = MediatorLiveData<Int?>().apply {
        addSource(roundSteps, RoundMapViewModelObserver(UiActionDispatcher(this, 21, this@RoundMapViewModel)))
    }

    val selectedRoundStepMarker = MutableLiveData<RoundStepMarker?>(null)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val markers: LiveData<List<RoundStepMarker>> = stepsLiveData.combineTwoSources(
        selectedRoundStepMarker
    ) { steps, markerForShow ->
        RoundPreparationLambdas(7).invoke(steps, markerForShow) as List<RoundStepMarker>?
    } as LiveData<List<RoundStepMarker>>

    /** Every leg of the round's encoded path. */
    @Suppress("UNCHECKED_CAST")
    val routePolyline: LiveData<List<RoundPolyline>> =
        sharedViewModel.roundLiveData.map { RoundQueryFunction(8).invoke(it) as List<RoundPolyline> }

    /** The leg leading to the selected stop, or null when the stop has no drawable leg. */
    val selectedRoute: LiveData<GeoPolyline?> = routePolyline.combineTwoSources(selectedStep) { routes, step ->
        val stopIndex = step?.step?.let { stepsLiveData.value?.indexOf(it) } ?: -1
        if (stopIndex < 0) null else routes?.getOrNull(stopIndex)?.geoPolyline
    }

    private val mapLoading: LiveData<Boolean> = mapState.map { RoundQueryFunction(10).invoke(it) as Boolean }

    @JvmField
    val loadingTitle: LiveData<String> = mapLoading.combineTwoSources(sharedViewModel.isLoading) { mapLoading, dataLoading ->
        // The map loading text wins over the data loading text; without a string provider it is empty.
        when {
            mapLoading == true -> sharedViewModel.stringProvider?.getString(R.string.round_map_loading).orEmpty()
            dataLoading == true -> sharedViewModel.stringProvider?.getString(R.string.loading_data).orEmpty()
            else -> ""
        }
    }

    @JvmField
    val overlayVisible: LiveData<Boolean> = loadingTitle.map { RoundQueryFunction(11).invoke(it) as Boolean }

    // The pager stays hidden while the map scene loads.
    @JvmField
    val pagerHidden: LiveData<Boolean> = mapLoading

    // The navigate and locate buttons act on a stop's marker.
    @JvmField
    val buttonsVisible: LiveData<Boolean> = selectedStep.map { it is RoundStepUiModel.Stop }

    // The selected stop's position in the round, e.g. "3/12".
    @JvmField
    val labelText: LiveData<String> = selectedStep.map { (it as? RoundStepUiModel.Stop)?.stopIndexOfTotal.orEmpty() }

    internal suspend fun getTrackingConfig(): PlatformTrackingConfig? =
        (getPlatformTrackingConfigUseCase.getTrackingConfig() as? ResultWrapper.Success)?.value

    /** Waits for the round, then starts tracking it (see RoundMapViewModelStartTracking.kt). */
    fun startTracking() {
        viewModelScope.launch(dispatcher) {
            round = sharedViewModel.roundLiveData.asFlow().first()
            startTrackingRound()
        }
    }

    fun findRoundStepMarker(coordinates: GeoCoordinates): RoundStepMarker? =
        markers.value?.firstOrNull { it.coordinates == coordinates }

    fun onRoundStepClicked(model: RoundStepUiModel) {
        // Charging must be matched before Stop, as it is a Stop subtype.
        when (model) {
            is RoundStepUiModel.Complete -> events.value = Consumable(Event.ShowCompleteRoundConfirmation)
            is RoundStepUiModel.Stop.Charging ->
                events.value = Consumable(Event.OpenChargingStopDetail(model.roundStep.id))
            is RoundStepUiModel.Stop -> model.roundStep.parcel?.id?.let { parcelId ->
                events.value = Consumable(Event.OpenRoundStepDetail(parcelId))
            }
            is RoundStepUiModel.Break -> events.value = Consumable(Event.ShowEndBreakConfirmation(model))
        }
    }

    /**
     * The scanned code is a task id: no matching step is not recognized, several open the task
     * list, one opens its step detail. Nothing happens while no round is loaded.
     */
    fun onBarcodeScanned(barcode: String?) {
        val round = sharedViewModel.roundLiveData.value
        if (barcode == null || round == null) return
        val steps = getTasksByTaskIdUseCase.filterTasks(round, barcode)
        val parcelId = steps.singleOrNull()?.parcel?.id
        val event = when {
            steps.size > 1 -> Event.OpenTasksById(barcode)
            parcelId != null -> Event.OpenRoundStepDetail(parcelId)
            else -> Event.BarcodeNotRecognized
        }
        events.value = Consumable(event)
    }
}
