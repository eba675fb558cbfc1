/*
 * Holds one search result and builds its display name once, adding the formatted price in
 * parentheses only when price is non-null.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search

import com.fenratro.mobile.shared.util.formatCurrency

data class ReturnedProductResultUiModel(
    val productId: String,
    val name: String,
    val price: Double?,
    val currency: String,
    val primaryColor: String?
) {

    val displayName: String = if(price != null) "$name (${formatCurrency(currency, price)})" else name
}
