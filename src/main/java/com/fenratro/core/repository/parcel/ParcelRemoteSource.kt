/*
 * Wraps the generated ParcelApi client so callers work with domain Parcel, Dispatch and
 * ReturnedItem values instead of transport DTOs. Each method builds a request DTO from its
 * arguments when the call needs one, awaits a single suspending API call, and turns every returned
 * DTO into a Parcel through ParcelMapper.fromDto. The class keeps no state besides its constructor
 * arguments, so its methods can be called in any order, and nothing here catches exceptions, so
 * API failures reach the caller unchanged.
 */
package com.fenratro.core.repository.parcel

import com.fenratro.api.apis.ParcelApi
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.GroupScanRequestDto
import com.fenratro.api.models.MarkAsDamagedItemRequestDto
import com.fenratro.api.models.NotifyDriverApproachingDto
import com.fenratro.api.models.ParcelItemRequestDto
import com.fenratro.api.models.ParcelItemUpdateDto
import com.fenratro.api.models.ParcelItemsStatusUpdateRequestDto
import com.fenratro.api.models.ParcelItemsStatusUpdateRequestDtoItems
import com.fenratro.api.models.ParcelMetadataUpdateRequestDto
import com.fenratro.api.models.ParcelProgress
import com.fenratro.api.models.ParcelRequestDto
import com.fenratro.api.models.ReturnedItemDto
import com.fenratro.core.api.model.UpdateParcelDeliveryRequest
import com.fenratro.core.mappers.ParcelMapper
import com.fenratro.core.model.Dispatch
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ReturnedItem
import java.time.OffsetDateTime

class ParcelRemoteSource(
    val api: ParcelApi,
    private val mapper: ParcelMapper,
) {

    suspend fun update(
        parcel: Parcel,
        parcelId: String,
    ): Parcel? {
        // The body carries parcel.id while the path uses the separate parcelId argument. Each
        // item's metadata is cast without a check to Map<String, Any>?, and a null map stays null.
        val request = ParcelRequestDto(
            id = parcel.id,
            items = parcel.items.map {
                ParcelItemRequestDto(
                    id = it.id,
                    type = it.type,
                    dimensions = it.dimensions,
                    metadata = it.metadata as Map<String, Any>?,
                )
            },
        )

        return api.updateParcel(parcelId, request).let {
            ParcelMapper.fromDto(it)
        }
    }

    suspend fun returnItems(
        parcelId: String,
        items: List<ReturnedItem>,
    ) {
        // Each ReturnedItem is copied field by field; an empty list still makes the call with an
        // empty body.
        val returnedItems = items.map {
            ReturnedItemDto(
                name = it.name,
                barcode = it.barcode,
                description = it.description,
                type = it.type,
            )
        }
        api.returnParcelItems(parcelId, returnedItems)
    }

    suspend fun getParcelById(id: String): Parcel {
        return api.getParcel(id).let { ParcelMapper.fromDto(it) }
    }

    suspend fun assignItemToTask(id: String, name: String, taskId: String): Parcel {
        // The third argument is the literal true for every call. The reply is mapped as a whole
        // Parcel, not as a single item.
        val itemDto = api.createParcelItem(id, name, true, taskId)
        return ParcelMapper.fromDto(itemDto)
    }

    suspend fun deleteItem(id: String, itemId: String): Parcel {
        return api.deleteParcelItem(id, itemId)
            .let { ParcelMapper.fromDto(it) }
    }

    suspend fun updateParcelStatus(
        id: String,
        getParcelId: String,
        statusText: DeliveryStatus,
        quantity: Int?,
    ): Parcel {
        // A null quantity is wrapped into ParcelItemUpdateDto as is, so the request is still sent.
        return api.updateParcelItem(id, getParcelId, statusText, ParcelItemUpdateDto(quantity))
            .let { ParcelMapper.fromDto(it) }
    }

    suspend fun markAsDamaged(id: String, itemId: String, text: String): Parcel {
        return api.markItemDamaged(id, itemId, MarkAsDamagedItemRequestDto(text))
            .let { ParcelMapper.fromDto(it) }
    }

    suspend fun unmarkAsDamaged(id: String, getParcelId: String): Parcel {
        // The undodamaged flag is always true here, since this method only exists to reverse
        // markAsDamaged.
        return api.undoDamagedItem(
            id,
            getParcelId,
            undodamaged = true,
        ).let { ParcelMapper.fromDto(it) }
    }

    suspend fun notifyDriverApproaching(id: String, distance: Double) {
        api.notifyDriverApproaching(id, NotifyDriverApproachingDto(distance))
    }

    suspend fun getDispatchedParcels(startIndex: Int, dispatchId: String): List<Parcel> {
        // The page size is fixed at 10 and startIndex goes straight to pageNumber, so callers
        // advance it by pages rather than by items. The dispatch id is sent as the scanned filter.
        return api.getParcels(
            pageSize = 10,
            pageNumber = startIndex,
            scanned = dispatchId,
        ).map { ParcelMapper.fromDto(it) }
    }

    suspend fun getByBarcode(barcode: String): Parcel {
        return api.getParcelByBarcode(barcode).let { ParcelMapper.fromDto(it) }
    }

    suspend fun updateParcelCheckedItems(
        parcelId: String,
        action: ParcelProgress,
        items: Map<String, Int>,
        status: DeliveryStatus,
    ): Parcel {
        // The same action goes both as the path argument and as the body's status. Every entry
        // gets the one status argument, with the map key as item id and the value as processed
        // quantity. For example, {"a" to 2, "b" to 0} sends two items with quantities 2 and 0.
        val result =
            api.updateParcelItemsStatus(
                parcelId,
                action,
                ParcelItemsStatusUpdateRequestDto(
                    id = parcelId,
                    status = action,
                    items = items.entries.map {
                        ParcelItemsStatusUpdateRequestDtoItems(
                            id = it.key,
                            status = status,
                            processedQuantity = it.value,
                        )
                    },
                ),
            )
        return ParcelMapper.fromDto(result)
    }

    suspend fun getParcelsByBarcode(barcode: String): Dispatch {
        return api.getDispatchByBarcode(barcode)
            .let {
                // Only the tasks of the returned dispatch are kept; each is mapped and the list is
                // wrapped in a new Dispatch.
                it.tasks.map { parcel -> ParcelMapper.fromDto(parcel) }
            }
            .let { Dispatch(it) }
    }

    suspend fun getTasks(
        driverId: String,
        dateFrom: OffsetDateTime,
        dateTo: OffsetDateTime,
        locationId: String,
        status: String?,
        orderBy: String?,
    ): List<Parcel> {
        // 100 is the first positional argument. The status argument feeds identifiers and orderBy
        // feeds full, while the status and progress filters are fixed lists built from
        // DeliveryStatus values.
        return api.getParcels(
            100,
            platformId = driverId,
            collectionStart = dateFrom,
            collectionEnd = dateTo,
            collectionPoint = locationId,
            identifiers = status,
            full = orderBy,
            status = listOf(DeliveryStatus.READY_TO_COLLECT),
            progress = listOf(
                DeliveryStatus.READY_TO_COLLECT,
                DeliveryStatus.PARTIAL_READY_TO_COLLECT,
            ),
        ).map { ParcelMapper.fromDto(it) }
    }

    suspend fun updateParcelDeliveryStatus(updateParcelDeliveryRequest: UpdateParcelDeliveryRequest): Parcel {
        // All three request fields are passed through without changes or checks.
        val result = api.updateParcelStatus(
            updateParcelDeliveryRequest.parcelId,
            updateParcelDeliveryRequest.parcelProgress,
            updateParcelDeliveryRequest.parcelStatusUpdateRequestDto,
        )
        return ParcelMapper.fromDto(result)
    }

    suspend fun updateParcelMetadata(
        parcelId: String,
        metadata: Map<String, Any?>?,
    ): Parcel {
        // A null metadata map is passed through into the DTO as null.
        val result = api.updateParcelMetadata(
            parcelId,
            ParcelMetadataUpdateRequestDto(
                metadata,
            ),
        )
        return ParcelMapper.fromDto(result)
    }

    suspend fun updateGroupItemStatuses(
        itemIds: List<String>,
        parcelId: String,
        status: DeliveryStatus,
    ): List<Parcel> {
        // The API answers with a list, and each element is mapped to its own Parcel.
        return api.groupScanParcelItems(
            parcelId,
            status,
            GroupScanRequestDto(
                itemIds = itemIds,
            ),
        )
            .map { ParcelMapper.fromDto(it) }
    }
}
