/*
 * Runs a metadata condition through a JS evaluator on the default dispatcher and reduces the
 * result to a Boolean.
 */
package com.fenratro.mobile.feature.metadata.internal

import com.fenratro.core.jsevaluator.JsException
import com.fenratro.core.jsevaluator.TimeoutJsEvaluator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MetadataConditionEvaluator(private val jsEvaluator: TimeoutJsEvaluator) {

    suspend operator fun invoke(
        metadataValue: String,
        metadataCondition: String,
        activityType: String,
        conditionOperator: String
    ): Boolean {
        // A JsException from the evaluator is reported as false, so a failing condition reads as
        // unmet, while other exceptions reach the caller.
        return try {
            withContext(Dispatchers.Default) {
                jsEvaluator.callFunction(
                    metadataValue,
                    metadataCondition,
                    activityType,
                    conditionOperator
                ).toBoolean()
            }
        } catch (e: JsException) {
            false
        }
    }
}
