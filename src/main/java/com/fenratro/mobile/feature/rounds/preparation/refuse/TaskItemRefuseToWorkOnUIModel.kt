/*
 * Holds a snapshot of one item's reject and damage controls with their click callbacks, and
 * derives enabled flags from it.
 */
package com.fenratro.mobile.feature.rounds.preparation.refuse

import com.fenratro.mobile.feature.metadata.MetadataViewModel

data class TaskItemRefuseToWorkOnUIModel(
    val isReadOnly: Boolean,
    val isRejectAllowed: Boolean,
    val isRejected: Boolean,

    val isMarkAsDamagedAllowed: Boolean,
    val isMarkedAsDamage: Boolean,
    val damagePhotoCount: Int,
    val maxDamagePhotoCount: Int = 10,
    val onRejectClick: () -> Unit,
    val onMarkAsDamagedClick: () -> Unit,
    val onPhotoClick: () -> Unit,
    val onSaveClick: () -> Unit,

    val metadataViewModel: MetadataViewModel,

    val isMarkAsDamageInProgress: Boolean,
    val isRejectItemInProgress: Boolean,
) {
    val isRejectItemNotInProgress = isRejectItemInProgress.not()
    /**
     * Read-only wins: when isReadOnly is true, both actions are disabled whatever the allowed
     * flags say.
     */
    val isMarkAsDamagedEnabled = !isReadOnly && isMarkAsDamagedAllowed
    val isRejectEnabled = !isReadOnly && isRejectAllowed
    val isEditable = !isReadOnly

    /**
     * Read once when the model is built.
     */
    val metadataState = metadataViewModel.platformTheme
}
