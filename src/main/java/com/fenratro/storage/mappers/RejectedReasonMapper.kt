package com.fenratro.storage.mappers

import com.fenratro.api.models.Language
import com.fenratro.storage.entities.RejectedReasonDescriptionEntity
import com.fenratro.storage.entities.RejectedReasonEntity

/**
 * Builds rejected reason rows and their description rows; PlatformMapper reads them back inline.
 */
object RejectedReasonMapper {
    fun map(id: String, name: String, platformId: String): RejectedReasonEntity =
        RejectedReasonEntity(id, name, platformId)

    fun map(text: String, language: Language, rejectedReasonId: String): RejectedReasonDescriptionEntity =
        RejectedReasonDescriptionEntity(text, language, rejectedReasonId)
}
