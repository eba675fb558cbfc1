/*
 * Immutable service value with a required id, name and status plus optional descriptive fields. A
 * companion factory builds a copy that replaces only status and metadata.
 */
package com.fenratro.core.model

import com.fenratro.api.models.ServiceStatus

data class Service(
    val id: String,
    val name: String,
    val status: ServiceStatus,
    val type: String?,
    val description: String?,
    val reference: String?,
    val itemReference: String?,
    val duration: Int?,
    val metadata: Map<String, Any>?
) {
    companion object {
        @JvmStatic
        fun withStatusAndMetadata(
            service: com.fenratro.core.model.Service,
            status: ServiceStatus,
            metadata: Map<String, Any>?
        ): com.fenratro.core.model.Service {
            // All other fields are copied from the given service; passing null metadata clears it
            // rather than keeping the old map.
            return Service(
                id = service.id,
                name = service.name,
                status = status,
                type = service.type,
                description = service.description,
                reference = service.reference,
                itemReference = service.itemReference,
                duration = service.duration,
                metadata = metadata
            )
        }
    }
}
