package com.fenratro.shared.metadata.domain.usecase

import com.fenratro.shared.metadata.domain.evaluator.ConditionEvaluator
import com.fenratro.shared.metadata.domain.model.MetadataContext
import com.fenratro.shared.metadata.domain.model.MetadataField
import com.fenratro.shared.metadata.domain.model.MetadataValue

/**
 * Determines which [fields] should be shown, given the task [context] and the
 * user's current [currentInput] — returned as a set of [MetadataField.name]s.
 * A field without a visibility condition is always shown.
 */
class EvaluateVisibleFieldsUseCase {

    suspend fun evaluate(
        fields: List<MetadataField>,
        context: MetadataContext,
        currentInput: Map<String, MetadataValue>,
        evaluator: ConditionEvaluator,
    ): Set<String> {
        val taskJson = context.json

        return fields
            .filter { field ->
                val condition = field.condition
                // A null or blank condition short-circuits, so the field is shown without any
                // script being run.
                condition.isNullOrBlank() || evaluator.evaluate(
                    condition,
                    taskJson,
                    // The entered values go to the script as plain JSON values.
                    BuildMetadataPayloadUseCase.buildPayload(fields, currentInput),
                    "task",
                )
            }
            .mapTo(LinkedHashSet()) { it.name }
    }
}
