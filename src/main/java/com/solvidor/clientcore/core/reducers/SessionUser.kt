/*
 * Holds a session user's id and name, which SessionState fills from SessionSuccessEvent.
 */
package com.solvidor.clientcore.core.reducers

data class SessionUser(
    var id: String,
    var name: String
)
