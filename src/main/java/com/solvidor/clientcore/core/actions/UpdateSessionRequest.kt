/*
 * Describes a PUT call on the session endpoint built from sessionId. Encode supplies the body, and
 * decode turns the reply text into an UpdateSession.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class UpdateSessionRequest(val sessionId: String, val token: String) : ApiRequest{
    /**
     * Built once at construction, so the path always matches this request's sessionId.
     */
    override val path: CSEndPoints = CSEndPoints.Sessions(sessionId)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.PUT

    override fun decode(data: String, decoder: Json): ApiResponse {
        // The decoder throws if the reply is not valid JSON or lacks session_id.
        return decoder.decodeFromString<UpdateSession>(data)
    }

    // The request carries an empty JSON string as its body.
    override fun encode(encoder: Json, originatingSessionId: String): String {
        return encoder.encodeToString<String>("")
    }
}
