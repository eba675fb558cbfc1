/*
 * Holds a WhatsApp template policy and locale as a serializable value, copied field by field from
 * the API event model's own WhatsApp object.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.MessageTemplateEvent
import kotlinx.serialization.Serializable

@Serializable
data class WhatsappObject(
    val policy: String,
    val locale: String
) {
    internal companion object {
        /**
         * Operator invoke lets code in this module write WhatsappObject(event), like a constructor
         * call.
         */
        operator fun invoke(
            whatsapp: MessageTemplateEvent.WhatsappObject
        ): WhatsappObject {
            return WhatsappObject(
                policy = whatsapp.policy,
                locale = whatsapp.locale
            )
        }
    }
}
