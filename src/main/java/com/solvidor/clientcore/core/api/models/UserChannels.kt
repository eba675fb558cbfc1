package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

/**
 * A model that represents the channels of a user.
 *
 * @property app The app channels.
 * @property phone The phone channels.
 * @property pstn The PSTN channels.
 * @property sip The SIP channels.
 * @property vbc The VBC channels.
 * @property websocket The websocket channels.
 * @property sms The SMS channels.
 * @property mms The MMS channels.
 * @property whatsapp The WhatsApp channels.
 * @property viber The Viber channels.
 * @property messenger The Messenger channels.
 */
@Serializable
data class UserChannels(
    val app: List<Channel>? = null,
    val phone: List<Channel>? = null,
    val pstn: List<Channel>? = null,
    val sip: List<Channel>? = null,
    val vbc: List<Channel>? = null,
    val websocket: List<Channel>? = null,
    val sms: List<Channel>? = null,
    val mms: List<Channel>? = null,
    val whatsapp: List<Channel>? = null,
    val viber: List<Channel>? = null,
    val messenger: List<Channel>? = null
) { internal val isEmpty get() = this == UserChannels() }
