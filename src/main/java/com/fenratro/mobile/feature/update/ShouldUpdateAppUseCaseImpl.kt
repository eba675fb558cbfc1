/*
 * Picks the update prompt for the installed version by checking the force, mandatory and
 * recommended rules in that order and returning the first match. Version data is parsed from a
 * JSON string kept in preferences, and the mandatory and recommended rules also read last-shown
 * timestamps from those preferences; nothing here writes either value. Each collaborator is cast
 * to its concrete class to reach its segment parser, comparator and preferences, so any other
 * implementation throws ClassCastException.
 */
package com.fenratro.mobile.feature.update

import com.fenratro.storage.PreferenceManagerImpl
import java.time.OffsetDateTime

class ShouldUpdateAppUseCaseImpl(
    val appUpdateService: AppUpdateService,
    val showForceUpdateUseCase: ShouldShowForceUpdateUseCase,
    val showMandatoryUpdateUseCase: ShouldShowMandatoryUpdateUseCase,
    val showRecommendedUpdateUseCase: ShouldShowRecommendedUpdateUseCase
) : ShouldUpdateAppUseCase {

    override fun shouldUpdate(): ShouldUpdateResult {
        val updateService = appUpdateService as FenratroAppUpdateService
        val preferences = updateService.preferenceManager as PreferenceManagerImpl
        // No synced versions, or a stored JSON null, ends the check with NoUpdateRequired before
        // any rule runs.
        val versions = preferences.lastSyncedVersions
            ?.let { updateService.versionsAdapter.fromJson(it) }
            ?: return ShouldUpdateResult.NoUpdateRequired
        val googlePlay = versions.android.googlePlay

        // Check_force_update_flow
        val forceUpdate = showForceUpdateUseCase as ShouldShowForceUpdateUseCaseImpl
        val forceSegments = forceUpdate.getAppVersionSegmentsUseCase as GetAppVersionSegmentsUseCaseImpl
        // "1.14.1" is the installed app version
        val currentVersion = forceSegments.getSegments("1.14.1")
        val minimumVersion = forceSegments.getSegments(googlePlay.minimumVersion)
        val forceComparator = forceUpdate.versionComparator as VersionComparatorImpl
        // Since && binds tighter than ||, this forces an update when the version is below today's
        // minimum, or below the future minimum once its start date has passed.
        if (forceComparator.isLower(currentVersion, minimumVersion) ||
            forceComparator.isLower(currentVersion, forceSegments.getSegments(googlePlay.futureMinimumVersion.version)) &&
            OffsetDateTime.now().isAfter(googlePlay.futureMinimumVersion.startDate)
        ) {
            return ShouldUpdateResult.ForceUpdate
        }

        // Check_mandatory_update_flow
        val mandatoryUpdate = showMandatoryUpdateUseCase as ShouldShowMandatoryUpdateUseCaseImpl
        val mandatorySegments = mandatoryUpdate.getAppVersionSegmentsUseCase as GetAppVersionSegmentsUseCaseImpl
        val mandatoryCurrentVersion = mandatorySegments.getSegments("1.14.1")
        val futureMinimumVersion = mandatorySegments.getSegments(googlePlay.futureMinimumVersion.version)
        val isBelowFutureMinimum =
            (mandatoryUpdate.versionComparator as VersionComparatorImpl).isLower(mandatoryCurrentVersion, futureMinimumVersion)
        // The extra second lets the prompt fire up to a second before the three days are up: shown
        // at 10:00:00, at 09:59:59.5 three days later this value reads 10:00:00.5, which is after
        // the limit. A version below the future minimum only gets this far while that start date
        // has not passed, so the result carries the upcoming date.
        val mandatoryNow = OffsetDateTime.now().plusSeconds(1L)
        val mandatoryPreferences =
            (mandatoryUpdate.appUpdateService as FenratroAppUpdateService).preferenceManager as PreferenceManagerImpl
        // asks again only 3 days after the stored date
        val mandatoryPromptAgainAt = mandatoryPreferences.mandatoryUpdateLastShown
            ?.let { OffsetDateTime.parse(it) }
            ?.plusDays(3L)
        if (isBelowFutureMinimum && (mandatoryPromptAgainAt == null || mandatoryNow.isAfter(mandatoryPromptAgainAt))) {
            return ShouldUpdateResult.MandatoryUpdate(googlePlay.futureMinimumVersion.startDate)
        }

        // Check_recommended_update_flow
        val recommendedUpdate = showRecommendedUpdateUseCase as ShouldShowRecommendedUpdateUseCaseImpl
        val recommendedSegments = recommendedUpdate.getAppVersionSegmentsUseCase as GetAppVersionSegmentsUseCaseImpl
        val recommendedCurrentVersion = recommendedSegments.getSegments("1.14.1")
        val recommendedVersion = recommendedSegments.getSegments(googlePlay.recommendedVersion)
        val isBelowRecommended =
            (recommendedUpdate.versionComparator as VersionComparatorImpl).isLower(recommendedCurrentVersion, recommendedVersion)
        val recommendedNow = OffsetDateTime.now()
        val recommendedPreferences =
            (recommendedUpdate.appUpdateService as FenratroAppUpdateService).preferenceManager as PreferenceManagerImpl
        // asks again only 9 days after the stored date
        val recommendedPromptAgainAt = recommendedPreferences.recommendedUpdateLastShown
            ?.let { OffsetDateTime.parse(it) }
            ?.plusDays(9L)
        // Here isAfter is strict and no second is added, so at exactly nine days after the last
        // showing the recommended prompt is still held back.
        if (isBelowRecommended && (recommendedPromptAgainAt == null || recommendedNow.isAfter(recommendedPromptAgainAt))) {
            return ShouldUpdateResult.RecommendedUpdate
        }

        // No Update
        return ShouldUpdateResult.NoUpdateRequired
    }
}
