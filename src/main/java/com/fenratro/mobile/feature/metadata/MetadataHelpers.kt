/*
 * Builds the metadata object that ConvertParcelToJsonUseCase serializes.
 */
package com.fenratro.mobile.feature.metadata

import com.fenratro.api.models.EmptyMetadata
import com.fenratro.api.models.ParcelDto
import com.fenratro.api.models.ParcelItemDto
import com.fenratro.api.models.RoundDto
import com.fenratro.api.models.ServiceDto

fun buildMetadataMap(
    round: RoundDto? = null,
    parcel: ParcelDto? = null,
    item: ParcelItemDto? = null,
    service: ServiceDto? = null
): MutableMap<String, Any> {
    // All four keys are always present: a null argument becomes a new EmptyMetadata, and the
    // parcel is stored under "task". Each call returns a new mutable map.
    return mutableMapOf(
        "round" to (round ?: EmptyMetadata()),
        "task" to (parcel ?: EmptyMetadata()),
        "item" to (item ?: EmptyMetadata()),
        "service" to (service ?: EmptyMetadata())
    )
}
