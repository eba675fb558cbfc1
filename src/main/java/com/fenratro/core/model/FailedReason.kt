/*
 * A failure reason with per-language descriptions, an optional external id and optional
 * service-type scopes.
 */
package com.fenratro.core.model

import com.fenratro.api.models.Language
import com.fenratro.api.models.ServiceType

data class FailedReason(
    val id: String,
    val description: List<FailedReasonDescription>,
    val name: String,
    val externalId: String?,
    val scopes: List<ServiceType>?
) {
    companion object {
        /**
         * Builds a free-text reason that uses "custom" as its id, name and description id. It has
         * one description in the given language, no external id, and scopes covering both delivery
         * and pickup.
         */
        fun createCustom(
            language: Language,
            customFailedReason: String
        ): FailedReason {
            return FailedReason(
                id = "custom",
                description = listOf(
                    FailedReasonDescription(
                        id = "custom",
                        language = language,
                        text = customFailedReason
                    )
                ),
                name = "custom",
                externalId = null,
                scopes = arrayListOf(ServiceType.DELIVERY, ServiceType.PICKUP)
            )
        }
    }
}
