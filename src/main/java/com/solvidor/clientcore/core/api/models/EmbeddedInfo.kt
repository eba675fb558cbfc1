package com.solvidor.clientcore.core.api.models

/**
 * Embedded information for from objects on conversation events
 *
 * @property memberId Member ID of rtc member
 * @property user User object of rtc member
 */
data class EmbeddedInfo(
    val memberId: String?,
    val user: User,
) : From
