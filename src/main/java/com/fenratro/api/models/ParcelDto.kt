/*
 * Holds one parcel record as it travels as JSON, converted both ways by a Moshi adapter generated
 * at build time. The first twelve properties, from id to platform, have no default and are
 * non-null, so every payload must carry them. All later properties default to null and may be left
 * out. Grouped data such as contact, location, progress and time windows sits in nested DTO types
 * that Moshi maps by the same rules.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParcelDto(
    @Json(name = "_id")
    val id: String,
    @Json(name = "status")
    val status: DeliveryStatus,
    @Json(name = "type")
    val type: ServiceType,
    @Json(name = "progress")
    val progress: ParcelProgress,
    @Json(name = "items")
    val items: List<ParcelItemDto>,
    @Json(name = "taskId")
    val taskId: String,
    @Json(name = "contact")
    val contact: ContactDto,
    @Json(name = "client")
    val client: String,
    @Json(name = "location")
    val location: LocationDto,
    @Json(name = "notificationSettings")
    val notificationSettings: ParcelDtoNotificationSettings,
    @Json(name = "products")
    val products: List<ProductDto>,
    @Json(name = "platform")
    val platform: String,
    @Json(name = "roundName")
    val roundName: String? = null,
    @Json(name = "paymentType")
    val paymentType: PaymentType? = null,
    @Json(name = "price")
    val price: Double? = null,
    @Json(name = "source")
    val source: LocationDto? = null,
    @Json(name = "instructions")
    val instructions: String? = null,
    @Json(name = "category")
    val category: String? = null,
    @Json(name = "dimensions")
    val dimensions: Map<String, Double>? = null,
    @Json(name = "notifications")
    val notifications: List<SentNotificationDto>? = null,
    @Json(name = "metadata")
    val metadata: Map<String, Any>? = null,
    @Json(name = "services")
    val services: List<ServiceDto>? = null,
    @Json(name = "endpoint")
    val endpoint: String? = null,
    @Json(name = "contactless")
    val contactless: ParcelDtoContactless? = null,
    @Json(name = "recipientIdentificationPin")
    val recipientIdentificationPin: String? = null,
    @Json(name = "recipientIdentification")
    val recipientIdentification: RecipientIdentificationResultDto? = null,
    @Json(name = "collect")
    val collect: CollectDto? = null,
    @Json(name = "assets")
    val assets: ParcelDtoAssets? = null,
    @Json(name = "returnedProducts")
    val returnedProducts: List<ReturnedProductDto>? = null,
    @Json(name = "categoriesDetails")
    val categoriesDetails: List<ServiceTypeCategoryDto>? = null,
    @Json(name = "timeWindow")
    val timeWindow: TimeWindowDto? = null,
    @Json(name = "estimatedTimeWindow")
    val estimatedTimeWindow: TimeWindowDto? = null,
    @Json(name = "hasDependency")
    val hasDependency: String? = null,
    @Json(name = "dependency")
    val dependency: String? = null,
    @Json(name = "initialSequence")
    val initialSequence: Int? = null,
    @Json(name = "requires")
    val requires: ParcelDtoRequires? = null,
    @Json(name = "driver")
    val driver: DriverDto? = null,
    @Json(name = "sequence")
    val sequence: Int? = null,
    @Json(name = "by")
    val by: String? = null,
) {
}
