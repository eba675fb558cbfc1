/*
 * Holds the shared scheduler and the app's WorkManagerImpl instance, with no scheduling methods.
 */
package com.fenratro.sync

import androidx.work.impl.WorkManagerImpl
import com.fenratro.mobile.FenratroApp

class OldSyncSchedulerDelegate(
    app: FenratroApp,
    val syncScheduler: SharedSyncScheduler,
) {
    val workManager = WorkManagerImpl.getInstance(app)
}
