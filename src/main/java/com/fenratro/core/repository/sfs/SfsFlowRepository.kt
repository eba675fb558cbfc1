/*
 * Reads the selected ship-from-store flow from local storage and mirrors it into flowState, which
 * starts as null. Collectors of the read-only flow see the value from the latest getSelectedFlow
 * call.
 */
package com.fenratro.core.repository.sfs

import com.fenratro.core.model.sfs.SfsFlow
import com.fenratro.storage.repository.sfs.SfsFlowLocalSourceImplementation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SfsFlowRepository(
    val localSource: SfsFlowLocalSource,
) {
    val flowState = MutableStateFlow<SfsFlow?>(null)
    val flow = flowState as StateFlow<SfsFlow?>

    /**
     * localSource must be the storage implementation, or this cast throws ClassCastException.
     */
    suspend fun getSelectedFlow(): SfsFlow? =
            (localSource as SfsFlowLocalSourceImplementation).getSelectedFlow().also {
                flowState.value = it
            }
}
