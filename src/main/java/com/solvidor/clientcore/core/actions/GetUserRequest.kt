/*
 * Describes a GET of one user, looked up by id or name, whose JSON body decodes into a GetUser
 * response.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal data class GetUserRequest(val userIdOrName: String): ApiRequest {
    override val path: CSEndPoints = CSEndPoints.User(userIdOrName)
    override val verb = HTTPClient.HTTPMethod.GET

    /**
     * The caller supplies the Json instance, so its settings govern how the body is parsed.
     */
    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<GetUser>(data)
}
