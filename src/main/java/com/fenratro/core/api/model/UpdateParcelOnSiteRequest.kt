/*
 * Pairs a parcel id with the on-site update payload to send for it.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonClass
import com.fenratro.api.models.OnSiteUpdateRequestDto

@JsonClass(generateAdapter = true)
data class UpdateParcelOnSiteRequest(
    val parcelId: String,
    val onSiteUpdateRequestDto: OnSiteUpdateRequestDto
) {
    /**
     * Empty, but gives callers a place to attach extension members.
     */
    companion object
}
