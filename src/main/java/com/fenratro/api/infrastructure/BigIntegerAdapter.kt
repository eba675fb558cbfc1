/*
 * Maps BigInteger to and from base-ten JSON strings, and a non-numeric string makes the
 * constructor throw NumberFormatException.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

class BigIntegerAdapter {
    @FromJson
    fun fromJson(value: String): BigInteger {
        return BigInteger(value)
    }

    @ToJson
    fun toJson(value: BigInteger): String {
        return value.toString()
    }
}
