/*
 * Represents session state as one of three cases. Only Active requires id, user and apiKey, while
 * Inactive and None default them to null.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.core.reducers.SessionUser

sealed class SessionStatus {
    abstract val id: String?
    abstract val user: SessionUser?
    abstract val reason: SessionErrorReason?
    abstract val apiKey: String?

    data class Active(
        override val id: String,
        override val user: SessionUser,
        override val reason: SessionErrorReason? = null,
        override val apiKey: String,
    ) : SessionStatus()

    /**
     * Every field is optional here, so an Inactive value may still carry a reason, id or apiKey.
     */
    data class Inactive(
        override val id: String? = null,
        override val user: SessionUser? = null,
        override val reason: SessionErrorReason? = null,
        override val apiKey: String? = null
    ) : SessionStatus()

    /**
     * Singleton whose four fields are all fixed to null.
     */
    object None : SessionStatus() {
        override val reason: SessionErrorReason? = null
        override val apiKey: String? = null
        override val id: String? = null
        override val user: SessionUser? = null
    }
}
