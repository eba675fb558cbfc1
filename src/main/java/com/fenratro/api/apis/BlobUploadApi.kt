/*
 * Declares one Retrofit suspend call that requests blob upload details for an id, MIME type, name
 * and upload type, all sent as query parameters.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.BlobUploadResponseDto
import com.fenratro.api.models.BlobUploadType
import retrofit2.http.GET
import retrofit2.http.Query

interface BlobUploadApi {

    @GET("s3")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getBlobUpload(
        @Query(value = "id") id: String,
        @Query(value = "mime") mime: String,
        @Query(value = "name") name: String,
        @Query(value = "type") type: BlobUploadType
    ): BlobUploadResponseDto
}
