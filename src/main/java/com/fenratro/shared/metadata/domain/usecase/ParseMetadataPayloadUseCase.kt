package com.fenratro.shared.metadata.domain.usecase

class ParseMetadataPayloadUseCase
