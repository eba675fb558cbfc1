/*
 * Backs a task detail screen by turning the repository's parcel stream for one task id into
 * LiveData for the UI. parcelLiveData is the hub, and the status, address, dependency flag, list
 * rows, action model and arrival dialog state are all derived from it. Each new distinct parcel
 * pushes metadata into the two metadata view models and fetches notifications. Store errors and
 * failed refreshes become one-shot ShowError events that offer refresh as the retry. The on-site
 * flag is kept in the SavedStateHandle, and init keeps parcelLiveData observed for the view
 * model's lifetime so its side effects run even with no screen attached.
 */
package com.fenratro.mobile.feature.parcel.detail

import com.fenratro.mobile.shared.extensions.getStatusStringRes
import com.fenratro.mobile.shared.extensions.formatAddress
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductsMapper
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel
import android.content.Context
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Platform
import com.fenratro.core.model.RoundStep
import com.fenratro.core.repository.parcel.ParcelRepository
import com.fenratro.core.usecase.GetSMSMessagesUseCase
import com.fenratro.core.usecase.parcel.RefreshParcelDataUseCase
import com.fenratro.core.usecase.parcel.SaveParcelMetadataUseCase
import com.fenratro.core.usecase.parcel.UpdateParcelOnSiteUseCase
import com.fenratro.core.usecase.platform.GetPlatformUseCase
import com.fenratro.core.usecase.rule.DependentTaskContract
import com.fenratro.core.usecase.voip.GetVOIPTaskStatusUseCase
import com.fenratro.core.usecase.voip.GetVOIPTokenUseCase
import com.fenratro.mobile.feature.dashboard.DashboardCombiner4
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.metadata.info.InfoMetadataViewModel
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.remoteconfig.services.RemoteConfigService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.extensions.combineFourSources
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.observeUntilCancelled
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * taskId picks the parcel that is observed and is reused by refresh; most other dependencies go
 * straight to ParcelDetailViewModel.
 */
class TaskDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val taskId: String,
    saveAndRestoreMetadataHelper: SaveAndRestoreMetadataHelper,
    getCurrentUserLocationUseCase: GetCurrentUserLocationUseCase,
    updateParcelOnSiteUseCase: UpdateParcelOnSiteUseCase,
    saveParcelMetadataUseCase: SaveParcelMetadataUseCase,
    private val errorParser: ErrorParser,
    infoMetadataViewModel: InfoMetadataViewModel,
    metadataViewModel: MetadataViewModel,
    dateFormatter: DateFormatter,
    private val refreshParcelDataUseCase: RefreshParcelDataUseCase,
    getSmsMessagesUseCase: GetSMSMessagesUseCase,
    parcelRepository: ParcelRepository,
    val isArrivalEnabled: Boolean,
    logService: LogService,
    private val imageService: ImageService,
    remoteConfigService: RemoteConfigService,
    getVoipTaskStatusUseCase: GetVOIPTaskStatusUseCase,
    getVoipTokenUseCase: GetVOIPTokenUseCase,
    getPlatformUseCase: GetPlatformUseCase
) : ParcelDetailViewModel(
    saveParcelMetadataUseCase,
    infoMetadataViewModel,
    metadataViewModel,
    errorParser,
    getCurrentUserLocationUseCase,
    updateParcelOnSiteUseCase,
    getSmsMessagesUseCase,
    logService,
    remoteConfigService,
    getVoipTaskStatusUseCase,
    getVoipTokenUseCase
) {

    /**
     * Error responses are posted as events and then dropped by mapNotNull, as is every other
     * non-Data response, so the LiveData only ever holds parcels. distinctUntilChanged makes the
     * side effects below run only when the parcel differs by equals.
     */
    override val parcelLiveData: LiveData<Parcel> = parcelRepository.observeParcel(taskId)
        .onEach { parcelResponse ->
            if (parcelResponse is StoreReadResponse.Error) {
                // Passing ::refresh makes the error's retry action re-run the refresh use case for
                // this task.
                val error = errorParser.fromStoreError(parcelResponse, ::refresh)
                events.postValue(
                    Consumable(
                        ParcelDetailViewModel.Event.ShowError(
                            error
                        )
                    )
                )
            }
        }
        .mapNotNull { (it as? StoreReadResponse.Data<Parcel>)?.value }
        .distinctUntilChanged()
        .onEach { parcel ->
            infoMetadataViewModel.setParcel(parcel)
            // A parcel with no metadata yields an empty map, so the line after it never receives
            // null from here.
            metadataValues = parcel.metadata ?: emptyMap()
            metadataViewModel.onParcelScanned(parcel)
            // Restored values win over the parcel's own metadata once.
            metadataViewModel.setInitialValues(pendingMetadata ?: metadataValues)
            pendingMetadata = null
            // Notifications are fetched again for every distinct parcel, using that parcel's
            // platform.
            fetchNotifications(parcel.platform)
        }
        .distinctUntilChanged()
        .asLiveData()

    /** The image of the task's kind (pickup, click and collect or delivery). */
    override val distanceState: LiveData<Int> =
        parcelLiveData.map { RejectedProductsMapper(24).invoke(it) as Int }

    /** True when the task depends on another one. */
    private val _deliveryState: LiveData<Boolean> by lazy {
        // Built lazily, on the first getRecipientLiveData call.
        parcelLiveData.map { it?.dependency != null }
    }

    /**
     * True only while saveImage is running; it is exposed as detailState.
     */
    private val _savingState = MutableLiveData(false)

    /**
     * Holds the parcel's formatted address, or null when formatAddress gives null.
     */
    override val returnState: LiveData<String?> = parcelLiveData.map { it?.formatAddress() }

    /**
     * Comes from the platform repository's latest value and does not depend on the parcel.
     */
    override val platformLiveData: LiveData<Platform?> = getPlatformUseCase.platformRepository.getLatest().asLiveData()

    /** The task's item rows, then its service rows. */
    @Suppress("UNCHECKED_CAST")
    val listItems: LiveData<List<TaskDetailListItem>> = combineFourSources(
        parcelLiveData, infoMetadataViewModel.values, infoMetadataViewModel.valueRes, platformLiveData, DashboardCombiner4(3),
    ).map { it as List<TaskDetailListItem> }

    override val callState = MutableLiveData(false)

    /**
     * Starts as NO_DEPENDENCY and is exposed through getNotificationsState.
     */
    private val platformNotificationState =
        MutableLiveData(DependentTaskContract.DependencyStatus.NO_DEPENDENCY)

    /**
     * Rebuilt when the theme colour, the parcel or distanceState emits. arrivalTime and taskCount
     * are always null on this screen, and taskSequence comes from the parcel.
     */
    val actionsLiveData: LiveData<TaskDetailUiModel> = metadataViewModel.platformTheme
        .combineThreeSources(parcelLiveData, distanceState) { primaryColor, parcel, _ ->
            TaskDetailUiModel(
                primaryColor = primaryColor,
                taskSequence = parcel.sequence,
                arrivalTime = null,
                parcel = parcel,
                taskCount = null,
                stringProvider = metadataViewModel.getStringProvider(),
                dateFormatter = dateFormatter,
            )
        }

    /**
     * The status is turned into a string resource and resolved through the string provider; the
     * result is null when the parcel has no status or there is no provider.
     */
    override val statusLiveData: LiveData<String?> =
        parcelLiveData.combineTwoLiveData(distanceState) { parcel: Parcel?, _: Int? ->
            parcel?.deliveryStatus?.let { status ->
                metadataViewModel.getStringProvider()?.getString(status.getStatusStringRes())
            }
        }

    override val taskLiveData: LiveData<String?> = parcelLiveData.map { it?.taskId }

    /**
     * The first value is true only when arrival is enabled and the dialog is wanted. The second
     * value is always null, because getRoundStep returns null.
     */
    private val mergedLiveData: LiveData<Pair<Boolean, RoundStep?>> by lazy {
        // A collection point manager's task has no round step.
        dialogState.map { showDialog: Boolean? ->
            Pair(isArrivalEnabled && showDialog == true, getRoundStep())
        }
    }

    private val _voipState = MutableLiveData(false)

    /**
     * This initializer runs before init assigns the restored values, so those values are not
     * overwritten. The parcel flow is collected only once init observes it, which happens after
     * the restore.
     */
    private var pendingMetadata: Map<String, Any>? = null

    /**
     * Returns the same instance as actionsLiveData.
     */
    override val taskDetailLiveData: LiveData<TaskDetailUiModel> get() = actionsLiveData

    override fun isOnSiteRequired(): Boolean = false

    override fun isDelivered(): Boolean = true

    override fun getRoundStepLiveData(): LiveData<Pair<Boolean, RoundStep?>> = mergedLiveData

    override fun getVoipState(): LiveData<Boolean> = _voipState

    fun getRoundStep(): RoundStep? = null

    fun getNotificationsState(): LiveData<DependentTaskContract.DependencyStatus> =
        platformNotificationState

    /**
     * For example, with no on-site flag yet and a parcel that has coordinates, the result is true.
     * Once the flag is true, or if the parcel has no coordinates, it is false.
     * distinctUntilChanged suppresses repeated values.
     */
    override val dialogState: LiveData<Boolean> by lazy {
        isOnSiteUpdated
            .combineTwoLiveData(parcelLiveData) { onSiteUpdated: Boolean?, parcel: Parcel? ->
                parcel?.let {
                    // The dialog is wanted only when on-site has not been updated yet and the
                    // parcel has coordinates to check the arrival against; with no parcel it is
                    // false.
                    onSiteUpdated != true && parcel.location.locationCoordinates != null
                } ?: false
            }
            .distinctUntilChanged()
    }

    /**
     * Exposes the saving flag that saveImage sets.
     */
    override val detailState: LiveData<Boolean> get() = _savingState

    override fun getRecipientLiveData(): LiveData<Boolean> = _deliveryState

    init {
        // Monitoring is tied to viewModelScope, so it stops when the view model is cleared.
        metadataViewModel.startMonitoring(viewModelScope)
        logService.logDebug("TaskDetailViewModel", "init")

        savedStateHandle.apply {
            // The restored values are held until the first parcel arrives, when they replace the
            // parcel's own metadata as initial values.
            pendingMetadata = saveAndRestoreMetadataHelper.restoreTaskMetadata(metadataViewModel::getEditedValues)
            get<Bundle?>(Constants.PARCEL_DETAIL_BUNDLE_KEY)?.let {
                // Only a saved bundle changes the flag; on a fresh start isOnSiteUpdated keeps its
                // own initial value.
                isOnSiteUpdated.value = it.getBoolean(Constants.ARRIVED_AT_LOCATION_VISIBILITY)
            }
            // The provider runs whenever state is saved and reads isOnSiteUpdated with !!, so that
            // flag must hold a value at that point.
            setSavedStateProvider(
                Constants.PARCEL_DETAIL_BUNDLE_KEY
            ) {
                bundleOf(
                    Constants.ARRIVED_AT_LOCATION_VISIBILITY to isOnSiteUpdated.value!!,
                )
            }
        }

        // The empty observer keeps the flow collected in viewModelScope, so the onEach side
        // effects run without any UI observer.
        parcelLiveData.observeUntilCancelled(viewModelScope) { }
    }

    /**
     * The main phone comes first, followed by the non-null extra phones. For example, phone A with
     * extras [null, B] gives [A, B]. The list is empty when no parcel is loaded or there is no
     * contact.
     */
    fun getPhoneNumbers(): ArrayList<String> {
        val phones = ArrayList<String>()
        val contact = parcelLiveData.value?.contact
        contact?.phone?.let { phones.add(it) }
        contact?.extraPhones?.let { phones.addAll(it.filterNotNull()) }
        return phones
    }

    fun refresh() {
        viewModelScope.launch {
            // Success posts nothing, and both failure branches turn the result into a ShowError
            // event.
            when (val refreshResult = refreshParcelDataUseCase(taskId)) {
                is ResultWrapper.Success<*> -> Unit
                is ResultWrapper.Error -> {
                    // The retry lambda calls refresh again, so a user can repeat a failed refresh
                    // as often as needed.
                    val error = errorParser.parse(refreshResult.error, { refresh() })
                    // Setting value directly works here because viewModelScope runs on the main
                    // dispatcher.
                    events.value = Consumable(
                        ParcelDetailViewModel.Event.ShowError(
                            error
                        )
                    )
                }
                is ResultWrapper.Exception -> {
                    // This branch requires errorParser to be an ErrorParserImpl, because it casts
                    // to that class to reach toGenericError.
                    val error = with(errorParser as ErrorParserImpl) { refreshResult.exception.toGenericError() }
                    events.value = Consumable(
                        ParcelDetailViewModel.Event.ShowError(
                            error
                        )
                    )
                }
            }

        }
    }

    fun saveImage(context: Context, uri: Uri) {
        viewModelScope.launch {
            // The flag is raised before the captured image is saved and lowered after addImage
            // returns.
            _savingState.value = true
            addImage(imageService.saveCapturedImage(context, uri))
            _savingState.value = false
        }
    }

    /**
     * These are the SavedStateHandle key and the bundle entry used to save and restore the on-site
     * flag in init.
     */
    object Constants {
        const val PARCEL_DETAIL_BUNDLE_KEY = "parcelDetailBundleKey"
        const val ARRIVED_AT_LOCATION_VISIBILITY = "arrivedAtLocationVisibility"
    }
}
