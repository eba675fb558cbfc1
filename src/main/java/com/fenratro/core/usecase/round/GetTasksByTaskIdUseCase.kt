/*
 * Picks from a round the pickup and delivery steps that belong to one task, keeps only those with
 * a positive stop sequence, and orders them by sequence, then type.
 */
package com.fenratro.core.usecase.round

import com.fenratro.api.models.RoundStepType
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep

class GetTasksByTaskIdUseCase {
    fun filterTasks(round: Round, taskId: String): List<RoundStep> {
        return (round.stops ?: emptyList())
            .filter { it.type in taskStepTypes }
            .filter {
                // A null sequence counts as 0, so steps with no sequence are dropped.
                val sequence = it.stopSequence ?: 0
                sequence > 0
            }
            .filter { it.taskId == taskId }
            .sortedWith(compareBy<RoundStep>({ it.stopSequence }, { it.type }))
    }

    companion object {
        private val taskStepTypes = setOf(
            RoundStepType.PICKUP,
            RoundStepType.DELIVERY
        )
    }
}
