/*
 * Serializable socket event for an authorization error; its body is always Unit and only type
 * lacks a default.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AuthorizationErrorEvent(
    override val body: Unit = Unit,
    override val id: Int? = null,
    override val cid: String? = null,
    override val from: String?  = null,
    override val type: String
): SocketEvent
