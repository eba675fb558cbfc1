/*
 * Bundles the sync payload store and the Moshi instance used by the scheduler delegates.
 */
package com.fenratro.sync

import com.squareup.moshi.Moshi
import com.fenratro.core.sync.SyncPayloadLocalSource

class SharedSyncScheduler(val syncPayloadLocalSource: SyncPayloadLocalSource, val moshi: Moshi)
