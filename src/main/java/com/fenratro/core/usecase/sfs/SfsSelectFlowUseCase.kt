/*
 * Marks an SfsFlow as selected, first in the repository's shared flow state and then in its local
 * source.
 */
package com.fenratro.core.usecase.sfs

import com.fenratro.core.model.sfs.SfsFlow
import com.fenratro.core.repository.sfs.SfsFlowRepository
import com.fenratro.storage.repository.sfs.SfsFlowLocalSourceImplementation

class SfsSelectFlowUseCase(private val flowRepository: SfsFlowRepository) {

    suspend fun selectFlow(sfsFlow: SfsFlow){
        val state = flowRepository.flowState
        // An equal flow makes the call do nothing, so neither the state nor the local source is
        // written.
        if (state.value != sfsFlow) {
            state.value = sfsFlow
            (flowRepository.localSource as SfsFlowLocalSourceImplementation).selectFlow(sfsFlow)
        }

    }
}
