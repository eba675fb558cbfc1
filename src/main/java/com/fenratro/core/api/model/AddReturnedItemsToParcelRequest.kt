/*
 * Request body pairing a parcel id with its returned items; every item field is nullable, so any
 * one may be absent.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddReturnedItemsToParcelRequest(
    val parcelId: String,
    val returnedItems: List<ReturnItemPayload>,
) {
    @JsonClass(generateAdapter = true)
    data class ReturnItemPayload(
        val name: String?,
        val description: String?,
        val barcode: String?,
        val type: String?,
    )
}
