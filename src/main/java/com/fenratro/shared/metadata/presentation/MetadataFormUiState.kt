/*
 * Holds the immutable state of a metadata form, using persistent lists so that copies share
 * structure.
 */
package com.fenratro.shared.metadata.presentation

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * The defaults are loading, no fields, page 0 and not advancing.
 */
data class MetadataFormUiState(
    val isLoading: Boolean = true,
    val visibleFields: PersistentList<UiMetadataField> = persistentListOf(),
    val currentPage: Int = 0,
    val hasConditions: Boolean = false,
    val isAdvancing: Boolean = false,
)
