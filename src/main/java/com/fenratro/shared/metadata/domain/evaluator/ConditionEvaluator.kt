package com.fenratro.shared.metadata.domain.evaluator

/**
 * Evaluates the condition attached to a metadata field.
 */
interface ConditionEvaluator
