package com.fenratro.mobile.integration.metadata

import com.fenratro.core.jsevaluator.TimeoutJsEvaluator
import com.fenratro.mobile.feature.metadata.ConvertInputMapToJsonUseCase
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.shared.metadata.domain.evaluator.ConditionEvaluator
import com.fenratro.shared.metadata.presentation.ConditionEvaluatorFactory
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ConditionEvaluatorFactoryImpl(
    private val logService: LogService,
    private val convertInputMapToJson: ConvertInputMapToJsonUseCase,
) : ConditionEvaluatorFactory {

    /**
     * Each call builds a fresh TimeoutJsEvaluator owned by the returned evaluator. That evaluator
     * is AutoCloseable, so callers should close it when finished.
     */
    override fun create(): ConditionEvaluator = JsScreenConditionEvaluator(
        jsEvaluator = TimeoutJsEvaluator(logService = logService, timeout = timeout),
        convertInputMapToJson = convertInputMapToJson,
    )

    private companion object {
        // Maximum time a single condition script may run
        val timeout: Duration = 2.toDuration(DurationUnit.SECONDS)
    }
}
