/*
 * Hands a subject to the context repository and returns its flow as is;
 * DefaultMetadataFormController stores each emission, null included, as the draft's context.
 */
package com.fenratro.shared.metadata.domain.usecase

import com.fenratro.shared.metadata.domain.model.MetadataContext
import com.fenratro.shared.metadata.domain.model.MetadataSubject
import com.fenratro.shared.metadata.domain.repository.MetadataContextRepository
import kotlinx.coroutines.flow.Flow

class ObserveMetadataContextUseCase(
    val contextRepository: MetadataContextRepository,
) {
    operator fun invoke(subject: MetadataSubject): Flow<MetadataContext?> =
        contextRepository.observeContext(subject)
}
