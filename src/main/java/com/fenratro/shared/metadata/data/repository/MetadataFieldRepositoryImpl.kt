/*
 * Turns observed metadata definitions into task fields with localized display names. Each
 * definitions emission reads the language once, keeps only task-scoped delivery quality survey
 * definitions and passes each with its chosen display name to MetadataFieldMapper.map, so a
 * language change appears only on the next emission.
 */
package com.fenratro.shared.metadata.data.repository

import com.fenratro.shared.metadata.data.mapper.MetadataFieldMapper
import com.fenratro.shared.metadata.data.source.MetadataDefinitionSource
import com.fenratro.shared.metadata.data.source.MetadataLanguageSource
import com.fenratro.shared.metadata.domain.model.MetadataField
import com.fenratro.shared.metadata.domain.model.MetadataSubject
import com.fenratro.shared.metadata.domain.repository.MetadataFieldRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class MetadataFieldRepositoryImpl(
    private val definitionSource: MetadataDefinitionSource,
    private val languageSource: MetadataLanguageSource,
    @Suppress("unused") private val mapper: MetadataFieldMapper,
) : MetadataFieldRepository {

    override fun observeFields(subject: MetadataSubject): Flow<List<MetadataField>> =
        when (subject) {
            is MetadataSubject.Task -> definitionSource
                .observeDefinitions()
                .map { definitions ->
                    // Descriptions are matched on the primary language subtag only
                    val code = languageSource.getLanguage().orEmpty().substringBefore('-').substringBefore('_').lowercase()
                    // Definitions for which the map call returns null are left out of the list.
                    definitions
                        .filter { it.providedOn == "delivery_quality_survey" && it.scope == "task" }
                        .mapNotNull { def ->
                            val localized = def.description
                                .firstOrNull { it.language.substringBefore('-').substringBefore('_').lowercase() == code }
                                ?: def.description.firstOrNull()
                            // Example: language "en-US" gives "en", which matches a description
                            // tagged "EN_gb"; with no match the first description is used, and
                            // with no descriptions at all the definition's name.
                            val displayName = localized?.text ?: def.name
                            MetadataFieldMapper.map(def, displayName)
                        }
                }
        }
}
