/*
 * Ends local round tracking once the tracked round is no longer open on the server, as a coroutine
 * background job. It reads the tracked id from the tracker, fetches the round list remotely, and
 * finishes tracking if the round is absent or completed.
 */
package com.fenratro.sync.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fenratro.api.models.RoundStatus
import com.fenratro.core.repository.round.RoundRemoteSource
import com.fenratro.core.shared.RoundTracker
import com.fenratro.core.sync.Syncer
import com.fenratro.mobile.feature.rounds.tracking.RoundTrackerImpl
import com.fenratro.sync.SyncerImpl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CheckIfRoundClosedWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params),
    KoinComponent {
    private val roundRemoteSource: RoundRemoteSource by inject()
    private val roundTracker: RoundTracker by inject()
    private val syncer: Syncer by inject()

    override suspend fun doWork(): Result {
        val trackingRoundId = (roundTracker as RoundTrackerImpl).roundId

        // With no round tracked there is nothing to check, so the pending check work is cancelled
        // rather than left to run again, and the run still reports success.
        if (trackingRoundId == null) {
            (syncer as SyncerImpl).cancelCheckIfRoundClosedWork()
            return Result.success()
        }

        val trackingRound = roundRemoteSource.getRounds().firstOrNull { round ->
            round.id == trackingRoundId
        }

        // A round missing from the fetched list counts the same as a completed one, so tracking
        // also ends if the server no longer returns that round.
        if (trackingRound == null || trackingRound.status == RoundStatus.COMPLETED) {
            (roundTracker as RoundTrackerImpl).finishTracking()
        }

        return Result.success()
    }
}
