/*
 * Declares a Retrofit PUT whose target is passed on each call through @Url instead of a fixed
 * path, so the caller must supply the full address.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Url

// Uploads directly to the given URL with the supplied headers.
interface BlobUploadService {

    @PUT
    @ParsedError(ApiErrorResponse::class)
    suspend fun uploadBlob(
        @HeaderMap headers: Map<String, String>,
        @Url url: String,
        @Body file: RequestBody
    )
}
