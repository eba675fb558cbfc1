/*
 * Builds a PATCH request that updates one conversation, identified by cid. encode copies the
 * optional fields into a serializable Body, and decode reads the reply as GetConversation.
 * isSanitized checks the string fields against fixed character patterns.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.utils.Option
import com.solvidor.clientcore.utils.none
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Represents a request to update the conversation.
 *
 * @property cid The conversation id.
 * @property name The name of the conversation.
 * @property displayName The display name of the conversation.
 * @property imageUrl The image url of the conversation.
 * @property properties This json object property contains
 * `custom_sort_key`, `custom_data` and `ttl`.
 */
data class UpdateConversationRequest(
    val cid: String,
    val name: Option<String>,
    val displayName: Option<String>,
    val imageUrl: Option<String>,
    val properties: Option<Properties?>,
) : ApiRequest {

    /**
     * The endpoint is derived from cid alone; the other fields go only into the body.
     */
    override val path: CSEndPoints = CSEndPoints.Conversation(cid)

    override val verb = HTTPClient.HTTPMethod.PATCH

    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<GetConversation>(data)
    }

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // Body supplies the snake_case JSON keys, such as display_name and image_url, through its
        // SerialName annotations.
        val newData = Body(
            name = name,
            display_name = displayName,
            image_url = imageUrl,
            properties = properties
        )
        return encoder.encodeToString(newData)
    }

    override val isSanitized: Boolean get() {
        // orNull turns an absent value into null, and the elvis then yields false, so an unset
        // field passes. For example, a name of "a<b" matches, so noEvilInName becomes false.
        val noEvilInName = !(name.orNull()?.contains("\"|'|<|>|&|\\|/".toRegex()) ?: false)
        val noEvilInDisplayName = !(displayName.orNull()?.contains("\"|'|<|>|&|\\|/".toRegex()) ?: false)
        // The image URL uses its own pattern, which differs from the one used for name and
        // displayName.
        val noEvilInImageUrl =
            !(imageUrl.orNull()?.contains("\"|'|<|>|\\|?javascript:".toRegex()) ?: false)

        // The request counts as sanitized only when all three fields pass.
        return noEvilInName && noEvilInDisplayName && noEvilInImageUrl
    }

    @Serializable
    data class Body(
        @SerialName("name") val name: Option<String> = none(),
        @SerialName("display_name") val display_name: Option<String> = none(),
        @SerialName("image_url") val image_url: Option<String> = none(),
        @SerialName("properties") val properties: Option<Properties?> = none(),
    )

    /**
     * The nullable inner types let custom_sort_key and custom_data hold an explicit null as a
     * value.
     */
    @Serializable
    data class Properties(
        @SerialName("custom_sort_key") val custom_sort_key: Option<String?> = none(),
        @SerialName("custom_data") val custom_data: Option<JsonObject?> = none(),
        @SerialName("ttl") val ttl: Option<Int> = none(),
    )

}
