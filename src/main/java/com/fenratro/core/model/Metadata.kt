/*
 * Describes one metadata field: where it is provided, its scope, type and localized descriptions,
 * an optional enum list, required flag, min/max and pattern, and the scopes it is visible to.
 */
package com.fenratro.core.model

import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.MetadataScope
import com.fenratro.api.models.MetadataType
import com.fenratro.api.models.Scope

data class Metadata(
    val id: String,
    val providedOn: MetadataProvidedOn,
    val scope: MetadataScope,
    val condition: String?,
    val type: MetadataType,
    val name: String,
    val description: List<MetadataDescription>,
    val metadataEnum: List<String>?,
    val required: Boolean?,
    val min: Int?,
    val max: Int?,
    val visible: List<Scope>,
    val pattern: String?
)
