package com.fenratro.shared.metadata.presentation

import android.content.Context
import com.fenratro.shared.metadata.domain.evaluator.ConditionEvaluator

interface ConditionEvaluatorFactory {
    /** A new evaluator running its scripts with [context]; the caller closes it. */
    fun create(context: Context): ConditionEvaluator
}
