package com.fenratro.mobile.feature.parcel.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Notification
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.model.voip.VOIPTaskStatus
import com.fenratro.core.usecase.GetSMSMessagesUseCase
import com.fenratro.core.usecase.parcel.SaveParcelMetadataUseCase
import com.fenratro.core.usecase.parcel.UpdateParcelOnSiteUseCase
import com.fenratro.core.usecase.voip.GetVOIPTaskStatusUseCase
import com.fenratro.core.usecase.voip.GetVOIPTokenUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.metadata.info.InfoMetadataViewModel
import com.fenratro.mobile.feature.rounds.map.isCompletedOrReadyToCollect
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.remoteconfig.services.RemoteConfigService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.formatAddress
import com.fenratro.mobile.shared.extensions.getStatusColorRes
import com.fenratro.mobile.shared.extensions.getStatusStringRes
import com.fenratro.mobile.shared.util.LatLng
import com.fenratro.mobile.voip.Option
import com.fenratro.mobile.voip.VOIPParams
import kotlinx.coroutines.launch

/**
 * The part of the task detail screen shared by the driver's round step detail
 * (RoundStepDetailViewModel) and the collection point manager's task detail (TaskDetailViewModel):
 * the metadata form, the on-site update, the customer contact and the screen events.
 */
abstract class ParcelDetailViewModel(
    private val saveParcelMetadataUseCase: SaveParcelMetadataUseCase,
    val infoMetadataViewModel: InfoMetadataViewModel,
    baseMetadataViewModel: MetadataViewModel,
    private val errorParser: ErrorParser,
    private val getCurrentUserLocationUseCase: GetCurrentUserLocationUseCase,
    private val updateParcelOnSiteUseCase: UpdateParcelOnSiteUseCase,
    private val getSmsMessagesUseCase: GetSMSMessagesUseCase,
    val logService: LogService,
    private val remoteConfigService: RemoteConfigService,
    private val getVoipTaskStatusUseCase: GetVOIPTaskStatusUseCase,
    private val getVoipTokenUseCase: GetVOIPTokenUseCase,
) : ViewModel() {

    val metadataViewModel: MetadataViewModel = baseMetadataViewModel

    val events = MutableLiveData<Consumable<Event>>()

    /** Filled with the task and contact of the shown parcel before a VOIP call starts. */
    val voipParams = VOIPParams(token = "", taskId = "", option = Option("primary", 0, 0), person = "")

    /** The in-app call allowance of the shown task, set once its voice token is in voipParams. */
    private var voipTaskStatus: VOIPTaskStatus? = null

    /** True once the shown task allows an in-app call (its allowance and voice token are in hand). */
    val voipAvailable = MutableLiveData(false)

    /** True once the parcel was marked on site (arrived at location). */
    val isOnSiteUpdated = MutableLiveData(false)

    /** The metadata values the parcel holds, against which the form's entries are compared. */
    var metadataValues: Map<String, Any?> = emptyMap()

    /** The manual SMS messages sent for the parcel's platform. */
    val smsMessages = MutableLiveData<List<Notification>>(emptyList())

    private val onSiteLoading = MutableLiveData(false)

    private val _saveState = MutableLiveData(false)

    /** True while the metadata is being saved. */
    val saveState: LiveData<Boolean> = _saveState

    abstract val taskLiveData: LiveData<*>
    abstract val platformLiveData: LiveData<*>
    abstract val parcelLiveData: LiveData<out Parcel?>
    abstract val detailState: LiveData<Boolean>
    abstract val returnState: LiveData<*>
    abstract val statusLiveData: LiveData<*>
    abstract val taskDetailLiveData: LiveData<*>
    abstract val callState: LiveData<*>

    /** True when the task this one depends on is not done yet. */
    open val recipientState: LiveData<Boolean> by lazy { parcelLiveData.map { hasIncompleteDependency() } }
    open val stepTypeLiveData: LiveData<*> = MutableLiveData(null)
    open val dependencyStatus: LiveData<*> = MutableLiveData(null)
    open val voipStatus: LiveData<*> = MutableLiveData(false)
    open val contactData: LiveData<*> by lazy {
        parcelLiveData.map { parcel ->
            listOfNotNull(parcel?.contact?.phone) + parcel?.contact?.extraPhones.orEmpty()
        }
    }
    open val onSiteButtonState: LiveData<*> = MutableLiveData(false)

    /**
     * The arrived-at-location prompt shows while the parcel is not on site yet and on site is required; asked again
     * once the parcel and the platform (what the requirement rests on) are loaded.
     */
    open val dialogState: LiveData<Boolean> by lazy {
        combineThreeSources(isOnSiteUpdated, parcelLiveData, platformLiveData) { onSite, _, _ -> !onSite && isOnSiteRequired() }
    }

    /** The image shown for the task; none by default. */
    open val distanceState: LiveData<*> = MutableLiveData(0)

    /** Whether the details list is unfolded; flipped by the more-details button. */
    @JvmField val moreDetailsExpanded = MutableLiveData(false)

    @JvmField val voipEnabledSource: LiveData<Boolean> = moreDetailsExpanded

    /** The more/less details button text. */
    @JvmField val voipEnabledState: LiveData<Int> =
        moreDetailsExpanded.map { if (it) R.string.less_details else R.string.more_details }

    /** The save button shows when the task has a metadata form. */
    @JvmField val deliveryLazy: Lazy<LiveData<Boolean>> = lazy { metadataViewModel.metadataModels.map { !it.isNullOrEmpty() } }

    /** The return-items button shows when the platform has a returned-product catalogue. */
    @JvmField val metadataListLazy: Lazy<LiveData<Boolean>> = lazy { platformLiveData.map { (it as Platform?)?.returnedProductCatalog == true } }

    /** The on-site note shows once the parcel was marked on site. */
    @JvmField val onSiteLazy: Lazy<LiveData<Boolean>> = lazy { isOnSiteUpdated }

    /** The status chip text and colour. */
    @JvmField val recipientLazy: Lazy<LiveData<Int>> = lazy { parcelLiveData.map { it?.deliveryStatus?.getStatusStringRes() ?: 0 } }
    @JvmField val parcelIdLazy: Lazy<LiveData<Int>> = lazy { parcelLiveData.map { it?.deliveryStatus?.getStatusColorRes() ?: 0 } }

    /** Identify-recipient and mark-as-successful are enabled once the arrival prompt is no longer needed. */
    @JvmField val dialogLazy: Lazy<LiveData<Boolean>> = lazy { dialogState.map { !it } }

    /** Mark-as-failed is enabled while no on-site update is being sent. */
    @JvmField val stringLazy: Lazy<LiveData<Boolean>> = lazy { onSiteLoading.map { !it } }

    /** Mark-as-successful shows unless the step is in the can't-complete (VOIP) state. */
    @JvmField val statusLazy: Lazy<LiveData<Boolean>> = lazy { getVoipState().map { it != true } }

    /** The service categories header shows when there are categories. */
    @JvmField val taskModelLazy: Lazy<LiveData<Boolean>> = lazy { parcelLiveData.map { !it?.categories.isNullOrEmpty() } }

    /** True while the metadata is being saved (the save button is disabled meanwhile). */
    @JvmField val returnLazy: Lazy<LiveData<Boolean>> = lazy { saveState }

    /** The call button shows when the contact has a phone number. */
    @JvmField val contactLazy: Lazy<LiveData<Boolean>> = lazy { parcelLiveData.map { it?.contact?.phone?.isNotEmpty() == true } }

    /** The parcel's original stop number, e.g. "Original stop: 4" (-1 when unknown). */
    @JvmField val platformLazy: Lazy<LiveData<String>> = lazy {
        parcelLiveData.map { parcel ->
            metadataViewModel.getStringProvider()
                ?.getFormattedString(arrayOf<Any>(parcel?.initialSequence ?: -1), R.string.sequence_original).orEmpty()
        }
    }

    /** The toolbar title: the task's delivery status. */
    val titleLiveData: LiveData<String?> by lazy {
        parcelLiveData.map { parcel ->
            parcel?.deliveryStatus?.let { metadataViewModel.getStringProvider()?.getString(it.getStatusStringRes()) }
        }
    }

    /** The subtitle: the task's address (its pickup source's when it has no address). */
    val addressLiveData: LiveData<String?> by lazy { parcelLiveData.map { it?.location?.address ?: it?.formatAddress() } }

    /** The round-name label: the round's name; a task outside a round (collection point) shows its task id. */
    val roundNameLiveData: LiveData<String?> by lazy { taskLiveData.map { if (it is Round) it.name else it as String? } }

    /** The arrival group shows with the arrival prompt (the first of getRoundStepLiveData's pair). */
    val arrivalGroupShown: LiveData<Boolean> by lazy { getRoundStepLiveData().map { (it as Pair<*, *>?)?.first == true } }

    /** The status icon shows once the task is delivered. */
    fun isStatusShown(): Boolean = isDelivered()

    open fun getRecipientLiveData(): LiveData<Boolean> = recipientState

    /** Whether the arrival prompt shows, with the step it is about. */
    open fun getRoundStepLiveData(): LiveData<*> = dialogState.map { Pair(it, getDependentStep()) }

    open fun getVoipState(): LiveData<*> = voipStatus

    abstract fun isOnSiteRequired(): Boolean

    abstract fun isDelivered(): Boolean

    /** The step this task depends on; none by default. */
    open fun getDependentStep(): RoundStep? = null

    fun hasIncompleteDependency(): Boolean =
        getDependentStep()?.let { !it.isCompletedOrReadyToCollect() } ?: false

    /** True while the on-site update is being sent. */
    fun getLoadingState(): LiveData<Boolean> = onSiteLoading

    fun stopOnSiteLoading() {
        onSiteLoading.value = false
    }

    /** The parcel counts as arrived when marked on site or when the customer was already notified. */
    fun isArrivedOrContacted(onSiteUpdated: Boolean?, roundStep: RoundStep?): Boolean =
        onSiteUpdated == true || !roundStep?.parcel?.notifications.isNullOrEmpty()

    fun setCoroutineScope(scope: kotlinx.coroutines.CoroutineScope) {
        metadataViewModel.startMonitoring(scope)
    }

    fun setMetadata(values: Map<String, Any?>) {
        metadataValues = values
        metadataViewModel.setInitialValues(values)
    }

    /** A parcel that comes back after a save holds the saved metadata. */
    fun handleSavedParcel(parcel: Parcel?) {
        if (parcel != null && _saveState.value != true) {
            metadataValues = parcel.metadata.orEmpty()
        }
    }

    /** Adds a captured image (its local path) to the metadata form. */
    fun addImage(path: String) {
        metadataViewModel.onImageInput(path)
    }

    fun saveMetadata() {
        logService.logUserAction(TAG, "onSaveMetadataClicked")
        val parcel = parcelLiveData.value ?: return
        if (!metadataViewModel.validate()) return
        val values = LinkedHashMap(metadataViewModel.getEditedValues())
        viewModelScope.launch {
            _saveState.value = true
            when (val result = saveParcelMetadataUseCase(parcel, values)) {
                is ResultWrapper.Success -> metadataValues = values
                is ResultWrapper.Error -> showError(errorParser.parse(result.error) { saveMetadata() })
                is ResultWrapper.Exception -> showError(genericError(result.exception))
            }
            _saveState.value = false
        }
    }

    fun updateParcelOnSite(isMisrouted: Boolean, caseMisroute: Boolean?, coordinates: LatLng?) {
        val parcelId = parcelLiveData.value?.id ?: return
        viewModelScope.launch {
            onSiteLoading.value = true
            // Coordinates are sent as [longitude, latitude].
            val geometry = coordinates?.let { listOf(it.longitude, it.latitude) }
            when (val result = updateParcelOnSiteUseCase(parcelId, isMisrouted, caseMisroute, geometry)) {
                is ResultWrapper.Success -> isOnSiteUpdated.value = true
                is ResultWrapper.Error ->
                    showError(errorParser.parse(result.error) { updateParcelOnSite(isMisrouted, caseMisroute, coordinates) })
                is ResultWrapper.Exception -> showError(genericError(result.exception))
            }
            onSiteLoading.value = false
        }
    }

    /** Opens the contact options; SMS only when the parcel's notification settings allow it. */
    fun onCallClicked() {
        logService.logUserAction(TAG, "onCallClicked")
        val parcel = parcelLiveData.value ?: return
        // The task allows an in-app call: its single primary number, else its first extra number.
        val voip = voipTaskStatus
        val voipCall = when {
            voip == null -> null
            voip.hasPrimaryPhone && voip.extraPhoneCount == 0 -> Event.VOIPSinglePhoneNrCall
            !voip.hasPrimaryPhone && voip.extraPhoneCount > 0 -> Event.VOIPFirstNrFromMultiplePhoneNrsCall
            else -> null
        }
        if (voipCall != null) {
            events.value = Consumable(voipCall)
            return
        }
        val hasPhone = parcel.contact.phone != null || !parcel.contact.extraPhones.isNullOrEmpty()
        events.value = Consumable(
            Event.ContactCustomer(parcel.id, isCallEnabled = hasPhone, isSmsEnabled = hasPhone && parcel.notificationSettings.sms)
        )
    }

    /** Fills the VOIP params with the parcel's task and recipient, then fetches its call allowance. */
    fun setVoipParams(parcel: Parcel?) {
        if (parcel == null) return
        voipParams.taskId = parcel.id
        voipParams.person = parcel.contact.name ?: ""
        getVOIPTaskStatus()
    }

    /** The task's in-app call allowance and, when calls are enabled, the voice token the call needs. */
    fun getVOIPTaskStatus() {
        viewModelScope.launch {
            val status = (getVoipTaskStatusUseCase(voipParams.taskId) as? ResultWrapper.Success)?.value
            if (status?.enabled != true) return@launch
            voipParams.token = (getVoipTokenUseCase() as? ResultWrapper.Success)?.value ?: return@launch
            voipTaskStatus = status
            voipAvailable.value = true
        }
    }

    fun fetchNotifications(platform: String) {
        viewModelScope.launch {
            when (val response = getSmsMessagesUseCase.fetchSmsMessages(platform)) {
                is ResultWrapper.Success -> smsMessages.value = response.value
                is ResultWrapper.Error -> showError(errorParser.parse(response.error) { fetchNotifications(platform) })
                is ResultWrapper.Exception -> showError(genericError(response.exception))
            }
        }
    }

    private fun genericError(throwable: Throwable): Error =
        with(errorParser as ErrorParserImpl) { throwable.toGenericError() }

    private fun showError(error: Error) {
        events.value = Consumable(Event.ShowError(error))
    }

    sealed class Event {
        data class ContactCustomer(val parcelId: String, val isCallEnabled: Boolean, val isSmsEnabled: Boolean) : Event()
        object VOIPSinglePhoneNrCall : Event()
        object VOIPFirstNrFromMultiplePhoneNrsCall : Event()
        object CallSinglePhoneNr : Event()
        object OnMarkedAsSuccessful : Event()
        data class IdentifyRecipient(val parcelId: String) : Event()
        object OnMarkAsFailed : Event()
        data class OnReturnItemsClick(val parcelId: String) : Event()
        data class DisplayConfirmationDialogNoCoordinates(val parcelId: String) : Event()
        data class DisplayOnsiteConfirmationDialog(val parcelId: String, val currentCoordinates: LatLng) : Event()
        data class DisplaySimpleOnsiteConfirmationDialog(val parcelId: String, val currentCoordinates: LatLng) : Event()
        data class ShowError(val error: Error) : Event()
        data class TaskDependencyNotCompleted(val dependentTaskSequence: Int) : Event()
        object ClearFocus : Event()
    }

    private companion object {
        const val TAG = "ParcelDetailViewModel"
    }
}
