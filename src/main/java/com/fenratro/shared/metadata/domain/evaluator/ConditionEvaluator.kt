package com.fenratro.shared.metadata.domain.evaluator

/**
 * Evaluates the condition attached to a metadata field. Holds a script engine, so it is closed
 * when no longer needed.
 */
interface ConditionEvaluator : AutoCloseable {
    /**
     * True when [expression] holds for the subject described by [contextJson], with the form's
     * [inputValues] merged into the metadata of the subject's [scope] ("task", "item"...).
     */
    suspend fun evaluate(
        expression: String,
        contextJson: String,
        inputValues: Map<String, Any?>,
        scope: String,
    ): Boolean
}
