/*
 * Immutable user record holding profile, rating, role, platform and availability data, with
 * @JvmField fields for Java.
 */
package com.fenratro.storage.entities

import com.fenratro.api.models.Language

/**
 * Only picture, phoneNumber, timesheetEntity, collectionPoint and client may be null, so every
 * other field must be supplied.
 */
data class UserEntity(
    @JvmField val id: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val language: Language,
    @JvmField val email: String,
    @JvmField val picture: String?,
    @JvmField val ratingTotal: Double,
    @JvmField val ratingCount: Int,
    @JvmField val phoneNumber: String?,
    @JvmField val userRoleId: String,
    @JvmField val platformId: String,
    @JvmField val timesheetEntity: TimesheetEntity?,
    @JvmField val collectionPoint: String?,
    @JvmField val unavailable: Boolean,
    @JvmField val client: String?
)
