/*
 * Flattens a core Service into a ParcelServiceEntity owned by the parcel whose id the caller
 * passes.
 */
package com.fenratro.storage.mappers

import com.fenratro.core.model.Service
import com.fenratro.storage.entities.ParcelServiceEntity

object ParcelServiceMapper {

    /**
     * Every service field, metadata included, is copied unchanged. parcelId is the only value not
     * taken from the service.
     */
    fun toEntity(service: Service, parcelId: String) = with(service) {
        ParcelServiceEntity(
            id = id,
            name = name,
            status = status,
            type = type,
            description = description,
            reference = reference,
            itemReference = itemReference,
            duration = duration,
            metadata = metadata,
            parcelId = parcelId,
        )
    }
}
