/*
 * Empty response type that every RTC stats report request decodes to.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal class RTCStatsReportResponse : ApiResponse
