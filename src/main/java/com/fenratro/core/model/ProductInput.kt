/*
 * Pairs an amount with an optional rejection reason, serialized as JSON.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductInput(
    val amount: Double,
    val reason: RejectedReason? = null
)
