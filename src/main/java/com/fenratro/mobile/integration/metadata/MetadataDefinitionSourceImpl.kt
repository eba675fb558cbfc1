package com.fenratro.mobile.integration.metadata

import com.fenratro.core.repository.platform.PlatformLocalSource
import com.fenratro.shared.metadata.data.source.MetadataDefinition
import com.fenratro.shared.metadata.data.source.MetadataDefinitionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class MetadataDefinitionSourceImpl(
    private val platformLocalSource: PlatformLocalSource,
    mapper: MetadataDefinitionMapper,
) : MetadataDefinitionSource {

    // Falls back to no definitions when no platform is stored yet
    override suspend fun getDefinitions(): List<MetadataDefinition> = runCatching {
        // runCatching also turns failures from the read or the mapping into an empty list, not
        // only a missing platform.
        platformLocalSource.getLatestFlow().first()!!.metadata.map(MetadataDefinitionMapper::toMetadataDefinition)
    }.getOrDefault(emptyList())

    /**
     * Unlike getDefinitions, errors here are not caught and reach the collector.
     */
    override fun observeDefinitions(): Flow<List<MetadataDefinition>> = platformLocalSource.getLatestFlow()
        .filterNotNull()
        .map { platform ->
            platform
                .metadata
                .map(MetadataDefinitionMapper::toMetadataDefinition)
        }
}
