package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenratro.api.infrastructure.SerializeNulls

/**
 * @param metadata Parcel custom metadata
 */


@JsonClass(generateAdapter = true)
data class ParcelMetadataUpdateRequestDto(

    /* Parcel custom metadata */
    @SerializeNulls @Json(name = "metadata")
    val metadata: kotlin.collections.Map<kotlin.String, kotlin.Any?>? = null

)
