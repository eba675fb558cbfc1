/*
 * Serializes an optional parcel as metadata JSON: its mapped DTO fills the "task" entry and round,
 * item and service stay EmptyMetadata, while a null parcel leaves all four empty.
 */
package com.fenratro.mobile.feature.metadata

import com.squareup.moshi.Moshi
import com.fenratro.core.mappers.ParcelMapper
import com.fenratro.core.model.Parcel

class ConvertParcelToJsonUseCase(
    private val moshi: Moshi,
    private val parcelMapper: ParcelMapper
) {
    fun convert(parcel: Parcel?): String {
        return moshi.adapter(Map::class.java).toJson(
            buildMetadataMap(
                parcel = parcel?.let(parcelMapper::toDto)
            )
        )
    }
}
