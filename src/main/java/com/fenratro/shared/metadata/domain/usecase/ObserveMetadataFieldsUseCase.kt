/*
 * Hands a subject to the field repository and returns its flow as is; the form controller copies
 * each emitted list into its draft's fields.
 */
package com.fenratro.shared.metadata.domain.usecase

import com.fenratro.shared.metadata.domain.model.MetadataField
import com.fenratro.shared.metadata.domain.model.MetadataSubject
import com.fenratro.shared.metadata.domain.repository.MetadataFieldRepository
import kotlinx.coroutines.flow.Flow

class ObserveMetadataFieldsUseCase(
    val fieldRepository: MetadataFieldRepository,
) {
    operator fun invoke(subject: MetadataSubject): Flow<List<MetadataField>> =
        fieldRepository.observeFields(subject)
}
