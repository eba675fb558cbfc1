/*
 * One metadata row: label, optional string resource or text value, and scope.
 */
package com.fenratro.mobile.feature.metadata.info

import com.fenratro.api.models.MetadataScope

data class InfoMetadataUiModel(
    val label: String,
    val valueRes: Int?,
    val value: String,
    val scope: MetadataScope
)
