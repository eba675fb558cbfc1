/*
 * Implements ShouldShowMandatoryUpdateUseCase with no body. buildInfoService is not stored, while
 * appUpdateService, the segment parser and the comparator are kept as public properties.
 */
package com.fenratro.mobile.feature.update

import com.fenratro.library.buildinfo.BuildInfoService

internal class ShouldShowMandatoryUpdateUseCaseImpl(
    buildInfoService: BuildInfoService,
    val appUpdateService: AppUpdateService,
    val getAppVersionSegmentsUseCase: GetAppVersionSegmentsUseCase,
    val versionComparator: VersionComparator
) : ShouldShowMandatoryUpdateUseCase
