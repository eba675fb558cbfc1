package com.fenratro.core.api.cookie

import com.squareup.moshi.JsonClass

/**
 * Only name, value, domain and the secure flag are stored. Path, expiry and other flags are dropped.
 */
@JsonClass(generateAdapter = true)
data class FenratroCookie(
    val name: String,
    val value: String,
    val domain: String,
    val secure: Boolean = false,
)
