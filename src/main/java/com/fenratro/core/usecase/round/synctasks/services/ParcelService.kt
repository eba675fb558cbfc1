/*
 * Sends queued parcel actions to the server, and each method takes one decoded request. Metadata
 * and delivery-status updates store the parcel returned by ParcelRemoteSource in
 * ParcelLocalSource, so the local copy follows the server's answer. Returned items, on-site marks,
 * recipient identification and call notices go straight to the remote source or its api, and
 * nothing is stored locally.
 */
package com.fenratro.core.usecase.round.synctasks.services

import com.fenratro.api.models.CallRequestBodyDto
import com.fenratro.core.api.model.AddReturnedItemsToParcelRequest
import com.fenratro.core.api.model.ClientCallRequest
import com.fenratro.core.api.model.RecipientIdentificationRequest
import com.fenratro.core.api.model.UpdateParcelDeliveryRequest
import com.fenratro.core.api.model.UpdateParcelMetadataRequest
import com.fenratro.core.api.model.UpdateParcelOnSiteRequest
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ReturnedItem
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.mobile.logging.services.LogService

class ParcelService(
    val parcelRemoteSource: ParcelRemoteSource,
    private val parcelLocalSource: ParcelLocalSource,
    private val logService: LogService
) {

    suspend fun addReturnedItems(payload: AddReturnedItemsToParcelRequest) {
        // Each request item is copied field by field into a ReturnedItem model before it is sent.
        parcelRemoteSource.returnItems(
            payload.parcelId,
            payload.returnedItems.map {
                // Items are sent in request order.
                ReturnedItem(
                    name = it.name,
                    barcode = it.barcode,
                    description = it.description,
                    type = it.type
                )
            }
        )
    }

    suspend fun updateParcelMetadata(payload: UpdateParcelMetadataRequest) {
        val updatedParcel: Parcel = parcelRemoteSource
            .updateParcelMetadata(
                parcelId = payload.parcelId,
                metadata = payload.metadata
            )

        // This runs only after the remote call returns. If that call throws, the local parcel
        // stays unchanged.
        parcelLocalSource.update(updatedParcel)
    }

    suspend fun updateParcelDeliveryStatus(request: UpdateParcelDeliveryRequest) {
        logService.logDebug(TAG, "updateParcelDeliveryStatus")

        // The request is copied with lastOfflineUpdatedAt set to the current epoch milliseconds as
        // a Double, and the passed request is left as it was. For example, a call at 1700 ms sends
        // 1700.0.
        val updatedPayload = request.copy(
            parcelStatusUpdateRequestDto = request.parcelStatusUpdateRequestDto.copy(
                lastOfflineUpdatedAt = System.currentTimeMillis().toDouble()
            )
        )
        val updatedParcel = parcelRemoteSource
            .updateParcelDeliveryStatus(updatedPayload)

        parcelLocalSource.update(updatedParcel)
    }

    suspend fun updateParcelOnSite(request: UpdateParcelOnSiteRequest) {
        parcelRemoteSource.api.markParcelOnSite(request.parcelId, request.onSiteUpdateRequestDto)
    }

    suspend fun identifyRecipient(request: RecipientIdentificationRequest) {
        parcelRemoteSource.api.submitRecipientIdentification(request.parcelId, request.recipientIdentificationDto)
    }

    suspend fun notifyBackendAboutPhoneCall(request: ClientCallRequest) {
        // Only the request's date goes into the call body. The parcel id is passed as its own
        // argument.
        parcelRemoteSource.api.callParcelRecipient(request.parcelId, CallRequestBodyDto(request.date))
    }

    companion object {
        private const val TAG = "ParcelService"
    }
}
