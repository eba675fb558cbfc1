package com.fenratro.mobile.feature.rounds.preparation

import com.fenratro.core.model.Round
import com.fenratro.mobile.crashreporting.models.CrashReportKey

/**
 * Sets the round id as crash reporting key for each emitted round.
 */
internal class RoundFlowCrashKeyHandler(private val viewModel: RoundPreparationSharedViewModel) {

    /**
     * Runs for each emitted round and overwrites the key, so crash reports carry the latest round
     * id.
     */
    fun invoke(round: Round) {
        viewModel.crashReportService.setKey(CrashReportKey.ROUND_ID, round.id)
    }
}
