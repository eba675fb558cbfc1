/*
 * Presents a Flow of stored control-parameter lists as a Flow of core control parameters, mapping
 * each list through a ForRoundControlParameterCollector tied to the owner.
 */
package com.fenratro.storage.repository.controlparameter

import com.fenratro.core.model.ControlParameter
import com.fenratro.storage.entities.ControlParameterWithRanges
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForRoundControlParameterFlow(
    private val upstream: Flow<List<ControlParameterWithRanges>>,
    private val owner: ControlParameterLocalSourceImpl
) : Flow<List<ControlParameter>> {

    /**
     * A new adapting collector is built on each collect call, so every collection of this flow
     * starts its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<List<ControlParameter>>) {
        upstream.collect(ForRoundControlParameterCollector(collector, owner))
    }
}
