package com.solvidor.clientcore.core.conversation

/**
 * Transport object used for media session exchange.
 *
 * As media sessions are exchanged, transports are updated to include the local description (`.offer`),
 * and the description orchestrating the media connection (`.answer`).
 *
 * @property localDescription Local description for the transport objects.
 * @property remoteDescription Remote description for the transport objects.
 * @property connected Indicates whether the transport is currently connected.
 */
data class MediaTransport(
  val localDescription: MediaDescription? = null,
  val remoteDescription: MediaDescription? = null,
  val connected: Boolean = false
)
