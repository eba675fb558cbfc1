/*
 * Converts task items both ways between the API DTO and the core model, with the two methods
 * mirroring each other. The DTO's _id maps to mongoId and back. The damaged block is rebuilt field
 * by field in the target type. The other fields are passed across unchanged, except that
 * dimensions is put into a new HashMap when reading a DTO.
 */
package com.fenratro.core.mappers.sfs.gettasks

import com.fenratro.api.models.sfs.gettasks.SfsTaskItemDamagedDto
import com.fenratro.api.models.sfs.gettasks.SfsTaskItemDto
import com.fenratro.core.model.sfs.SfsGetTaskItem
import com.fenratro.core.model.sfs.SfsTaskItemDamaged

internal object SfsGetTaskItemResponseMapper {
    /**
     * Dimensions go through the HashMap copy constructor, so later changes to the DTO's map do not
     * reach the model. A null damaged block or null dimensions stays null.
     */
    fun toGetTaskItem(dto: SfsTaskItemDto): SfsGetTaskItem =
        SfsGetTaskItem(
            mongoId = dto._id,
            id = dto.id,
            name = dto.name,
            type = dto.type,
            barcode = dto.barcode,
            quantity = dto.quantity,
            status = dto.status,
            damaged = dto.damaged?.let {
                SfsTaskItemDamaged(
                    confirmed = it.confirmed,
                    pictures = it.pictures,
                    picturesInfo = it.picturesInfo
                )
            },
            barcodeEncoding = dto.barcodeEncoding,
            dimensions = dto.dimensions?.let(::HashMap),
            labels = dto.labels,
            skills = dto.skills,
            lastOfflineUpdatedAt = dto.lastOfflineUpdatedAt
        )

    /**
     * Reverse of toGetTaskItem: the model's mongoId becomes the DTO's _id, and a null damaged
     * block stays null.
     */
    fun toTaskItemDto(item: SfsGetTaskItem): SfsTaskItemDto =
        SfsTaskItemDto(
            id = item.id,
            _id = item.mongoId,
            name = item.name,
            type = item.type,
            barcode = item.barcode,
            quantity = item.quantity,
            status = item.status,
            damaged = item.damaged?.let {
                SfsTaskItemDamagedDto(
                    confirmed = it.confirmed,
                    pictures = it.pictures,
                    picturesInfo = it.picturesInfo
                )
            },
            barcodeEncoding = item.barcodeEncoding,
            dimensions = item.dimensions,
            labels = item.labels,
            skills = item.skills,
            lastOfflineUpdatedAt = item.lastOfflineUpdatedAt
        )

}
