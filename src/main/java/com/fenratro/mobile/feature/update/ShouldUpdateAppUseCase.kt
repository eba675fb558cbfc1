package com.fenratro.mobile.feature.update

/**
 * Whether the installed version must, should or need not be updated, from the last synced
 * version thresholds.
 */
interface ShouldUpdateAppUseCase {
    fun shouldUpdate(): ShouldUpdateResult
}
