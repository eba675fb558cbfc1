package com.fenratro.shared.metadata.presentation

/**
 * Everything needed to open a metadata form — what to collect metadata for,
 * at which [stage], and how to lay it out.
 */
data class MetadataFormRequest(
    val subject: MetadataFormSubject.Task,
    val stage: MetadataFormStage = MetadataFormStage.DELIVERY_QUALITY_SURVEY,
    val layout: MetadataFormLayout = MetadataFormLayout.PAGED,
)
