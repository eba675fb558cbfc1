/*
 * Retrofit interface for the parcel and task endpoints: Retrofit builds the implementation, and
 * each suspend method sends one request and returns the decoded body, or Unit where no type is
 * declared. Parcels are addressed as tasks, so the parcelId arguments fill the task path segments.
 * Several methods share one route, POST task/{id} or POST task/{id}/item/{item}, and differ only
 * in body and query. Every method carries @ParsedError(ApiErrorResponse::class), which names the
 * model the error-parsing library uses for failure bodies. Each {placeholder} must match its @Path
 * name exactly, or Retrofit rejects the method when it parses it.
 */
package com.fenratro.api.apis

import com.halcyonmobile.errorparsing.ParsedError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.CallRequestBodyDto
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.DispatchDto
import com.fenratro.api.models.GroupScanRequestDto
import com.fenratro.api.models.MarkAsDamagedItemRequestDto
import com.fenratro.api.models.NotifyDriverApproachingDto
import com.fenratro.api.models.OnSiteUpdateRequestDto
import com.fenratro.api.models.ParcelDto
import com.fenratro.api.models.ParcelItemUpdateDto
import com.fenratro.api.models.ParcelItemsStatusUpdateRequestDto
import com.fenratro.api.models.ParcelMetadataUpdateRequestDto
import com.fenratro.api.models.ParcelProgress
import com.fenratro.api.models.ParcelRequestDto
import com.fenratro.api.models.ParcelStatusUpdateRequestDto
import com.fenratro.api.models.RecipientIdentificationDto
import com.fenratro.api.models.ReturnedItemDto
import com.fenratro.api.models.ScanCrateRequestDto
import com.fenratro.api.models.ScanCrateResponseDto
import java.time.OffsetDateTime
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ParcelApi {

    @POST("task/onsite/{parcel_id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun markParcelOnSite(
        @Path("parcel_id") parcelId: String,
        @Body onSiteRequest: OnSiteUpdateRequestDto
    )

    @POST("task/recipient-identification/{parcel_id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun submitRecipientIdentification(
        @Path("parcel_id") parcelId: String,
        @Body recipientIdentificationRequest: RecipientIdentificationDto
    )

    @GET("task/dispatch/{itemBarcode}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getDispatchByBarcode(
        @Path("itemBarcode") itemBarcode: String
    ): DispatchDto

    /**
     * Scans several items in one call, with the status sent as a query value beside the body, and
     * decodes a list of parcels rather than one.
     */
    @POST("task/{task_id}/item")
    @ParsedError(ApiErrorResponse::class)
    suspend fun groupScanParcelItems(
        @Path("task_id") parcelId: String,
        @Query("status") status: DeliveryStatus,
        @Body groupScanRequestDto: GroupScanRequestDto
    ): List<ParcelDto>

    /**
     * Posts to the item route with the fixed segment -1 where an item id would go, and every call
     * sends all three query values.
     */
    @POST("task/{task_id}/item/-1")
    @ParsedError(ApiErrorResponse::class)
    suspend fun createParcelItem(
        @Path("task_id") parcelId: String,
        @Query("barcode") barcode: String,
        @Query("create") create: Boolean,
        @Query("itemType") itemType: String,
    ): ParcelDto

    /**
     * Shares its route with undoDamagedItem and markItemDamaged; only this one sends a status
     * query together with an item update body.
     */
    @POST("task/{task_id}/item/{item_id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun updateParcelItem(
        @Path("task_id") parcelId: String,
        @Path("item_id") parcelItemId: String,
        @Query("status") status: DeliveryStatus,
        @Body updateParcelItemDto: ParcelItemUpdateDto
    ): ParcelDto

    /**
     * Sends no body, only the undodamaged flag as a query value on the item route.
     */
    @POST("task/{taskId}/item/{item_id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun undoDamagedItem(
        @Path("taskId") parcelId: String,
        @Path("item_id") parcelItemId: String,
        @Query("undodamaged") undodamaged: Boolean,
    ): ParcelDto

    /**
     * Unlike the other item calls this uses DELETE, yet it still decodes a ParcelDto from the
     * response.
     */
    @DELETE("task/{task_id}/item/{item_id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun deleteParcelItem(
        @Path("task_id") parcelId: String,
        @Path("item_id") parcelItemId: String
    ): ParcelDto

    /**
     * Same route as updateParcelItem but with no status query, so the damage details travel only
     * in the body.
     */
    @POST("task/{t_id}/item/{item_id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun markItemDamaged(
        @Path("t_id") parcelId: String,
        @Path("item_id") parcelItemId: String,
        @Body markAsDamagedItemRequestDto: MarkAsDamagedItemRequestDto
    ): ParcelDto

    /**
     * The argument named parcelId is sent as the barcode path segment, so callers pass a barcode
     * here.
     */
    @GET("item/{barcode}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getParcelByBarcode(
        @Path("barcode") parcelId: String
    ): ParcelDto

    @GET("task/{id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun getParcel(@Path("id") parcelId: String): ParcelDto

    @GET("task")
    @ParsedError(ApiErrorResponse::class)
    @JvmSuppressWildcards
    suspend fun getParcels(
        @Query("pageSize") pageSize: Int,
        @Query("page") pageNumber: Int? = null,
        @Query("scanned") scanned: String? = null,
        @Query("collectionStart") collectionStart: OffsetDateTime? = null,
        @Query("collectionEnd") collectionEnd: OffsetDateTime? = null,
        @Query("collectionPoint") collectionPoint: String? = null,
        @Query("platform") platformId: String? = null,
        @Query("identifiers") identifiers: String? = null,
        @Query("full") full: String? = null,
        @Query("progress") progress: List<DeliveryStatus>? = null,
        @Query("status") status: List<DeliveryStatus>? = null
    ): List<ParcelDto>

    @POST("task/{parcel_id}/call")
    @ParsedError(ApiErrorResponse::class)
    suspend fun callParcelRecipient(
        @Path("parcel_id") parcelId: String,
        @Body requestBodyDto: CallRequestBodyDto
    )

    @POST("task/{parcel_id}/driver-approaching-notify")
    @ParsedError(ApiErrorResponse::class)
    suspend fun notifyDriverApproaching(
        @Path("parcel_id") parcelId: String,
        @Body notifyDriverApproachingDto: NotifyDriverApproachingDto
    )

    @POST("task/{parcel_id}/returnItems")
    @ParsedError(ApiErrorResponse::class)
    suspend fun returnParcelItems(
        @Path("parcel_id") parcelId: String,
        @Body returnItemRequestBody: List<ReturnedItemDto>
    )

    /**
     * First of four methods that post to task/{id}; the other three differ from it only by body
     * type and, in the two status calls, a ParcelProgress status query.
     */
    @POST("task/{id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun updateParcel(
        @Path("id") parcelId: String,
        @Body updateParcelRequest: ParcelRequestDto
    ): ParcelDto

    @POST("task/{parcel_id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun updateParcelStatus(
        @Path("parcel_id") parcelId: String,
        @Query("status") status: ParcelProgress,
        @Body parcelStatusChangeRequestDto: ParcelStatusUpdateRequestDto
    ): ParcelDto

    /**
     * Has no path id, so the request body carries everything this call sends.
     */
    @POST("task/scan-crate")
    @ParsedError(ApiErrorResponse::class)
    suspend fun scanCrate(
        @Body scanCrateRequestDto: ScanCrateRequestDto
    ): ScanCrateResponseDto

    @POST("task/{parcelId}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun updateParcelItemsStatus(
        @Path("parcelId") parcelId: String,
        @Query("status") status: ParcelProgress,
        @Body statusChangeRequestBodyDto: ParcelItemsStatusUpdateRequestDto
    ): ParcelDto

    @POST("task/{p_id}")
    @ParsedError(ApiErrorResponse::class)
    suspend fun updateParcelMetadata(
        @Path("p_id") parcelId: String,
        @Body metadata: ParcelMetadataUpdateRequestDto
    ): ParcelDto
}
