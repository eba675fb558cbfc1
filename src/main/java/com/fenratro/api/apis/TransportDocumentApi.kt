/*
 * Retrofit interface for a round's transport documents, with three calls all keyed by the roundId
 * path segment: readiness, a generation request and the document list.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.GenerateTransportDocumentsRequestDto
import com.fenratro.api.models.RoundTransportDocumentReadinessDto
import com.fenratro.api.models.TransportDocumentGenerationAcceptedDto
import com.fenratro.api.models.TransportDocumentStreamDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TransportDocumentApi {

    /**
     * This path uses the singular transport-document, while the other two use transport-documents;
     * each must match its server route as written.
     */
    @GET("round/{roundId}/transport-document/readiness")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getTransportDocumentReadiness(
        @Path("roundId") roundId: String
    ): RoundTransportDocumentReadinessDto

    /**
     * The reply decodes as an acceptance DTO, not the documents; the document list comes from
     * getTransportDocuments.
     */
    @POST("round/{roundId}/transport-documents/generate")
    @ParsedError(ApiErrorResponse::class)
    suspend fun generateTransportDocuments(
        @Path("roundId") roundId: String,
        @Body request: GenerateTransportDocumentsRequestDto
    ): TransportDocumentGenerationAcceptedDto

    @GET("round/{roundId}/transport-documents")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getTransportDocuments(
        @Path("roundId") roundId: String
    ): List<TransportDocumentStreamDto>
}
