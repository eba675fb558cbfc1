/*
 * Implements ShouldShowForceUpdateUseCase with no body. buildInfoService is a bare constructor
 * parameter that is not kept, while the segment parser and comparator are public properties.
 */
package com.fenratro.mobile.feature.update

import com.fenratro.library.buildinfo.BuildInfoService

internal class ShouldShowForceUpdateUseCaseImpl(
    buildInfoService: BuildInfoService,
    val getAppVersionSegmentsUseCase: GetAppVersionSegmentsUseCase,
    val versionComparator: VersionComparator
) : ShouldShowForceUpdateUseCase
