package com.fenratro.core.repository.optimizer

/**
 * Declares no members; it adds no behaviour on its own.
 */
interface OptimizerLocalSource {
}
