/*
 * Holds three optional strings: id, barcodeRule and groupBarcodeRule.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RoundReference(
    val id: String?,
    val barcodeRule: String?,
    val groupBarcodeRule: String?
)
