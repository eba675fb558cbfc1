/*
 * Serializable media settings for an invited user; audio_settings is nullable but has no default.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class InvitedUserMedia(val audio_settings: UserAudio?)
