/*
 * Pairs one returned product with its amount input, color and currency for a list row.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog

import com.fenratro.core.model.ReturnedProduct
import com.fenratro.mobile.shared.ValidatorLiveData
import com.fenratro.mobile.shared.util.formatCurrency

data class ReturnedProductInputUiModel(
    val product: ReturnedProduct,
    val input: ValidatorLiveData<String>,
    val primaryColor: String?,
    val lastRefreshWithValidation: Long,
    val currency: String
) {

    /**
     * A null unitPrice leaves the name followed by a space; otherwise the formatted price follows
     * in parentheses.
     */
    val displayName = "${product.name} ${product.unitPrice?.let { "(${formatCurrency(currency, it.toDouble())})" }.orEmpty()}"

}
