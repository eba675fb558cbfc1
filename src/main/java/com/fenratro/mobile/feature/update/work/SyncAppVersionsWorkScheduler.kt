package com.fenratro.mobile.feature.update.work

/**
 * Keeps the app-version thresholds (mobile/status) synced in the background;
 * SyncAppVersionsWorkSchedulerImpl implements it.
 */
interface SyncAppVersionsWorkScheduler {
    fun scheduleSync()
}
