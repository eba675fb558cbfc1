/*
 * Serializable speech-request event with an identifier, text, level and loop count; the seven
 * optional settings default to null, so decoding accepts input that leaves them out.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AudioSayBody(
    val say_id: String,
    val text: String,
    val level: Int,
    val loop: Int,
    val language: String? = null,
    val premium: Boolean? = null,
    val queue: Boolean? = null,
    val ssml: Boolean? = null,
    val voice_name: String? = null,
    val style: Int? = null,
    val type: String? = null,
) : CSEvent
