/*
 * Reads a single platform value from the local source's stream.
 */
package com.fenratro.core.usecase.sfs

import com.fenratro.core.model.Platform
import com.fenratro.core.repository.platform.PlatformLocalSource
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The stored platform; waits until one is stored.
 */
class SfsGetPlatformUseCase(private val platformLocalSource: PlatformLocalSource) {
    /**
     * filterNotNull skips null emissions and first() stops collecting at the first platform, so
     * later changes are not followed.
     */
    suspend operator fun invoke(): Platform = platformLocalSource.getLatestFlow().filterNotNull().first()
}
