/*
 * Selects a Hub by writing it into the repository's mutable selected-hub holder and then into its
 * local source.
 */
package com.fenratro.core.usecase.sfs

import com.fenratro.core.model.Hub
import com.fenratro.core.repository.sfs.SfsHubRepository
import com.fenratro.storage.repository.sfs.SfsHubLocalSourceImplementation

class SfsSelectHubUseCase(private val hubRepository: SfsHubRepository) {

    suspend fun selectHub(hub: Hub) {
        val mutableLiveDataOfHub = hubRepository.getMutableSelectedHub()
        // An equal hub skips both writes, so repeated selection does nothing.
        if (mutableLiveDataOfHub.value != hub) {
            mutableLiveDataOfHub.value = hub
            (hubRepository.localSource as SfsHubLocalSourceImplementation).selectHub(hub)
        }
    }
}
