/*
 * Payment kinds whose JSON name and toString both equal the value string.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class PaymentType(val value: String) {
    @Json(name = "COD") COD("COD"),
    @Json(name = "CCOD") CCOD("CCOD");

    override fun toString(): String {
        return value
    }
}
