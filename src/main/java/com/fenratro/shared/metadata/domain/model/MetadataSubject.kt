package com.fenratro.shared.metadata.domain.model

/**
 * The subject metadata collection is scoped to.
 */
sealed interface MetadataSubject {
    /** [taskId] The task this metadata belongs to. */
    data class Task(val taskId: String) : MetadataSubject
}
