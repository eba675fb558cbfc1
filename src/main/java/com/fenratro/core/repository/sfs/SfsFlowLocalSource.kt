package com.fenratro.core.repository.sfs

import com.fenratro.core.model.sfs.SfsFlow

/**
 * The ship-from-store flow the user selected.
 */
interface SfsFlowLocalSource {
    suspend fun getSelectedFlow(): SfsFlow?

    suspend fun selectFlow(sfsFlow: SfsFlow)
}
