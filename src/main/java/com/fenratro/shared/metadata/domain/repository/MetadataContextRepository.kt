package com.fenratro.shared.metadata.domain.repository

import com.fenratro.shared.metadata.domain.model.MetadataContext
import com.fenratro.shared.metadata.domain.model.MetadataSubject
import kotlinx.coroutines.flow.Flow

/**
 * The subject's JSON that conditions are evaluated against; ObserveMetadataContextUseCase holds
 * an instance as contextRepository.
 */
interface MetadataContextRepository {
    /** Null while the subject is not stored. */
    fun observeContext(subject: MetadataSubject): Flow<MetadataContext?>
}
