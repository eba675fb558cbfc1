package com.fenratro.shared.metadata.data.source

import kotlinx.coroutines.flow.Flow

/**
 * Data-layer source of raw metadata definitions.
 */
interface MetadataDefinitionSource {
    /** The definitions stored now. */
    suspend fun getDefinitions(): List<MetadataDefinition>

    /**
     * Each emission is the whole list; consumers refilter and remap all of it every time.
     */
    fun observeDefinitions(): Flow<List<MetadataDefinition>>
}
