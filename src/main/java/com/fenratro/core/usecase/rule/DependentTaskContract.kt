package com.fenratro.core.usecase.rule

import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.shared.extensions.isFailedStatus
import com.fenratro.core.shared.extensions.isSuccessfulStatus

/**
 * Rules for a task that depends on another task of the round (a delivery that needs its pickup
 * done first). dependency is the parcel id of the task depended on.
 */
object DependentTaskContract {

    enum class DependencyStatus {
        NO_DEPENDENCY,
        FAILED,
        PENDING
    }

    /**
     * The round step of the task depended on, or null when there is no dependency or the round
     * does not hold that task.
     */
    fun getDependentRoundStep(round: Round, dependency: String?): RoundStep? =
        dependency?.let { id -> round.stops?.firstOrNull { it.parcel?.id == id } }

    /**
     * FAILED when the task depended on failed, PENDING while it is not done yet, NO_DEPENDENCY
     * when there is none (or it is not in the round) or it was done successfully.
     */
    fun getDependencyStatus(round: Round, dependency: String?): DependencyStatus {
        val status = getDependentRoundStep(round, dependency)?.parcel?.deliveryStatus
            ?: return DependencyStatus.NO_DEPENDENCY
        return when {
            status.isSuccessfulStatus() -> DependencyStatus.NO_DEPENDENCY
            status.isFailedStatus() -> DependencyStatus.FAILED
            else -> DependencyStatus.PENDING
        }
    }

    fun hasUnresolvedDependency(round: Round, dependency: String?): Boolean =
        getDependencyStatus(round, dependency) != DependencyStatus.NO_DEPENDENCY
}
