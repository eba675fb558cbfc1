/*
 * Adapts a collector of core control parameters so it can receive lists of stored rows, converting
 * each list with the owner's entity mapper before passing it on.
 */
package com.fenratro.storage.repository.controlparameter

import com.fenratro.core.model.ControlParameter
import com.fenratro.storage.entities.ControlParameterWithRanges
import kotlinx.coroutines.flow.FlowCollector

class ForRoundControlParameterCollector(
    private val downstream: FlowCollector<List<ControlParameter>>,
    private val owner: ControlParameterLocalSourceImpl
) : FlowCollector<List<ControlParameterWithRanges>> {
    /**
     * The converted list is emitted downstream and awaited before this emit returns.
     */
    override suspend fun emit(value: List<ControlParameterWithRanges>) {
        downstream.emit(
            value.map(
                owner.entityMapper::toControlParameter
            )
        )
    }
}
