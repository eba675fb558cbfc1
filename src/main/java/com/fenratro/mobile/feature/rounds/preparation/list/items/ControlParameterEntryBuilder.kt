/*
 * Turns the control parameters configured for one range into display rows, each paired with the
 * value recorded for the item, if any. A matching pending prep with a captured map takes
 * precedence; otherwise values come from the fallback map keyed by item id.
 */
package com.fenratro.mobile.feature.rounds.preparation.list.items

import com.fenratro.core.model.ControlParameters
import com.fenratro.core.model.preparation.PendingItemPrep
import com.fenratro.mobile.controlparameters.ui.ControlParameterRowUiModel

/**
 * Builds [ControlParameterRowUiModel] entries for the control parameters of [rangeName].
 *
 * Values come from the pending prep matching [itemId], or from [fallbackValues] when there is none.
 */
fun buildControlParameterRows(
    itemId: String?,
    rangeName: String?,
    parameters: ControlParameters,
    pendingPreps: List<PendingItemPrep>,
    fallbackValues: Map<String, Map<String, Double>>,
    forceInteractive: Boolean = false,
    withDoneState: Boolean = false,
): List<ControlParameterRowUiModel> {
    // A null range or a range with no parameters yields no rows.
    rangeName ?: return emptyList()
    val params = parameters.filterByRangeName(rangeName).entries
    if (params.isEmpty()) return emptyList()
    val pendingPrep = itemId?.let { id -> pendingPreps.find { it.id == id } }
    val capturedValues = pendingPrep?.captured?.mapValues { it.value.value }
        ?: itemId?.let { fallbackValues[it] }
        ?: emptyMap()
    // Rows are tappable whenever a pending prep matched, even one with no values yet, or when the
    // caller forces it.
    val isInteractive = pendingPrep != null || forceInteractive
    return params.map { param ->
        val rawValue = capturedValues[param.id]
        val formatted = rawValue?.let {
            // Whole numbers lose their decimal part, so 12.0 shows as "12" while 12.5 stays
            // "12.5".
            if (it % 1.0 == 0.0) it.toInt().toString() else it.toString()
        }
        ControlParameterRowUiModel(
            cpId = param.id,
            name = param.name,
            formattedValue = formatted,
            isInteractive = isInteractive,
            isOutOfRange = rawValue != null && param.isOutOfRange(rangeName, rawValue),
            mode = param.parameterReading,
            isDone = if (withDoneState) rawValue != null else null,
        )
    }
}
