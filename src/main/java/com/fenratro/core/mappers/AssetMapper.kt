package com.fenratro.core.mappers

import com.fenratro.api.models.AssetDto
import com.fenratro.core.model.Asset

object AssetMapper {

    fun toAsset(dto: AssetDto): Asset {
        // The DTO's amount field becomes the model's quantity.
        return Asset(
            id = dto.assetId,
            name = dto.name,
            price = dto.price,
            quantity = dto.amount
        )
    }
}
