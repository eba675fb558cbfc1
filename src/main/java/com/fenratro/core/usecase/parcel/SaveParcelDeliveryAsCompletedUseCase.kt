/*
 * Builds one combined update from the success and failure parameters, with the item success, item
 * failure and parcel partial statuses chosen from the manager flag, the collect flag and the
 * service type. Items listed as delivered take the success status and their delivered quantity,
 * other in-progress items take the failure status, and all remaining items are left as they are.
 * The optional failure proof is uploaded first, then the readings and the update are queued on the
 * Syncer, and only then is the parcel saved locally and its dependent task updated.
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
import com.fenratro.core.model.Parcel
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.shared.extensions.isInProgressStatus
import com.fenratro.core.sync.Syncer
import com.fenratro.core.usecase.UploadImageUseCase
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsFailedUseCase.SaveParcelDeliveryFailedParams
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsSuccessfulUseCase.SaveParcelDeliverySuccessfulParams
import com.fenratro.mobile.timeprovider.TimeProviderService
import java.time.ZoneOffset

/**
 * Completes a delivery where only part of it succeeded: the delivered items get the successful
 * status and every other item still in progress fails with the failure reason. One update
 * carrying both the successful data and the failure block is queued for sync, then the parcel is
 * saved locally with a partial status.
 */
class SaveParcelDeliveryAsCompletedUseCase(
    private val uploadImageUseCase: UploadImageUseCase,
    private val parcelLocalSource: ParcelLocalSource,
    private val updateDependentTaskLocallyUseCase: UpdateDependentTaskLocallyUseCase,
    private val syncer: Syncer,
    private val timeProviderService: TimeProviderService,
) {

    suspend operator fun invoke(
        successParams: SaveParcelDeliverySuccessfulParams,
        failedParams: SaveParcelDeliveryFailedParams
    ): ResultWrapper<Parcel> {
        val parcel = successParams.parcel
        // Ready-to-collect applies only when a driver, not a collection point manager, completes a
        // DELIVERY with collect activated.
        val readyToCollect = parcel.collect.activated && parcel.serviceType == ServiceType.DELIVERY &&
            !successParams.isCollectionPointManager
        // Branch order matters: a collect-activated DELIVERY must reach readyToCollect before the
        // plain DELIVERY branch. For example, a driver's DELIVERY with collect on yields
        // READY_TO_COLLECT, NOT_DELIVERED and PARTIAL_READY_TO_COLLECT. Any other service type
        // throws IllegalStateException here, before the try, so the caller gets the exception
        // rather than a ResultWrapper.
        val (successStatus, failedStatus, partialStatus) = when {
            successParams.isCollectionPointManager -> Triple(
                DeliveryStatus.DELIVERED, DeliveryStatus.NOT_DELIVERED, DeliveryStatus.PARTIAL_DELIVERED
            )
            readyToCollect -> Triple(
                DeliveryStatus.READY_TO_COLLECT, DeliveryStatus.NOT_DELIVERED, DeliveryStatus.PARTIAL_READY_TO_COLLECT
            )
            parcel.serviceType == ServiceType.DELIVERY -> Triple(
                DeliveryStatus.DELIVERED, DeliveryStatus.NOT_DELIVERED, DeliveryStatus.PARTIAL_DELIVERED
            )
            parcel.serviceType == ServiceType.PICKUP -> Triple(
                DeliveryStatus.PICKED_UP, DeliveryStatus.NOT_PICKED_UP, DeliveryStatus.PARTIAL_PICKED_UP
            )
            else -> error("Service type not supported yet!")
        }

        // Keyed by item id; if two entries share an id, the later one wins.
        val delivered = successParams.itemIdsWithQuantityInfo.associateBy { it.itemId }
        // Items the driver did not deliver fail, as long as they are still in progress.
        val failedItems = parcel.items.filter {
            // An item with a null status is never failed, because == true turns null into false.
            it.id !in delivered && it.status?.isInProgressStatus() == true
        }

        return try {
            // Success entries come from the delivered list itself, so an id listed there is sent
            // even if the parcel holds no such item.
            val itemsData = delivered.values.map {
                UpdateParcelDeliveryRequest.ItemData(
                    itemId = it.itemId,
                    itemStatus = successStatus,
                    metadata = successParams.itemMetadata?.get(it.itemId),
                    processedQuantity = it.deliveredQuantity
                )
            } + failedItems.map {
                UpdateParcelDeliveryRequest.ItemData(
                    itemId = it.id,
                    itemStatus = failedStatus,
                    metadata = failedParams.itemMetadata?.get(it.id),
                    processedQuantity = null
                )
            }
            val servicesData = parcel.services.orEmpty().map {
                val status = successParams.getServiceStatus(it)
                // Only a DONE service carries the success metadata. Any other status takes the
                // failure metadata for that service id, which is null when the map is null or has
                // no entry.
                UpdateParcelDeliveryRequest.ServiceData(
                    serviceId = it.id,
                    status = status,
                    metadata = if (status == ServiceStatus.DONE) successParams.getServiceMetadataFor(it)
                    else failedParams.serviceMetadata?.get(it.id)
                )
            }
            // Asset entries with quantity 0 are dropped, e.g. {A=2, B=0} sends only A with 2.
            // Returned and rejected products are sent as given, and customer concern keys are
            // replaced by their id.
            val successfulData = UpdateParcelDeliveryRequest.ParcelSuccessfulData(
                successParams.deliveryAssets.filter { it.value != 0 }
                    .map { UpdateParcelDeliveryRequest.AssetData(it.key, it.value) },
                successParams.returnAssets.filter { it.value != 0 }
                    .map { UpdateParcelDeliveryRequest.AssetData(it.key, it.value) },
                successParams.returnedProducts.map { UpdateParcelDeliveryRequest.ReturnedProductData(it.key, it.value) },
                successParams.rejectedProducts.map { UpdateParcelDeliveryRequest.RejectedProductData(it.key, it.value) },
                proofPhoto = successParams.proofImageFileName,
                comment = successParams.comment,
                contactlessCompletionData = successParams.contactlessCompletionData,
                customerConcerns = successParams.customerConcerns?.mapKeys { it.key.id },
                collectedAmount = successParams.collectedAmount
            )
            val failedData = UpdateParcelDeliveryRequest.ParcelFailedData(
                failedReason = failedParams.failedReason,
                customFailedReason = failedParams.customFailedReasonDescription,
                failedProofImage = failedParams.failedProofImage?.let {
                    // The upload runs inside the try and before anything is queued. If it throws,
                    // nothing is scheduled or saved, and the error comes back wrapped.
                    uploadImageUseCase(BlobUploadType.PLATFORM, it, parcel.platform, parcel.id)
                }
            )
            // The timestamp is the provider's current instant expressed at UTC offset; managers
            // get skipReadyToCollect set.
            val request = UpdateParcelDeliveryRequest.create(
                data = UpdateParcelDeliveryRequest.UpdateParcelDeliveryRequestData(
                    parcel = parcel,
                    failedReasonData = failedData,
                    parcelSuccessfulData = successfulData,
                    metadata = successParams.metadata + failedParams.parcelMetadata.orEmpty(),
                    itemsData = itemsData,
                    locationInfo = successParams.locationInfo,
                    servicesData = servicesData,
                    deliveryQualitySurvey = successParams.deliveryQualitySurvey,
                    signature = successParams.signature
                ),
                time = timeProviderService.now().toInstant().atOffset(ZoneOffset.UTC),
                skipReadyToCollect = successParams.isCollectionPointManager
            )
            // Both syncs are queued before the local save. A failure in the local update or the
            // dependent task step is still reported as a failure, while the server updates stay
            // queued.
            syncer.scheduleControlParameterReadings(parcel.id, successParams.controlParameterReadings)
            syncer.scheduleParcelDeliveryUpdate(request)

            val failedIds = failedItems.map { it.id }.toSet()
            // Progress becomes READY_TO_COLLECT only in the ready-to-collect case, and COMPLETED
            // otherwise, next to the partial delivery status.
            val savedParcel = parcel.copy(
                deliveryStatus = partialStatus,
                progress = if (readyToCollect) ParcelProgress.READY_TO_COLLECT else ParcelProgress.COMPLETED,
                items = parcel.items.map { item ->
                    val info = delivered[item.id]
                    // Delivered ids are tested first. An item cannot match both branches, since
                    // failedItems excludes delivered ids, and items in neither group, such as
                    // already finished ones, stay unchanged.
                    when {
                        // Delivered items take the delivered quantity as their new quantity and
                        // can no longer be removed.
                        info != null -> item.copy(
                            status = successStatus,
                            quantity = info.deliveredQuantity,
                            canRemoveItem = false
                        )
                        item.id in failedIds -> item.copy(status = failedStatus)
                        else -> item
                    }
                }
            )
            parcelLocalSource.update(savedParcel)
            // Runs after the save and is given the saved copy, with its new statuses.
            updateDependentTaskLocallyUseCase(savedParcel)

            ResultWrapper.Success(savedParcel)
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            // Remaining data layer failures become Error, and every other throwable in the try
            // becomes Exception.
            ResultWrapper.Error(e)
        } catch (e: Throwable) {
            ResultWrapper.Exception(e)
        }
    }
}
