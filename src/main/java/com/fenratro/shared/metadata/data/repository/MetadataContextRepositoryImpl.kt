/*
 * Exposes the stored metadata context of a subject as a flow, pairing each JSON value the source
 * emits for a task with that subject.
 */
package com.fenratro.shared.metadata.data.repository

import com.fenratro.shared.metadata.data.source.MetadataContextSource
import com.fenratro.shared.metadata.domain.model.MetadataContext
import com.fenratro.shared.metadata.domain.model.MetadataSubject
import com.fenratro.shared.metadata.domain.repository.MetadataContextRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class MetadataContextRepositoryImpl(
    private val contextSource: MetadataContextSource,
) : MetadataContextRepository {

    override fun observeContext(subject: MetadataSubject): Flow<MetadataContext?> =
        when (subject) {
            is MetadataSubject.Task -> contextSource
                .observeTaskContext(subject.taskId)
                .map { json -> json?.let { MetadataContext(subject, it) } }
        }
}
