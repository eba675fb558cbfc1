package com.fenratro.core.repository.sfs

import com.fenratro.core.model.Hub

/**
 * The ship-from-store hub the user selected.
 */
interface SfsHubLocalSource {
    suspend fun getSelectedHub(): Hub?

    suspend fun selectHub(hub: Hub)
}
