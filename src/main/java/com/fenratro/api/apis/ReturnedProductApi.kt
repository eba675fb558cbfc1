/*
 * Retrofit interface for the returned-product catalog: a search and a group lookup, each returning
 * a list of products and each scoped by a taskId query value.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.ReturnedProductDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ReturnedProductApi {
    /**
     * All three parameters are non-null, so every search sends taskId, search and barcode
     * together.
     */
    @GET("returned-product-catalog")
    @ParsedError(ApiErrorResponse::class)
    suspend fun searchReturnedProducts(
        @Query("taskId") taskId: String,
        @Query("search") searchString: String,
        @Query("barcode") barcode: String
    ): List<ReturnedProductDto>

    @GET("returned-product-catalog/groups/{group_id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getReturnedProductGroup(
        @Path("group_id") groupId: String,
        @Query("taskId") taskId: String
    ): List<ReturnedProductDto>
}
