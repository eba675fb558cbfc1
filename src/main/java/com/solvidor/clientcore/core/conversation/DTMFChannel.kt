/*
 * Serializable DTMF channel; a missing id decodes as null and a missing type as "app".
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class DTMFChannel(val id: String? = null, val type: String = "app")
