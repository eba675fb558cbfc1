package com.fenratro.storage.mappers

import com.fenratro.storage.entities.AssetEntity

/**
 * Builds the delivery asset row of one platform; it holds no state.
 */
class AssetMapper {
    fun map(platformId: String, assetId: String, name: String, price: Double): AssetEntity =
        AssetEntity(assetId, name, price, platformId)
}
