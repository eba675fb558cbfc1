package com.fenratro.shared.metadata.presentation

import com.fenratro.shared.metadata.domain.usecase.BuildMetadataPayloadUseCase
import com.fenratro.shared.metadata.domain.usecase.EvaluateVisibleFieldsUseCase
import com.fenratro.shared.metadata.domain.usecase.ObserveMetadataContextUseCase
import com.fenratro.shared.metadata.domain.usecase.ObserveMetadataFieldsUseCase
import com.fenratro.shared.metadata.domain.usecase.ParseMetadataPayloadUseCase
import com.fenratro.shared.metadata.domain.usecase.ValidateMetadataValueUseCase

/**
 * Holds the use cases a [DefaultMetadataFormController] is built with.
 */
public class DefaultMetadataFormControllerFactory(
    public val observeFields: ObserveMetadataFieldsUseCase,
    public val observeContext: ObserveMetadataContextUseCase,
    @Suppress("unused") private val validate: ValidateMetadataValueUseCase,
    public val buildPayload: BuildMetadataPayloadUseCase,
    public val parsePayload: ParseMetadataPayloadUseCase,
    public val evaluateVisible: EvaluateVisibleFieldsUseCase,
) : MetadataFormControllerFactory
