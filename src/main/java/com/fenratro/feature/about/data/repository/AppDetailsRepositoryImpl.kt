/*
 * Implements AppDetailsRepository, taking build, system and environment sources through its
 * constructor; the class body itself declares nothing.
 */
package com.fenratro.feature.about.data.repository

import com.fenratro.feature.about.data.source.EnvironmentSource
import com.fenratro.feature.about.domain.repository.AppDetailsRepository
import com.fenratro.library.buildinfo.BuildInfoService
import com.fenratro.library.systeminfo.SystemInfoService

/**
 * Only systemInfoService and environmentSource become public read-only properties;
 * buildInfoService is a plain constructor parameter and is not kept as a field.
 */
class AppDetailsRepositoryImpl(
    buildInfoService: BuildInfoService,
    val systemInfoService: SystemInfoService,
    val environmentSource: EnvironmentSource,
) : AppDetailsRepository {

}
