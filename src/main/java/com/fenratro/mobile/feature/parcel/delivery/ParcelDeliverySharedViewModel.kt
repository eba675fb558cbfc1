/*
 * Holds the state shared by the screens of one parcel delivery and turns it into a single save
 * call at the end. On creation it reads the delivery flow and user type from the saved-state
 * handle. It also refills the failure metadata maps and the saved successful-delivery params from
 * saved state. Screens fill failureParams, the metadata maps and the survey outcome while the flow
 * runs. onSaveParcelDelivery then picks a use case from the flow and the params that are present,
 * and reports the result through events and isLoading.
 */
package com.fenratro.mobile.feature.parcel.delivery

import android.graphics.Bitmap
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.squareup.moshi.JsonClass
import com.fenratro.api.models.ServiceStatus
import com.fenratro.core.api.model.ControlParameterReadingRequest
import com.fenratro.core.api.model.UpdateParcelDeliveryRequest
import com.fenratro.core.model.DeliveryQualitySurveyExecution
import com.fenratro.core.model.ItemDeliveryInfo
import com.fenratro.core.model.PositionInfo
import com.fenratro.core.model.ProductInput
import com.fenratro.core.model.ReturnedProduct
import com.fenratro.core.model.TaskSignature
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsCompletedUseCase
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsFailedUseCase
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsSuccessfulUseCase
import com.fenratro.feature.recipientsurvey.domain.model.RecipientSurveyResult
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment.DeliveryFlow
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment.UserType
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.integration.notifications.PushNotificationUpdater
import com.fenratro.mobile.integration.notifications.model.PushUpdateCommand
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.savedstate.ConvertSavableParamsToNormalUseCase
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import com.fenratro.mobile.shared.savedstate.SuccessfulDeliveryParametersSavedStateHelper
import com.fenratro.mobile.timeprovider.TimeProviderService
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/**
 * Construction throws if the handle lacks "deliveryFlow" or "type", so both must be supplied
 * before the ViewModel is created.
 */
class ParcelDeliverySharedViewModel(
    handle: SavedStateHandle,
    metadataHelper: SaveAndRestoreMetadataHelper,
    private val saveSuccessfulUseCase: SaveParcelDeliveryAsSuccessfulUseCase,
    private val saveFailedUseCase: SaveParcelDeliveryAsFailedUseCase,
    private val saveCompletedUseCase: SaveParcelDeliveryAsCompletedUseCase,
    private val convertParamsUseCase: ConvertSavableParamsToNormalUseCase,
    successfulParamsHelper: SuccessfulDeliveryParametersSavedStateHelper,
    private val errorParser: ErrorParser,
    pushNotificationUpdater: PushNotificationUpdater,
    private val logService: LogService,
    private val timeProvider: TimeProviderService,
    private val getCurrentUserLocationUseCase: GetCurrentUserLocationUseCase,
) : ViewModel() {

    // region Inner Types

    sealed class Event {
        /**
         * Emitted for a driver when a push update reports that the round being delivered is
         * completed.
         */
        object NavigateBackToMyMission : Event()
        /**
         * Emitted only after a save succeeds, once the scanned-items scope has been closed.
         */
        object ParcelDeliveryCompleted : Event()
        data class ShowError(val error: Error) : Event()
    }

    // This has to be persisted
    @JsonClass(generateAdapter = true)
    data class SaveParcelDeliverySuccessfulParamsSavable(
        val parcelId: String,
        val itemIdsWithQuantityInfo: List<ItemDeliveryInfo>,
        val receiverName: String,
        val signature: TaskSignature?,
        val metadata: Map<String, Any>,
        val proofImageFileName: String,
        val comment: String,
        val deliveryByAssetId: Map<String, Int>,
        val returnByAssetId: Map<String, Int>,
        val returnedProductKeys: List<ReturnedProduct>,
        val returnedProductById: Map<String, Int>,
        val contactlessCompletionData: UpdateParcelDeliveryRequest.ContactlessCompletionData?,
        val rejectedProductInputsByProductId: Map<String, ProductInput>,
        val itemMetadata: Map<String, Map<String, Any>>? = null,
        val serviceMetadata: Map<String, Map<String, Any>>? = null,
        val customerConcernsByParcelItemId: Map<String, String>? = null,
        val collectedAmount: Double? = null,
        val isCollectionPointManager: Boolean,
        val locationInfo: PositionInfo?,
        val serviceStatusById: Map<String, ServiceStatus> = emptyMap(),
        val controlParameterReadings: List<ControlParameterReadingRequest> = emptyList(),
        val deliveryQualitySurvey: DeliveryQualitySurveyExecution? = null,
    )

    // endregion

    // region Properties

    private val deliveryFlow: DeliveryFlow = handle.get<DeliveryFlow>("deliveryFlow")
        ?: error("deliveryFlow is not available for the ViewModel")

    /**
     * Must be read before init runs, because init checks whether it is a driver and uses its
     * roundId.
     */
    val userType: UserType = handle.get<UserType>("type")
        ?: error("userType is not available for the ViewModel")

    /**
     * Failure metadata per parcel item, refilled from saved state in init. On save it replaces the
     * item metadata inside failureParams.
     */
    val failureParcelItemMetadata: MutableMap<String, Map<String, Any>> = mutableMapOf()
    val failureParcelMetadata: MutableMap<String, Any> = mutableMapOf()
    val failureServiceMetadata: MutableMap<String, Map<String, Any>> = mutableMapOf()

    /**
     * In the SUCCESSFUL flow, a non-null value makes the save go through the completed use case
     * rather than the successful one. In the FAILURE flow, null means no use case runs and an
     * error event follows.
     */
    var failureParams: SaveParcelDeliveryAsFailedUseCase.SaveParcelDeliveryFailedParams? = null
    /**
     * Set by keepRecipientSurveyOutcome. It is attached to the params only in the FAILURE flow.
     */
    var deliveryQualitySurvey: DeliveryQualitySurveyExecution? = null
    var bitmap: Bitmap? = null
    /**
     * In the SUCCESSFUL flow, null leaves no use case to run, so the save ends with the generic
     * invalid-data error.
     */
    var restoredSuccessfulParamsSavable: SaveParcelDeliverySuccessfulParamsSavable? = null

    /** The receiver's signature as drawn, kept to restore the pad when the screen comes back. */
    var proofImage: Bitmap? = null

    // endregion

    // region LiveData

    val events = MutableLiveData<Consumable<Event>>()
    /**
     * True from the start of onSaveParcelDelivery until its result event has been posted.
     */
    val isLoading = MutableLiveData<Boolean>(false)

    // endregion

    // region Methods

    init {
        // A driver leaves the flow once the round being delivered is reported as completed.
        if (userType is UserType.Driver) {
            // The collection runs in viewModelScope, so it stops when the ViewModel is cleared.
            pushNotificationUpdater.flow
                .filter {
                    // Only completions of this driver's own round pass. For example, a
                    // RoundCompleted for another roundId is dropped here.
                    it is PushUpdateCommand.RoundCompleted && it.roundId == this.userType.roundId
                }.onEach {
                    // The type check is repeated because filter does not narrow the element type
                    // seen by onEach.
                    if (it is PushUpdateCommand.RoundCompleted) {
                        events.value = Consumable(
                            Event.NavigateBackToMyMission
                        )
                    }
                }.launchIn(viewModelScope)
        }

        logService.logDebug("ParcelDeliverySharedViewModel", "handleStateRestoration")

        // region Metadata restore

        metadataHelper.restoreItemMetadata(
            "itemMetadataBundleKey",
            this::failureParcelItemMetadata,
        ).also {
            // Clearing first makes the map hold exactly the restored entries, and a null result
            // from the helper leaves it empty.
            failureParcelItemMetadata.clear()
            // The cast is unchecked, so values of another shape are not detected at this point.
            @Suppress("UNCHECKED_CAST")
            failureParcelItemMetadata.putAll((it ?: mapOf()) as Map<String, Map<String, Any>>)
        }

        metadataHelper.restoreItemMetadata(
            "serviceMetadataBundleKey",
            this::failureServiceMetadata,
        ).also {
            failureServiceMetadata.clear()
            @Suppress("UNCHECKED_CAST")
            failureServiceMetadata.putAll((it ?: mapOf()) as Map<String, Map<String, Any>>)
        }

        // Task-level metadata goes into the parcel-level map with the same clear-then-fill
        // pattern.
        metadataHelper.restoreTaskMetadata(this::failureParcelMetadata).also {
            failureParcelMetadata.clear()
            failureParcelMetadata.putAll(it ?: mapOf())
        }

        // endregion

        // region Successful metadata restore

        restoredSuccessfulParamsSavable = successfulParamsHelper
            .restoreSuccessfulParams(this::restoredSuccessfulParamsSavable)

        // endregion
    }

    /**
     * Keeps the outcome of the recipient survey together with the current time and user position.
     */
    suspend fun keepRecipientSurveyOutcome(surveyExecution: RecipientSurveyResult) {
        val isCompleted = surveyExecution.isCompleted
        val time = timeProvider.now().time
        // With location disabled the survey is still kept, just without a position.
        val locationInfo = when (val position = getCurrentUserLocationUseCase.getCurrentUserPosition()) {
            is GetCurrentUserLocationUseCase.UserPosition.Position -> PositionInfo(
                latitude = position.position.latitude,
                longitude = position.position.longitude,
                altitude = position.altitude,
                heading = position.heading,
                accuracy = position.accuracy,
                speed = position.speed,
            )
            GetCurrentUserLocationUseCase.UserPosition.Disabled -> null
        }
        // The first argument is the negation of isCompleted. The answers map is cast without a
        // check.
        deliveryQualitySurvey = DeliveryQualitySurveyExecution(!isCompleted, time, locationInfo, surveyExecution.answers as Map<String, Any>?)
    }

    fun onSaveParcelDelivery() {
        logService.logDebug("ParcelDeliverySharedViewModel", "onSaveParcelDelivery")

        // Runs on the main dispatcher of viewModelScope, which the LiveData value assignments
        // below depend on.
        viewModelScope.launch {

            setIsLoading(true)

            // Takes a local snapshot so the whole save works on one value even if the property
            // changes while the coroutine is suspended.
            val restoredSuccessfulParamsSavable = restoredSuccessfulParamsSavable
            val restoredSuccessfulParams = restoredSuccessfulParamsSavable?.let {
                // Converts the persisted form back into the params the use cases take.
                convertParamsUseCase.convert(it)
            }
            // The result is null when the needed params are missing, and the else branch below
            // handles that case.
            val saveFailedUseCaseResult = when (deliveryFlow) {
                DeliveryFlow.SUCCESSFUL -> {
                    // Success and failure params both present means the completed use case gets
                    // both. Only success params means the successful use case runs. No success
                    // params means the result is null.
                    restoredSuccessfulParams?.let { params ->
                        failureParams?.let { failedParams ->
                            val finalForSuccessParams = saveCompletedUseCase(
                                params.copy(
                                    itemMetadata = LinkedHashMap(params.itemMetadata.orEmpty())
                                ),
                                failedParams.copy(
                                    parcelMetadata = failureParcelMetadata,
                                    itemMetadata = LinkedHashMap(failureParcelItemMetadata),
                                    serviceMetadata = failureServiceMetadata.toMap(),
                                )
                            )
                            // The metadata maps are passed as copies, so the use cases get their
                            // own instances rather than this ViewModel's mutable maps.
                            finalForSuccessParams
                        } ?: saveSuccessfulUseCase(
                            params.copy(
                                itemMetadata = params.itemMetadata?.toMutableMap()
                            )
                        )
                    }
                }
                // Adds the current survey outcome and metadata maps to the failure params. The
                // metadata replaces whatever failureParams held.
                DeliveryFlow.FAILURE -> {
                    failureParams?.let {
                        saveFailedUseCase(
                            it.copy(deliveryQualitySurvey = deliveryQualitySurvey)
                                .copy(
                                    parcelMetadata = failureParcelMetadata,
                                    itemMetadata = LinkedHashMap(failureParcelItemMetadata),
                                    serviceMetadata = failureServiceMetadata.toMap(),
                                )
                        )
                    }
                }
            }

            events.value = Consumable(
                when (saveFailedUseCaseResult) {
                    is ResultWrapper.Success -> {
                        // Closing the Koin scope for scanned items, when it exists, discards the
                        // instances it held once the delivery is saved.
                        Event.ParcelDeliveryCompleted.also {
                            val itemScanCustomScope: Scope? = GlobalContext.get()
                                .getScopeOrNull("scannedItemsMemorySourceScopeId")
                            itemScanCustomScope?.close()
                        }
                    }
                    is ResultWrapper.Error -> {
                        // An error result from the API is turned into a user-facing Error by the
                        // parser.
                        Event.ShowError(errorParser.parse(saveFailedUseCaseResult.error))
                    }
                    is ResultWrapper.Exception -> {
                        // This branch requires the injected parser to be an ErrorParserImpl, so
                        // that the exception can be turned into a generic error.
                        Event.ShowError(with(errorParser as ErrorParserImpl) { saveFailedUseCaseResult.exception.toGenericError() })
                    }
                    else -> Event.ShowError(with(errorParser as ErrorParserImpl) { IllegalStateException("Invalid data!").toGenericError() })
                }
            )

            // Runs only after the event has been set, so observers see the result before loading
            // turns off.
            setIsLoading(false)
        }

    }

    // endregion

    // region Helpers

    fun setIsLoading(isLoading: Boolean) {
        // This is a LiveData value assignment, so it must be called on the main thread.
        this.isLoading.value = isLoading
    }

    // endregion
}
