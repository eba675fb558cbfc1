/*
 * Immutable row model that precomputes the text and flags an asset row binds to, from one asset, a
 * currency code and an entered amount.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets

import com.fenratro.core.model.Asset
import com.fenratro.mobile.shared.util.formatCurrency

data class AssetUiModel(
    val asset: Asset,
    val currency: String,
    val inputValue: Int,
) {
    val label: String = run {
        val price =
            kotlin.run { formatCurrency(currencyCode = currency, amount = asset.price) }
        // For example, a name "Crate" with price text P gives "Crate  (P)", with two spaces before
        // the parenthesis.
        val nameWithPrice = "${asset.name}" + "  " + "($price)"
        nameWithPrice
    }
    val inputText: String = inputValue.toString()
    val isPositive: Boolean = inputValue > 0
    /**
     * An amount of exactly 99999 gives false.
     */
    val isBelowLimit: Boolean = inputValue < INPUT_LIMIT

    private companion object {
        private const val INPUT_LIMIT = 99999
    }
}
