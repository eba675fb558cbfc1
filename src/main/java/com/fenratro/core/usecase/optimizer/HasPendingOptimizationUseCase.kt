package com.fenratro.core.usecase.optimizer

import com.fenratro.core.repository.optimizer.OptimizerLocalSource

/**
 * [UseCase] responsible for checking if there is a pending optimization.
 */
class HasPendingOptimizationUseCase(
    private val localSource: OptimizerLocalSource
) {

    /**
     * Checks the [localSource] for tracked optimizations.
     *
     * @return true if the [localSource] returned any optimizations.
     */
    suspend operator fun invoke() = localSource.getAll().isNotEmpty()
}
