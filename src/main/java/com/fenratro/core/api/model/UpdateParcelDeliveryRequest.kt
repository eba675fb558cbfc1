/*
 * Turns a parcel's delivery outcome into the request sent to update its status. Callers fill an
 * UpdateParcelDeliveryRequestData with domain objects, and create converts each part into API
 * DTOs. It then pairs the resulting ParcelStatusUpdateRequestDto with the parcel id and a progress
 * value. Failure details, success details, signature, location and survey are optional, and each
 * one that is absent becomes a null DTO field. The nested data classes hold no logic, and create
 * reads only its arguments, so one data object can be converted any number of times.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonClass
import com.fenratro.api.models.AssetDto
import com.fenratro.api.models.ContactlessDeliveryConfirmationSkipReason
import com.fenratro.api.models.CurrentCoordinatesDto
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.FailedReasonDataDto
import com.fenratro.api.models.ParcelProgress
import com.fenratro.api.models.ParcelStatusUpdateRequestDto
import com.fenratro.api.models.ParcelStatusUpdateRequestDtoAssets
import com.fenratro.api.models.ParcelStatusUpdateRequiredInfo
import com.fenratro.api.models.ParcelStatusUpdateRequiredInfoContactless
import com.fenratro.api.models.ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey
import com.fenratro.api.models.ParcelStatusUpdateRequiredInfoSignature
import com.fenratro.api.models.ServiceStatus
import com.fenratro.api.models.ServiceType
import com.fenratro.api.models.UpdatedItemDto
import com.fenratro.api.models.UpdatedProductDto
import com.fenratro.api.models.UpdatedReturnedProductDto
import com.fenratro.api.models.UpdatedServiceDto
import com.fenratro.core.mappers.ContactlessMethodMapper
import com.fenratro.core.model.Asset
import com.fenratro.core.model.ContactlessMethod
import com.fenratro.core.model.DeliveryQualitySurveyExecution
import com.fenratro.core.model.FailedReason
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.PositionInfo
import com.fenratro.core.model.Product
import com.fenratro.core.model.ProductInput
import com.fenratro.core.model.ReturnedProduct
import com.fenratro.core.model.TaskSignature
import java.time.OffsetDateTime

/**
 * Built only through create. Moshi generates its JSON adapter, so the three properties are the
 * serialized shape.
 */
@JsonClass(generateAdapter = true)
data class UpdateParcelDeliveryRequest(
    val parcelId: String,
    val parcelProgress: ParcelProgress,
    val parcelStatusUpdateRequestDto: ParcelStatusUpdateRequestDto
) {

    /**
     * Input bundle for create. Nothing checks that only one of failedReasonData and
     * parcelSuccessfulData is set; if both are given, both are converted into the same request.
     */
    data class UpdateParcelDeliveryRequestData(
        val parcel: Parcel,
        val failedReasonData: ParcelFailedData? = null,
        val parcelSuccessfulData: ParcelSuccessfulData? = null,
        val metadata: Map<*, *>?,
        val itemsData: List<ItemData>,
        val locationInfo: PositionInfo?,
        val servicesData: List<ServiceData>,
        val deliveryQualitySurvey: DeliveryQualitySurveyExecution?,
        val signature: TaskSignature?
    )

    /**
     * The failure DTO depends on failedReason alone. When it is null, customFailedReason and
     * failedProofImage are dropped even if they hold values.
     */
    data class ParcelFailedData(
        val failedReason: FailedReason?,
        val customFailedReason: String?,
        val failedProofImage: String?
    )

    /**
     * proofPhoto, comment, customerConcerns and collectedAmount are copied straight into the
     * request. The asset lists pass through the empty-assets check in create.
     */
    data class ParcelSuccessfulData(
        val deliveryAssetsData: List<AssetData>,
        val returnAssetsData: List<AssetData>,
        val returnedProductData: List<ReturnedProductData>,
        val rejectedProductData: List<RejectedProductData>,
        val proofPhoto: String?,
        val comment: String?,
        val contactlessCompletionData: ContactlessCompletionData?,
        val customerConcerns: Map<*, *>?,
        val collectedAmount: Double?
    )

    /**
     * The sent amount and reason id come from productInput, while the remaining product fields
     * come from product.
     */
    data class RejectedProductData(
        val product: Product,
        val productInput: ProductInput
    )

    data class ReturnedProductData(
        val product: ReturnedProduct,
        val amount: Int
    )

    data class AssetData(
        val asset: Asset,
        val amount: Int
    )

    /**
     * The star-projected metadata map is cast to Map<String, Any>? during mapping. That cast is
     * unchecked, so key and value types are not verified at that point.
     */
    data class ItemData(
        val itemId: String,
        val itemStatus: DeliveryStatus,
        val metadata: Map<*, *>?,
        val processedQuantity: Int?
    )

    data class ServiceData(
        val serviceId: String,
        val status: ServiceStatus,
        val metadata: Map<*, *>?
    )

    /**
     * Unlike the other nested classes, this one has its own generated Moshi adapter. Its method is
     * converted to the API type through ContactlessMethodMapper.
     */
    @JsonClass(generateAdapter = true)
    data class ContactlessCompletionData(
        val forced: Boolean,
        val reason: ContactlessDeliveryConfirmationSkipReason?,
        val method: ContactlessMethod?
    )

    companion object {
        // skipReadyToCollect only affects the progress value; every DTO is built the same way
        // regardless of it.
        fun create(
            data: UpdateParcelDeliveryRequestData,
            time: OffsetDateTime,
            skipReadyToCollect: Boolean
        ): UpdateParcelDeliveryRequest {
            val failedReason = data.failedReasonData
            val parcelSuccessfulData = data.parcelSuccessfulData
            val deliveryQualitySurveyExecution = data.deliveryQualitySurvey
            val taskSignature = data.signature

            // Example: a reason with id "custom" and customFailedReason "gate locked" gives
            // reasonId null, with the text sent in custom. Any other id is passed through
            // unchanged.
            val failData: FailedReasonDataDto? = failedReason?.failedReason?.let {
                val reasonId = it.id

                FailedReasonDataDto(
                    reason = it.name,
                    // The "custom" reason id is not sent
                    reasonId = if (reasonId == "custom") null else reasonId,
                    custom = failedReason.customFailedReason,
                    externalId = it.externalId,
                    picture = failedReason.failedProofImage
                )
            }

            val signatureInfo = taskSignature?.let {
                ParcelStatusUpdateRequiredInfoSignature(
                    it.fileName,
                    it.signerName,
                    it.fileName
                )
            }

            // Items are always mapped one to one, so an empty itemsData is sent as an empty list
            // rather than null.
            val updatedItems = data.itemsData
                .map {
                    UpdatedItemDto(
                        it.itemId,
                        it.itemStatus,
                        it.metadata as Map<String, Any>?,
                        it.processedQuantity
                    )
                }

            // An empty result here is turned into null when the request is assembled, unlike
            // items.
            val updatedServices = data.servicesData
                .map {
                    UpdatedServiceDto(
                        it.serviceId,
                        it.status,
                        it.metadata as Map<String, Any>?
                    )
                }

            // Built whenever success data exists, even when both asset lists are empty. The
            // assembly step below removes that case.
            val assetUpdate = parcelSuccessfulData?.let {
                ParcelStatusUpdateRequestDtoAssets(
                    deliver = it.deliveryAssetsData.map { data ->
                        AssetDto(
                            data.asset.assetId,
                            data.asset.name,
                            data.asset.price,
                            data.amount
                        )
                    },
                    `return` = it.returnAssetsData.map { data ->
                        AssetDto(
                            data.asset.assetId,
                            data.asset.name,
                            data.asset.price,
                            data.amount
                        )
                    }
                )
            }

            // Null when there is no success data. It is an empty list when success data has no
            // returned products, and an empty list is still sent.
            val updatedReturnedProducts = parcelSuccessfulData?.returnedProductData
                ?.map {
                    UpdatedReturnedProductDto(
                        it.product.productId,
                        it.product.name,
                        it.amount,
                        it.product.barcode,
                        it.product.unitPrice,
                        it.product.type,
                        it.product.description

                    )
                }

            // reasonId is null when the product input carries no reason. The amount comes from the
            // input, while quantity is the product's own.
            val updateProducts = parcelSuccessfulData?.rejectedProductData
                ?.map {
                    UpdatedProductDto(
                        it.product.id,
                        it.product.name,
                        it.productInput.amount,
                        it.product.quantity,
                        it.product.barcode,
                        it.product.productId,
                        it.product.description,
                        it.product.type,
                        it.product.unitPrice,
                        it.product.isSubstitution,
                        it.productInput.reason?.id

                    )
                }

            // Null when there is no location; each field is copied one to one.
            val coordinates = data.locationInfo?.let {
                CurrentCoordinatesDto(
                    accuracy = it.accuracy,
                    heading = it.heading,
                    altitude = it.altitude,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    speed = it.speed
                )
            }

            // Epoch milliseconds as a Double, so an instant 1.5 seconds after the epoch becomes
            // 1500.0. The same value fills both requiredInformation.timestamp and the top-level
            // lastOfflineUpdatedAt.
            val updateTime = time.toInstant().toEpochMilli().toDouble()

            // Failure and success fields share this one object; whichever side is absent leaves
            // its fields null.
            val info = ParcelStatusUpdateRequiredInfo(
                timestamp = updateTime,
                failed = failData,
                metadata = data.metadata as Map<String, Any>?,
                photo = parcelSuccessfulData?.proofPhoto,
                comment = parcelSuccessfulData?.comment,
                signature = signatureInfo,
                customerConcerns = parcelSuccessfulData?.customerConcerns as Map<String, String>?,
                coords = coordinates,
                contactless = parcelSuccessfulData?.contactlessCompletionData?.let {
                    ParcelStatusUpdateRequiredInfoContactless(
                        it.forced,
                        it.reason,
                        it.method?.let { method ->
                            ContactlessMethodMapper
                                .toContactlessMethodDto(method)
                        }
                    )
                },
                deliveryQualitySurvey =
                deliveryQualitySurveyExecution?.let {
                    // The survey carries its own position and timestamp, converted separately from
                    // the task location and update time above.
                    val position = it.position?.let { position ->
                        CurrentCoordinatesDto(
                            accuracy = position.accuracy,
                            heading = position.heading,
                            altitude = position.altitude,
                            latitude = position.latitude,
                            longitude = position.longitude,
                            speed = position.speed
                        )
                    }

                    ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey(
                        skipped = it.skipped,
                        timestamp = it.timestamp,
                        coords = position,
                        answers = it.answers
                    )
                }
            )

            // Example: deliver empty and return empty gives assets null; deliver with one entry
            // and return empty keeps the object. Null assets, when there is no success data, stay
            // null.
            val request = ParcelStatusUpdateRequestDto(
                requiredInformation = info,
                lastOfflineUpdatedAt = updateTime,
                items = updatedItems,
                services = updatedServices.takeIf { it.isNotEmpty() },
                collectedAmount = parcelSuccessfulData?.collectedAmount,
                assets = assetUpdate,
                products = updateProducts,
                returnedProducts = updatedReturnedProducts
            ).let {
                // Assets are left out when there is nothing to deliver or return
                it.copy(
                    assets = it.assets.takeUnless { assets ->
                        assets?.deliver.isNullOrEmpty() &&
                            assets?.`return`.isNullOrEmpty()
                    }
                )
            }

            val parcel = data.parcel

            // Example: skipReadyToCollect false, collect.activated true and serviceType DELIVERY
            // give READY_TO_COLLECT. Setting the flag to true, or any other service type, gives
            // COMPLETED. The choice does not look at whether failure data was supplied.
            val progress = if (skipReadyToCollect.not() &&
                parcel.collect.activated &&
                parcel.serviceType == ServiceType.DELIVERY
            ) {
                ParcelProgress.READY_TO_COLLECT
            } else {
                ParcelProgress.COMPLETED
            }

            // The id comes from data.parcel, so the same parcel object decides both the target and
            // the progress.
            return UpdateParcelDeliveryRequest(
                parcelId = parcel.id,
                parcelProgress = progress,
                parcelStatusUpdateRequestDto = request
            )
        }
    }
}
