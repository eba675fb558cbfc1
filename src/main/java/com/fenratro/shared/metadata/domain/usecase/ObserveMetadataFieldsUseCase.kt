package com.fenratro.shared.metadata.domain.usecase

import com.fenratro.shared.metadata.domain.repository.MetadataFieldRepository

class ObserveMetadataFieldsUseCase(
    val fieldRepository: MetadataFieldRepository,
)
