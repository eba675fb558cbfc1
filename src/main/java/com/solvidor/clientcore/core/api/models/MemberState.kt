/*
 * Serializable state of a conversation member: invited, joined or left.
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class MemberState {
    INVITED,
    JOINED,
    LEFT
}
