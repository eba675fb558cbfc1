/*
 * Serializable reply to a device update, carrying only the device_type field.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDevice(
    val device_type: String
): ApiResponse
