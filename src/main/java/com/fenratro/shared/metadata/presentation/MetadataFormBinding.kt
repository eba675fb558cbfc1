package com.fenratro.shared.metadata.presentation

import com.fenratro.shared.metadata.domain.evaluator.ConditionEvaluator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the form UI reads from and sends to a controller.
 */
public interface MetadataFormBinding {
    public val uiState: StateFlow<MetadataFormUiState>

    /**
     * The condition evaluator the UI attaches while the form is shown; null while none is, and
     * visibility conditions then wait for one.
     */
    public val pendingValues: MutableStateFlow<ConditionEvaluator?>

    public fun onEvent(event: FormEvent)
}
