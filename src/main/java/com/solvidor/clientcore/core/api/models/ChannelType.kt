/*
 * Enumerates channel kinds; each @SerialName sets the lowercase text written and read for that
 * constant in serialized data.
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, decoding text that matches none of these eleven names throws rather
 * than yielding a value.
 */
@Serializable
enum class ChannelType {
    @SerialName("app")
    APP,
    @SerialName("phone")
    PHONE,
    @SerialName("pstn")
    PSTN,
    @SerialName("sip")
    SIP,
    @SerialName("vbc")
    VBC,
    @SerialName("websocket")
    WEBSOCKET,
    @SerialName("sms")
    SMS,
    @SerialName("mms")
    MMS,
    @SerialName("whatsapp")
    WHATSAPP,
    @SerialName("viber")
    VIBER,
    @SerialName("messenger")
    MESSENGER,
}
