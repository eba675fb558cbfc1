package com.fenratro.mobile.feature.update.work

/**
 * Declares no members; SyncAppVersionsWorkSchedulerImpl implements it.
 */
interface SyncAppVersionsWorkScheduler
