package com.fenratro.shared.metadata.domain.repository

/**
 * Declares no members; ObserveMetadataFieldsUseCase holds an instance as fieldRepository.
 */
interface MetadataFieldRepository
