/*
 * Lists the message kinds a body can carry; serial names are lowercase, while the body serializer
 * matches the uppercased constant names instead.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CSMessageType {
    @SerialName("text") TEXT,
    @SerialName("image") IMAGE,
    @SerialName("video") VIDEO,
    @SerialName("audio") AUDIO,
    @SerialName("file") FILE,
    @SerialName("vcard") VCARD,
    @SerialName("custom") CUSTOM,
    @SerialName("template") TEMPLATE,
    @SerialName("location") LOCATION
}
