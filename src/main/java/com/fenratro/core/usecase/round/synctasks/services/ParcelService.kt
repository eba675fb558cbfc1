package com.fenratro.core.usecase.round.synctasks.services

import com.fenratro.core.api.model.AddReturnedItemsToParcelRequest
import com.fenratro.core.api.model.UpdateParcelDeliveryRequest
import com.fenratro.core.api.model.UpdateParcelMetadataRequest
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ReturnedItem
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.mobile.logging.services.LogService

class ParcelService(
    private val parcelRemoteSource: ParcelRemoteSource,
    private val parcelLocalSource: ParcelLocalSource,
    private val logService: LogService
) {

    suspend fun addReturnedItems(payload: AddReturnedItemsToParcelRequest) {
        parcelRemoteSource.returnItems(
            payload.parcelId,
            payload.returnedItems.map {
                // Each item's type becomes the reason; items are sent in request order.
                ReturnedItem(
                    name = it.name,
                    barcode = it.barcode,
                    description = it.description,
                    reason = it.type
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

        // Local copy is replaced with the server's parcel, and only after the remote call returns
        // without throwing.
        parcelLocalSource.update(updatedParcel)
    }

    suspend fun updateParcelDeliveryStatus(request: UpdateParcelDeliveryRequest) {
        logService.logDebug(TAG, "updateParcelDeliveryStatus")

        // Timestamp is reset to the send time on every call, so a retried request carries a new
        // one; the caller's request object is left unchanged.
        val updatedPayload = request.copy(
            parcelStatusUpdateRequestDto = request.parcelStatusUpdateRequestDto.copy(
                timestamp = System.currentTimeMillis()
            )
        )
        val updatedParcel = parcelRemoteSource
            .updateParcelDeliveryStatus(updatedPayload)

        parcelLocalSource.update(updatedParcel)
    }

    companion object {
        private const val TAG = "ParcelService"
    }
}
