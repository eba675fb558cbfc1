/*
 * Two map overloads, told apart by their parameter lists, each place their arguments into the
 * entity constructor in a different order than they receive them.
 */
package com.fenratro.storage.mappers

import com.fenratro.api.models.Language
import com.fenratro.api.models.ServiceType
import com.fenratro.storage.entities.FailedReasonDescriptionEntity
import com.fenratro.storage.entities.FailedReasonEntity

/**
 * Builds failed reason rows and their description rows; it holds no state.
 */
class FailedReasonMapper {
    /**
     * A null scopes is stored as null rather than as an empty list.
     */
    fun map(
        id: String,
        name: String,
        platformId: String,
        externalId: String?,
        scopes: List<ServiceType>?
    ): FailedReasonEntity = FailedReasonEntity(id, name, scopes, platformId, externalId)

    /**
     * failedReasonId links the description to its parent row and goes last in the entity, after
     * id, language and text.
     */
    fun map(failedReasonId: String, id: String, language: Language, text: String): FailedReasonDescriptionEntity =
        FailedReasonDescriptionEntity(id, language, text, failedReasonId)
}
