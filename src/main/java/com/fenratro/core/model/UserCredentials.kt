/*
 * Login credentials with all three fields non-null, serialized through Moshi's generated adapter.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCredentials(
    val pin: String,
    val email: String,
    val password: String
)
