/*
 * Serializable socket event whose body is a MemberMedia; from defaults to null when the payload
 * omits it.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class MemberMediaEvent(
    val _embedded: Embedded?,
    override val body: MemberMedia,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String,
): SocketEvent
