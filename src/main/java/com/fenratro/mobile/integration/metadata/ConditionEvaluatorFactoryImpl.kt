package com.fenratro.mobile.integration.metadata

import android.content.Context
import com.fenratro.core.jsevaluator.TimeoutJsEvaluator
import com.fenratro.jsevaluator.JsEvaluatorImpl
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
     * Each call builds a fresh TimeoutJsEvaluator, over a script engine on [context], owned by the returned evaluator. That evaluator
     * is AutoCloseable, so callers should close it when finished.
     */
    override fun create(context: Context): ConditionEvaluator = JsScreenConditionEvaluator(
        jsEvaluator = TimeoutJsEvaluator(evaluator = JsEvaluatorImpl(context), logService = logService, timeout = timeout),
        convertInputMapToJson = convertInputMapToJson,
    )

    private companion object {
        // Maximum time a single condition script may run
        val timeout: Duration = 2.toDuration(DurationUnit.SECONDS)
    }
}
