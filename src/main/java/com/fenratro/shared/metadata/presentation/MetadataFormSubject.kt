package com.fenratro.shared.metadata.presentation

/**
 * What a [MetadataFormRequest] collects metadata for — one case so far: a task.
 */
sealed class MetadataFormSubject {
    data class Task(val taskId: String): MetadataFormSubject()
}
