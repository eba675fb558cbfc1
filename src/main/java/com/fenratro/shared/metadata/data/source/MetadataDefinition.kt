/*
 * Holds one raw metadata definition; the field repository filters on providedOn and scope and
 * localizes through description.
 */
package com.fenratro.shared.metadata.data.source

data class MetadataDefinition(
    val name: String,
    val providedOn: String,
    val scope: String,
    val metadataType: String,
    val description: List<MetadataDescription>,
    val required: Boolean?,
    val min: Int?,
    val max: Int?,
    val pattern: String?,
    val condition: String?,
    val enumOptions: List<String>?,
)
