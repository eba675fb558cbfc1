/*
 * Removes member mid from conversation cid with a bodiless DELETE to the v0.2 member endpoint; the
 * expected empty reply becomes a MemberLeft with the same ids.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

data class MemberKickRequest(
    val cid: String, val mid: String, val reasonText: String? = null, val reasonCode: String? = null, val from: String? = null
) : ApiRequest {

    override val verb = HTTPClient.HTTPMethod.DELETE

    override val path: CSEndPoints = CSEndPoints.ConversationMember(cid, mid, "v0.2")

    override fun decode(data: String, decoder: Json): ApiResponse {
        expectEmptyResponse(data, decoder)
        return MemberLeft(cid, mid)
    }

    override fun encode(encoder: Json, originatingSessionId: String) = ""

    override fun queryParams(): Map<String, String>? {
        // Parameters go out only if a code or text is set; a lone from is dropped, and unset
        // fields are sent as empty strings.
        if (reasonCode != null || reasonText != null) {
            return mapOf(
                "reason_code" to (reasonCode ?: ""), "reason_text" to (reasonText ?: ""), "from" to (from ?: "")
            )
        }
        return null
    }
}
