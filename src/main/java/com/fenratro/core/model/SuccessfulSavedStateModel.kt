/*
 * Snapshot keyed by parcelId holding selected items, asset counts, returned and rejected products,
 * metadata, concerns, file names and position fields.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen generates a JsonAdapter, so non-null fields without defaults must be present in
 * JSON.
 */
@JsonClass(generateAdapter = true)
data class SuccessfulSavedStateModel(
    val parcelId: String,
    val selectedParcelItemsWithQuantity: List<ItemDeliveryInfo>,
    val signatureFileName: String?,
    val parcelMetadata: Map<String, Any?>?,
    val updatedDeliveryAssets: Map<String, Int>,
    val updatedReturnAssets: Map<String, Int>,
    val proofImageFileName: String?,
    val comment: String,
    val updatedReturnedProducts: List<ReturnedProductWithAmount>,
    val updatedRejectedProducts: Map<String, ProductInput>,
    val itemMetadata: Map<String, Map<String, Any?>>?,
    val customerConcerns: Map<String, String>,
    val currentParcelItemIndex: Int?,
    val currentFlowStep: String?,
)
