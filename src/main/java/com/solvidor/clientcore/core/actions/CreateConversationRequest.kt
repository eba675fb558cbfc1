package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * ## CreateConversationRequest
 * Create a conversation request.
 * @property name The identifier name of the conversation.
 * @property displayName User friendly name of the conversation.
 * @property imageUrl URL of the conversation icon image to use for display.
 * @property properties Properties associated to the conversation.
 */
data class CreateConversationRequest(
    val name: String? = null,
    val displayName: String? = null,
    val imageUrl: String? = null,
    val properties: Properties? = null
): ApiRequest {
    /**
     * Property names are snake_case because they become the JSON keys of the encoded body.
     */
    @Serializable
    class Body constructor(val name: String?, val display_name: String?, val properties: Properties?, val image_url: String?)

    override val path: CSEndPoints = CSEndPoints.Conversations()
    override val verb = HTTPClient.HTTPMethod.POST
    override val isSanitized: Boolean get() {
        // A null field counts as empty and passes. The image URL check allows slash and ampersand,
        // which URLs need, but rejects a javascript: scheme instead.
        return !Regex("\"|'|<|>|&|\\\\|/").containsMatchIn(name ?: "") &&
                !Regex("\"|'|<|>|&|\\\\|/").containsMatchIn(displayName ?: "") &&
                !Regex("\"|'|<|>|\\\\|javascript:").containsMatchIn(imageUrl ?: "")
    }

    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<ConversationCreate>(data)
    }

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // Positional arguments follow Body's order, with properties before imageUrl.
        val bodyObject = Body(name, displayName, properties, imageUrl)
        return encoder.encodeToString(bodyObject)
    }

}
