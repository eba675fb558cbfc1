package com.fenratro.core.api.cookie

import com.squareup.moshi.JsonClass

/**
 * Only name, value and domain are stored. Path, expiry and flags are dropped.
 */
@JsonClass(generateAdapter = true)
data class FenratroCookie(
    val name: String,
    val value: String,
    val domain: String,
)
