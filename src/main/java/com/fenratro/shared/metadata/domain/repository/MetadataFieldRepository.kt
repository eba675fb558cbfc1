package com.fenratro.shared.metadata.domain.repository

import com.fenratro.shared.metadata.domain.model.MetadataField
import com.fenratro.shared.metadata.domain.model.MetadataSubject
import kotlinx.coroutines.flow.Flow

/**
 * The metadata questions asked for a subject; ObserveMetadataFieldsUseCase holds an instance as
 * fieldRepository.
 */
interface MetadataFieldRepository {
    fun observeFields(subject: MetadataSubject): Flow<List<MetadataField>>
}
