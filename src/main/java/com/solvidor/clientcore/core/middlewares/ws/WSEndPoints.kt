/*
 * Session socket endpoints, each returning a fixed event name from type(); version does not affect
 * that name.
 */
package com.solvidor.clientcore.core.middlewares.ws

internal sealed class WSEndPoints {
  data class Logout(val version: String = "") : WSEndPoints() {
    override fun type(): String = "session:logout"
  }

  data class UpdateToken(val version: String = "") : WSEndPoints() {
    override fun type(): String = "session:update-token"
  }

  abstract fun type(): String
}
