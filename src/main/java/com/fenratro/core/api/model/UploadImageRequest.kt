/*
 * Describes an image file to upload for an entity; parcelId can be left out and then defaults to
 * null.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonClass
import com.fenratro.api.models.BlobUploadType

@JsonClass(generateAdapter = true)
data class UploadImageRequest(
    val imageName: String,
    val uploadType: BlobUploadType,
    val imageFilePath: String,
    val associatedEntityId: String,
    val parcelId: String? = null
)
