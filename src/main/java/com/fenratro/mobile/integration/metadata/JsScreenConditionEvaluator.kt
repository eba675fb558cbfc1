/*
 * Evaluates a condition by turning the input values into JSON, then handing the expression,
 * context JSON, that JSON and the scope to a MetadataConditionEvaluator built over the
 * time-limited script evaluator.
 */
package com.fenratro.mobile.integration.metadata

import com.fenratro.core.jsevaluator.TimeoutJsEvaluator
import com.fenratro.mobile.feature.metadata.ConvertInputMapToJsonUseCase
import com.fenratro.mobile.feature.metadata.internal.MetadataConditionEvaluator
import com.fenratro.shared.metadata.domain.evaluator.ConditionEvaluator

class JsScreenConditionEvaluator(
    private val jsEvaluator: TimeoutJsEvaluator,
    private val convertInputMapToJson: ConvertInputMapToJsonUseCase,
) : ConditionEvaluator, AutoCloseable {

    private val metadataEvaluator = MetadataConditionEvaluator(jsEvaluator)

    override suspend fun evaluate(
        expression: String,
        contextJson: String,
        inputValues: Map<String, Any?>,
        scope: String,
    ): Boolean = metadataEvaluator(
        expression,
        contextJson,
        convertInputMapToJson.convert(inputValues),
        scope,
    )

    /**
     * metadataEvaluator holds this same jsEvaluator, so closing it also ends the engine that
     * metadataEvaluator runs on.
     */
    override fun close() = jsEvaluator.close()
}
