/*
 * Converts an API AssetDto into the core Asset model by copying its id, name, price and amount.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.AssetDto
import com.fenratro.core.model.Asset

object AssetMapper {

    fun toAsset(dto: AssetDto): Asset {
        return Asset(
            assetId = dto.assetId,
            name = dto.name,
            price = dto.price,
            amount = dto.amount
        )
    }
}
