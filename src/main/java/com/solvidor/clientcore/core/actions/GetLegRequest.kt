/*
 * Describes a GET request for one leg by id, whose response body decodes into a GetLeg.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

data class GetLegRequest(val legId: String) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.Leg(legId)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET
    /**
     * decodeFromString throws if the body does not match GetLeg's fields.
     */
    override fun decode(data: String, decoder: Json): ApiResponse = decoder.decodeFromString<GetLeg>(data)
}
