/*
 * Holds one task item for Moshi to parse with a generated adapter. The non-null fields _id, id,
 * quantity and status are required, and damaged nests an SfsTaskItemDamagedDto.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsTaskItemDto(
        val _id: String,
        val id: String,
        val name: String?,
        val type: String?,
        val barcode: String?,
        val quantity: Int,
        val status: String,
        val damaged: SfsTaskItemDamagedDto?,
        val barcodeEncoding: String?,
        val dimensions: Map<String, String>?,
        val labels: List<String>?,
        val skills: List<String>?,
        val lastOfflineUpdatedAt: String?
)
