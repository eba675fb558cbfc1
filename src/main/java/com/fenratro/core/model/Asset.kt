/*
 * Holds a priced asset with an optional amount. withAmount builds a new Asset that keeps the id,
 * name and price but swaps the amount.
 */
package com.fenratro.core.model

data class Asset(
    val assetId: String,
    val name: String,
    val price: Double,
    val amount: Int?
) {
    companion object {
        fun withAmount(asset: Asset, newAmount: Int?): Asset {
            return Asset(
                assetId = asset.assetId,
                name = asset.name,
                price = asset.price,
                amount = newAmount
            )
        }
    }
}
