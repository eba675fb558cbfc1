/*
 * Marks a parcel as failed, either not delivered or not picked up, both through a scheduled server
 * update and in the local parcel store. invoke picks the new status and the items to change, then
 * createUpdateParcelRequest builds the request, uploading any proof image on the way. The same
 * item set and pending-service rule shape both the scheduled request and the locally saved copy,
 * so the two stay consistent. Exceptions raised from scheduling onward are returned as a
 * ResultWrapper instead of being thrown.
 */
package com.fenratro.core.usecase.parcel

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.BlobUploadType
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.ParcelProgress
import com.fenratro.api.models.ServiceStatus
import com.fenratro.api.models.ServiceType
import com.fenratro.core.api.model.UpdateParcelDeliveryRequest
import com.fenratro.core.model.DeliveryQualitySurveyExecution
import com.fenratro.core.model.FailedReason
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.PositionInfo
import com.fenratro.core.model.Service
import com.fenratro.core.model.TaskSignature
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.shared.extensions.isInProgressStatus
import com.fenratro.core.sync.Syncer
import com.fenratro.core.usecase.UploadImageUseCase
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.timeprovider.TimeProviderService
import java.io.File
import java.time.ZoneOffset

/**
 * Holds no state of its own, so each invoke call stands alone and works only from its params.
 */
class SaveParcelDeliveryAsFailedUseCase(
    private val uploadImageUseCase: UploadImageUseCase,
    private val parcelLocalSource: ParcelLocalSource,
    private val updateDependentTaskLocallyUseCase: UpdateDependentTaskLocallyUseCase,
    private val syncer: Syncer,
    private val logService: LogService,
    private val timeProviderService: TimeProviderService
) {
    /**
     * Only platformId, parcel, failedReason, customFailedReasonDescription, failedProofImage and
     * isCollectionPointManager are required. The nullable maps and objects are passed into the
     * request as they are.
     */
    data class SaveParcelDeliveryFailedParams(
        val platformId: String,
        val parcel: Parcel,
        val failedReason: FailedReason,
        val customFailedReasonDescription: String?,
        val failedProofImage: File?,
        val parcelMetadata: Map<String, Any>?,
        val itemMetadata: Map<String, Map<String, Any?>>?,
        val serviceMetadata: Map<String, Map<String, Any?>>?,
        val isCollectionPointManager: Boolean,
        val locationInfo: PositionInfo?,
        val deliveryQualitySurvey: DeliveryQualitySurveyExecution?,
        val signature: TaskSignature?
    ) {
        /**
         * Leaves all metadata maps, location, survey and signature null for callers that only
         * record the reason and an optional image.
         */
        constructor(
            platformId: String,
            parcel: Parcel,
            failedReason: FailedReason,
            customFailedReasonDescription: String?,
            failedProofImage: File?,
            isCollectionPointManager: Boolean
        ) : this(
            platformId,
            parcel,
            failedReason,
            customFailedReasonDescription,
            failedProofImage,
            null,
            null,
            null,
            isCollectionPointManager,
            null,
            null,
            null
        )
    }

    suspend operator fun invoke(params: SaveParcelDeliveryFailedParams): ResultWrapper<Unit> {
        logService.logDebug("SaveParcelDeliveryAsFailedUseCase", "SaveParcelDeliveryAsFailedUseCase")
        // A collection point manager always gets NOT_DELIVERED, even for a pickup parcel. Any
        // other service type makes error() throw IllegalStateException here, before the try block,
        // so it reaches the caller unwrapped.
        val newStatus = when {
            params.isCollectionPointManager -> DeliveryStatus.NOT_DELIVERED
            else -> when (params.parcel.serviceType) {
                ServiceType.DELIVERY -> DeliveryStatus.NOT_DELIVERED
                ServiceType.PICKUP -> DeliveryStatus.NOT_PICKED_UP
                else -> error("Service type not supported yet!")
            }
        }

        // A manager fails every item. Otherwise only items whose status is in progress are kept,
        // and an item with a null status is dropped.
        val inProgressParcelItems = if (params.isCollectionPointManager) {
            params.parcel.items
        } else {
            params.parcel.items.filter { it.status?.isInProgressStatus() == true }
        }

        val updateParcelDeliveryRequest =
            createUpdateParcelRequest(params, newStatus, inProgressParcelItems)

        try {
            // Scheduling comes before the local write, so if it throws, the local parcel is left
            // untouched.
            syncer.scheduleParcelDeliveryUpdate(updateParcelDeliveryRequest)

            val updatedParcel = params.parcel.copy(
                deliveryStatus = newStatus,
                progress = when {
                    // The progress rule mirrors skipReadyToCollect in the request. For example, a
                    // delivery parcel with collect activated becomes READY_TO_COLLECT, a pickup
                    // parcel becomes COMPLETED, and a manager's parcel becomes COMPLETED either
                    // way.
                    params.isCollectionPointManager -> ParcelProgress.COMPLETED
                    params.parcel.collect.activated && params.parcel.serviceType == ServiceType.DELIVERY -> ParcelProgress.READY_TO_COLLECT
                    else -> ParcelProgress.COMPLETED
                },
                items = params.parcel.items.map { item ->
                    val updatedItem = inProgressParcelItems.find { it.id == item.id }
                    // Items are matched to the in-progress list by id. A matched item gets the new
                    // status and keeps the processedQuantity it already had, since both come from
                    // the same parcel. The request itself sends processedQuantity as null.
                    if (updatedItem != null) {
                        item.copy(
                            status = newStatus,
                            processedQuantity = updatedItem.processedQuantity
                        )
                    } else item
                },
                services = params.parcel.services?.map {
                    // Only PENDING services become NOT_DONE. Their metadata merges the supplied
                    // map over the existing one, and supplied keys win on collision. For example,
                    // {a=1,b=2} merged with {b=3} gives {a=1,b=3}. With no supplied map, the
                    // existing metadata stays.
                    if (it.status == ServiceStatus.PENDING) {
                        Service.withStatusAndMetadata(
                            it,
                            status = ServiceStatus.NOT_DONE,
                            metadata = params.serviceMetadata?.get(it.id)
                                ?.let { metadata ->
                                    (it.metadata.orEmpty() + metadata) as Map<String, Any>
                                } ?: it.metadata
                        )
                    } else {
                        it
                    }
                }
            )

            parcelLocalSource.update(updatedParcel)

            // Runs after the store update and receives the already failed parcel.
            updateDependentTaskLocallyUseCase.invoke(updatedParcel)

            return ResultWrapper.Success(Unit)
        } catch (internalServerError: InternalServerError) {
            return ResultWrapper.Exception(internalServerError)
        } catch (serverCommunicationException: ServerCommunicationException) {
            return ResultWrapper.Exception(serverCommunicationException)
        } catch (dataLayerException: DataLayerException) {
            return ResultWrapper.Error(dataLayerException)
        } catch (throwable: Throwable) {
            return ResultWrapper.Exception(throwable)
        }
    }

    /**
     * This is suspend because the image upload suspends. It runs outside invoke's try block, so an
     * upload failure propagates to the caller. Each in-progress item is sent with the new status
     * and metadata looked up by its id. Only PENDING services are sent, each marked NOT_DONE. The
     * timestamp is the current instant expressed at the UTC offset, and skipReadyToCollect is true
     * only for a collection point manager.
     */
    private suspend fun createUpdateParcelRequest(
        params: SaveParcelDeliveryFailedParams,
        newStatus: DeliveryStatus,
        inProgressParcelItems: List<ParcelItem>
    ) = UpdateParcelDeliveryRequest.create(
        data = UpdateParcelDeliveryRequest.UpdateParcelDeliveryRequestData(
            parcel = params.parcel,
            failedReasonData = UpdateParcelDeliveryRequest.ParcelFailedData(
                failedReason = params.failedReason,
                customFailedReason = params.customFailedReasonDescription,
                failedProofImage = params.failedProofImage?.let {
                    // The proof image is uploaded while the request is built, before anything is
                    // scheduled. With no image, failedProofImage is null.
                    uploadImageUseCase(
                        BlobUploadType.PLATFORM,
                        it,
                        params.parcel.platform,
                        params.parcel.id
                    )
                }
            ),
            itemsData = inProgressParcelItems.map { parcelItem ->
                UpdateParcelDeliveryRequest.ItemData(
                    itemId = parcelItem.id,
                    itemStatus = newStatus,
                    metadata = params.itemMetadata?.get(parcelItem.id),
                    processedQuantity = null
                )
            },
            metadata = params.parcelMetadata,
            servicesData = params.parcel.services.orEmpty()
                .filter { it.status == ServiceStatus.PENDING }
                .map { service ->
                    UpdateParcelDeliveryRequest.ServiceData(
                        serviceId = service.id,
                        status = ServiceStatus.NOT_DONE,
                        metadata = params.serviceMetadata?.get(service.id)
                    )
                },
            locationInfo = params.locationInfo,
            deliveryQualitySurvey = params.deliveryQualitySurvey,
            signature = params.signature
        ),
        time = timeProviderService.now().toInstant().atOffset(ZoneOffset.UTC),
        skipReadyToCollect = params.isCollectionPointManager
    )
}
