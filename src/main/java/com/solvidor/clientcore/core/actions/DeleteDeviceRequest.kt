/*
 * Builds a DELETE request for one device, which is named by its id in the endpoint path.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

internal data class DeleteDeviceRequest(
    val deviceId: String,
): ApiRequest {
    override val path: CSEndPoints = CSEndPoints.Devices(deviceId)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.DELETE

    /**
     * The reply body is never read, so every decoded reply is a new DeletedDevice.
     */
    override fun decode(data: String, decoder: Json): ApiResponse = DeletedDevice()
}
