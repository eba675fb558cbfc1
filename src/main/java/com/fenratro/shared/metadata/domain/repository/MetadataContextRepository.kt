package com.fenratro.shared.metadata.domain.repository

/**
 * Declares no members; ObserveMetadataContextUseCase holds an instance as contextRepository.
 */
interface MetadataContextRepository
