/*
 * Serializable CSEvent holding only a say_id, the same identifier field that AudioSayBody carries.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AudioSayDone(val say_id: String) : CSEvent
