/*
 * Updates, in local storage only, the delivery task that depends on the given parcel, setting its
 * progress, status and item statuses from the parcel's pickup state.
 */
package com.fenratro.core.usecase.parcel

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.ParcelProgress
import com.fenratro.api.models.ServiceType
import com.fenratro.core.model.Parcel
import com.fenratro.core.repository.parcel.ParcelLocalSource

class UpdateDependentTaskLocallyUseCase(private val localSource: ParcelLocalSource) {

    suspend operator fun invoke(parcel: Parcel) {
        // The method does nothing when there is no dependency, the dependent parcel isn't stored
        // locally, or that parcel isn't a delivery.
        val dependentParcelId = parcel.hasDependency ?: return
        val dependentParcel = localSource.fetchParcel(dependentParcelId) ?: return
        if (dependentParcel.serviceType != ServiceType.DELIVERY) return

        val progress = ParcelProgress.ONGOING
        // For example, a PARTIAL_PICKED_UP parcel makes the delivery DEPARTED, while any other
        // status resets it to PENDING.
        val deliveryStatus = if (listOf(DeliveryStatus.PICKED_UP, DeliveryStatus.PARTIAL_PICKED_UP).contains(parcel.deliveryStatus))
            DeliveryStatus.DEPARTED
        else
            DeliveryStatus.PENDING

        // Items are matched by barcode. Only matches with PICKED_UP status become DEPARTED, and
        // all other items keep their own status.
        val items = dependentParcel.items.map { item ->
            val status = parcel.items.firstOrNull { it.barcode == item.barcode }?.status
            item.copy(status = if (status == DeliveryStatus.PICKED_UP) DeliveryStatus.DEPARTED else item.status)
        }

        localSource.update(dependentParcel.copy(deliveryStatus = deliveryStatus, progress = progress, items = items))
    }
}
