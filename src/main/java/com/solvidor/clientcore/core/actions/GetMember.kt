/*
 * Models a member response decoded from JSON; only id and state are required, and the other fields
 * default to null when absent.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.MemberChannel
import com.solvidor.clientcore.core.api.models.MemberState
import com.solvidor.clientcore.core.api.models.MemberTimestamp
import kotlinx.serialization.Serializable

@Serializable
class GetMember(
    val id: String,
    val state: MemberState,
    val _embedded: EmbeddedUser? = null,
    val channel: MemberChannel? = null,
    val timestamp: MemberTimestamp? = null,
) : ApiResponse {
    /**
     * Wraps the nested user object so that it decodes as a GetUser.
     */
    @Serializable
    data class EmbeddedUser(
        val user: GetUser
    )
}
