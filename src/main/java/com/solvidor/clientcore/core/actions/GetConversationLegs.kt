/*
 * Models the JSON body of a paged legs listing as an ApiResponse, pairing the embedded leg list
 * with page navigation links.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetConversationLegs(

    @SerialName("_embedded")
    val _embedded: ConversationLegsEmbedded,

    @SerialName("_links")
    val _links: PageNavigationLinks

) : ApiResponse {
    /**
     * Maps the "_embedded" object, whose "legs" key matches the property name.
     */
    @Serializable
    data class ConversationLegsEmbedded(
        val legs: List<GetLeg>
    )
}
