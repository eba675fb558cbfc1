/*
 * Pairs a returned product with an integer amount, and both are required.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnedProductWithAmount(
    val returnedProduct: ReturnedProduct,
    val amount: Int,
)
