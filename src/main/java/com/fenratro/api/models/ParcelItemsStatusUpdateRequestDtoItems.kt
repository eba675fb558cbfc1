package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param id Parcel item id
 * @param status Item status
 * @param processedQuantity Processed item quantity
 */


@JsonClass(generateAdapter = true)
data class ParcelItemsStatusUpdateRequestDtoItems(

    /* Parcel item id */
    @Json(name = "_id")
    val id: kotlin.String,

    /* Item status */
    @Json(name = "status")
    val status: DeliveryStatus,

    /* Processed item quantity */
    @Json(name = "processedQuantity")
    val processedQuantity: kotlin.Int? = null

)
