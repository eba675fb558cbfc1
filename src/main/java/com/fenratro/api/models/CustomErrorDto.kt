/*
 * Carries an error payload in which every field is optional and defaults to null, so a JSON body
 * that lacks any key still parses. The string form shows only the details list.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomErrorDto(
    @Json(name = "cause")
    val cause: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "httpStatus")
    val httpStatus: Int? = null,
    @Json(name = "context")
    val context: Map<String, Any>? = null,
    @Json(name = "details")
    val details: List<String>? = null,
    @Json(name = "log")
    val log: Boolean? = null,
    @Json(name = "logLevel")
    val logLevel: String? = null,
    @Json(name = "timestamp")
    val timestamp: Long? = null,
    @Json(name = "displayMessage")
    val displayMessage: Boolean? = null,
    @Json(name = "internalDetails")
    val internalDetails: Map<String, Any>? = null,
    @Json(name = "allowReplay")
    val allowReplay: Boolean? = null
) {
    /**
     * Prints only the details: ["timeout","retry"] gives [timeout, retry], and a null list gives
     * null.
     */
    override fun toString(): String = details.toString()
}
