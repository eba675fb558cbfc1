/*
 * Serializable template name with an optional parameter list that defaults to null when absent.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.MessageTemplateEvent
import kotlinx.serialization.Serializable

@Serializable
data class TemplateObject(
    val name: String,
    val parameters: List<String>? = null
) {
    companion object {
        /**
         * Lets TemplateObject(template) be called with an API MessageTemplateEvent.TemplateObject,
         * taking over its name and parameters fields.
         */
        operator fun invoke(template: MessageTemplateEvent.TemplateObject): TemplateObject =
            TemplateObject(template.name, template.parameters)
    }
}
