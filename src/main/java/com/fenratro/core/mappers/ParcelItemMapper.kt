/*
 * Converts a core ParcelItem into the ParcelItemDto sent to the API. Most fields are copied
 * directly, while nested DTOs are built for the damage info, the log entries and the creator.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.CreatedByDto
import com.fenratro.api.models.DamageInfoDto
import com.fenratro.api.models.DamageInfoImageDto
import com.fenratro.api.models.ParcelItemDto
import com.fenratro.api.models.ParcelItemLogDto
import com.fenratro.core.model.ParcelItem

object ParcelItemMapper {
    /**
     * Each damage picture is wrapped in a DamageInfoImageDto. A null log stays null, and each log
     * entry keeps its to and when values. A creator id becomes a CreatedByDto with "User" as its
     * first argument, or null when the id is absent.
     */
    fun toParcelItemDto(item: ParcelItem) =
        ParcelItemDto(
            id = item.id,
            quantity = item.quantity,
            damaged = DamageInfoDto(
                confirmed = item.damageInfo.confirmed,
                pictures = item.damageInfo.pictures.map { DamageInfoImageDto(it) },
            ),
            type = item.type,
            status = item.status,
            name = item.name,
            barcode = item.barcode,
            processedQuantity = item.processedQuantity,
            dimensions = item.dimensions,
            log = item.log?.map { ParcelItemLogDto(it.to, it.`when`) },
            metadata = item.metadata as Map<String, Any>?,
            group = item.group,
            labels = item.labels,
            reference = item.reference,
            createdBy = item.createdByUserId?.let { CreatedByDto("User", it) }
        )
}
