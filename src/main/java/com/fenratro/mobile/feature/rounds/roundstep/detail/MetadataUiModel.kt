/*
 * Parcelable UI form of one metadata field. It holds where and in what scope the field is
 * provided, its type and name, and its language-tagged descriptions. It also holds optional
 * allowed values, required flag, min and max bounds, visibility scopes and pattern.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail

import android.os.Parcelable
import com.fenratro.api.models.Language
import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.MetadataScope
import com.fenratro.api.models.MetadataType
import com.fenratro.api.models.Scope
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MetadataUiModel(
    val id: String,
    val providedOn: MetadataProvidedOn,
    val scope: MetadataScope,
    val condition: String?,
    val type: MetadataType,
    val name: String,
    val description: ArrayList<MetadataDescriptionUiModel>,
    val metadataEnum: List<String>?,
    val required: Boolean?,
    val min: Int?,
    val max: Int?,
    val visible: List<Scope>,
    val pattern: String?
): Parcelable {

    /**
     * Pairs one description text with its Language. Being Parcelable lets it travel inside the
     * parent's ArrayList when the parent is parcelled.
     */
    @Parcelize
    internal data class MetadataDescriptionUiModel(val text: String, val lang: Language): Parcelable
}
