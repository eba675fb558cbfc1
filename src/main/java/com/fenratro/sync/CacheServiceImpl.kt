/*
 * Keeps an ExpirableCache of parcel updates and turns a delivery-update request into that shape:
 * parcel progress plus one id and status pair per item.
 */
package com.fenratro.sync

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.ParcelProgress
import com.fenratro.core.api.model.UpdateParcelDeliveryRequest
import java.util.ArrayList

class CacheServiceImpl : CacheService {
    val cache: ExpirableCache<ParcelUpdate> = ExpirableCache()

    data class ParcelUpdate(val progress: ParcelProgress, val items: ArrayList<ParcelItemUpdate>)
    data class ParcelItemUpdate(val id: String, val status: DeliveryStatus)

    companion object {
        // Builds a new ArrayList of the items, so an empty request list gives an empty update.
        fun toParcelUpdate(request: UpdateParcelDeliveryRequest): ParcelUpdate {
            return ParcelUpdate(
                progress = request.parcelProgress,
                items = ArrayList(request.parcelStatusUpdateRequestDto.items.map { ParcelItemUpdate(id = it.id, status = it.status) })
            )
        }
    }
}
