/*
 * Runs each injected RoundDataCleaner one after another, in list order, either for a single round
 * or for everything outside a given set of rounds. A failing cleaner is logged as a warning and
 * skipped, so the remaining cleaners still run. Cancellation is rethrown instead of being logged.
 */
package com.fenratro.mobile.feature.rounds.cleanup

import com.fenratro.core.repository.round.RoundCleanupRepository
import com.fenratro.core.shared.RoundDataCleaner
import com.fenratro.mobile.logging.services.LogService
import java.util.concurrent.CancellationException

class RoundCleanupRepositoryImpl(
    private val cleaners: List<RoundDataCleaner>,
    private val logService: LogService
) : RoundCleanupRepository {
    override suspend fun clearForRound(roundId: String) {
        forEachCleaner("round $roundId") { cleaner ->
            cleaner.clearForRound(roundId)
        }
    }

    override suspend fun clearExceptRounds(roundIds: List<String>) {
        forEachCleaner("rounds outside $roundIds") { cleaner ->
            cleaner.clearExceptRounds(roundIds)
        }
    }

    private suspend fun forEachCleaner(
        scopeDescription: String,
        action: suspend (RoundDataCleaner) -> Unit
    ) {
        cleaners.forEach { cleaner ->
            try {
                action(cleaner)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logService.logWarning(
                    "RoundCleanupRepository",
                    "${cleaner::class.simpleName} failed while cleaning data for $scopeDescription",
                    e
                )
            }
        }
    }
}
