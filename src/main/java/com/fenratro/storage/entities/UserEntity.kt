package com.fenratro.storage.entities

import com.fenratro.api.models.Language

/**
 * ratingTotal and ratingCount are kept separately, so any average must handle a ratingCount of
 * zero.
 */
data class UserEntity(
    val id: String,
    val firstName: String,
    val lastName: String,
    val language: Language,
    val email: String,
    val picture: String?,
    val ratingTotal: Double,
    val ratingCount: Int,
    val phoneNumber: String?,
    val userRoleId: String,
    val platformId: String,
    val timesheetEntity: TimesheetEntity?,
    val collectionPoint: String?,
    val unavailable: Boolean,
    val client: String?
)
