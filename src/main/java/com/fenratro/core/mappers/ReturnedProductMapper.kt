/*
 * Copies each field of a returned product DTO one-to-one into the core ReturnedProduct model, with
 * no renaming, defaults or conversion.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.ReturnedProductDto
import com.fenratro.core.model.ReturnedProduct

object ReturnedProductMapper {

    fun toReturnedProduct(dto: ReturnedProductDto) =
        ReturnedProduct(
            productId   = dto.productId,
            name        = dto.name,
            barcode     = dto.barcode,
            description = dto.description,
            unitPrice   = dto.unitPrice,
            type        = dto.type,
            groupId     = dto.groupId,
            quantity    = dto.quantity,
        )
}
