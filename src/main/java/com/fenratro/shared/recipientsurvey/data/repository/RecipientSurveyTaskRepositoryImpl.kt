/*
 * Builds a live survey-settings snapshot for one parcel by combining that parcel's stored round
 * step with the latest platform record. When either source emits, the lambda reruns with the
 * newest value of both, so the task follows changes in either source. Following kotlinx combine
 * semantics, nothing is emitted until both flows have emitted at least once.
 */
package com.fenratro.shared.recipientsurvey.data.repository

import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Platform
import com.fenratro.core.model.RoundStep
import com.fenratro.core.repository.platform.PlatformLocalSource
import com.fenratro.core.repository.roundStep.RoundStepLocalSource
import com.fenratro.shared.recipientsurvey.domain.model.RecipientSurveyTask
import com.fenratro.shared.recipientsurvey.domain.repository.RecipientSurveyTaskRepository
import com.fenratro.storage.repository.platform.PlatformLocalSourceImpl
import com.fenratro.storage.repository.roundStep.RoundStepLocalSourceImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class RecipientSurveyTaskRepositoryImpl(
    private val roundStepLocalSource: RoundStepLocalSource,
    private val platformLocalSource: PlatformLocalSource
) : RecipientSurveyTaskRepository {

    /**
     * Emits null only when there is no round step or it has no parcel, while a missing platform
     * just reads as switched off.
     */
    fun task(id: String): Flow<RecipientSurveyTask?> =
        combine(
            (roundStepLocalSource as RoundStepLocalSourceImpl).getFlowByParcelId(id),
            (platformLocalSource as PlatformLocalSourceImpl).getLatestFlow()
        ) { roundStep: RoundStep?, platform: Platform? ->
            val parcel: Parcel = roundStep?.parcel ?: return@combine null
            // With no completion step, both ask flags become false.
            val completionStep = roundStep.requires
            // Each == true comparison turns a null anywhere in its chain into false, so every
            // field is non-null.
            RecipientSurveyTask(
                switchedOn = platform?.features?.deliveryQualitySurvey == true,
                atCollectionPoint = parcel.collect.activated,
                recipientIdentified = parcel.recipientIdentification != null,
                asksOnSuccess = completionStep?.driver?.deliveryQualitySurvey == true,
                asksOnFailure = completionStep?.failure?.deliveryQualitySurvey == true,
            )
        }
}
