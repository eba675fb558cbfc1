package com.fenratro.mobile.feature.update

import com.fenratro.library.buildinfo.BuildInfoService

/**
 * buildInfoService is not a stored property; only initializers can read it.
 */
internal class ShouldShowRecommendedUpdateUseCaseImpl(
    buildInfoService: BuildInfoService,
    private val appUpdateService: AppUpdateService,
    private val appVersionSegmentsUseCase: GetAppVersionSegmentsUseCase,
    private val versionComparator: VersionComparator

) : ShouldShowRecommendedUpdateUseCase
