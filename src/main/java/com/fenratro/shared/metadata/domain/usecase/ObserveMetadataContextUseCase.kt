package com.fenratro.shared.metadata.domain.usecase

import com.fenratro.shared.metadata.domain.repository.MetadataContextRepository

class ObserveMetadataContextUseCase(
    val contextRepository: MetadataContextRepository,
)
