/*
 * Immutable user profile: identity, contact, language, rating, role and platform, with nullable
 * picture, phone, timesheet, collection point and client.
 */
package com.fenratro.core.model

import com.fenratro.api.models.Language

data class User(
    val id: String,
    val firstName: String,
    val lastName: String,
    val language: Language,
    val email: String,
    val picture: String?,
    val phoneNumber: String?,
    val rating: Rating,
    val role: Role,
    val platform: Platform,
    val timesheet: Timesheet?,
    val collectionPoint: String?,
    val unavailable: Boolean,
    val client: String?
)
