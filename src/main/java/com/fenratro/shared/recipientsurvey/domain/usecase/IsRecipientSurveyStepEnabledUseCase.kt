/*
 * Decides, as a flow, whether to show the recipient survey step for one parcel and completion
 * kind. Two checks return a single false emission before the repository is used: a failure after
 * partial success, and a disabled feature flag. Otherwise each task from the repository maps to a
 * boolean, and repeated results are dropped.
 */
package com.fenratro.shared.recipientsurvey.domain.usecase

import com.fenratro.library.featureflag.FeatureFlagService
import com.fenratro.library.featureflag.android.OpenFeatureFeatureFlagService
import com.fenratro.shared.recipientsurvey.data.repository.RecipientSurveyTaskRepositoryImpl
import com.fenratro.shared.recipientsurvey.domain.RecipientSurveyFlag
import com.fenratro.shared.recipientsurvey.domain.model.SurveyCompletion
import com.fenratro.shared.recipientsurvey.domain.repository.RecipientSurveyTaskRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class IsRecipientSurveyStepEnabledUseCase(
    private val featureFlagService: FeatureFlagService,
    private val recipientSurveyTaskRepository: RecipientSurveyTaskRepository,
) {

    operator fun invoke(id: String, completion: SurveyCompletion): Flow<Boolean> {
        if (completion == SurveyCompletion.FAILURE_AFTER_PARTIAL_SUCCESS) return flowOf(false)

        // The flag is read once for each call, so a later flag change does not alter a flow that
        // has already been returned.
        val featureEnabled = (featureFlagService as OpenFeatureFeatureFlagService).isFlagEnabled(RecipientSurveyFlag)
        if (!featureEnabled) return flowOf(false)

        // A null task, a switched-off platform or a collection point gives false, whatever the
        // completion kind.
        return (recipientSurveyTaskRepository as RecipientSurveyTaskRepositoryImpl).task(id).map { task ->
            // A failure also requires an identified recipient; any other completion uses the success setting.
            task != null && task.switchedOn && !task.atCollectionPoint &&
                if (completion == SurveyCompletion.FAILURE) {
                    task.asksOnFailure && task.recipientIdentified
                } else {
                    // Because of distinctUntilChanged, updates that leave the answer unchanged
                    // emit nothing, so results true, true, false reach collectors as true, false.
                    task.asksOnSuccess
                }
        }.distinctUntilChanged()
    }
}
