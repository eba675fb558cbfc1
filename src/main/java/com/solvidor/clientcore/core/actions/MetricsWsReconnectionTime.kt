/*
 * Empty serializable response that the reconnection-time metrics request returns from decode.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class MetricsWsReconnectionTime : ApiResponse
