/*
 * Request body for posting a conversation event as a raw JSON object, which is serialized as that
 * object without a wrapper.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable(CSConversationEventJsonBodySerializer::class)
data class CSConversationEventJsonBody(
    val jsonObject: JsonObject
) : PostConversationEventRequestBody
