/*
 * Converts BigDecimal to and from JSON strings, and toPlainString avoids exponent notation, so
 * 1E+3 is written as 1000.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {
    @FromJson
    fun fromJson(value: String): BigDecimal {
        return BigDecimal(value)
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        return value.toPlainString()
    }
}
