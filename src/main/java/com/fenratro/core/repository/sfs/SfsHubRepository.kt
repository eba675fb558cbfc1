package com.fenratro.core.repository.sfs

import com.fenratro.core.model.Hub
import com.fenratro.storage.repository.sfs.SfsHubLocalSourceImplementation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SfsHubRepository(
    val localSource: SfsHubLocalSource,
) {

    private val _selectedHub = MutableStateFlow<Hub?>(null)
    val selectedHub: StateFlow<Hub?> = _selectedHub

    /** The writable selection, for the select-hub use case. */
    fun getMutableSelectedHub(): MutableStateFlow<Hub?> = _selectedHub

    // Loads the selected hub from local storage and publishes it to selectedHub
    suspend fun getSelectedHub(): Hub? {
        // The local source must be an SfsHubLocalSourceImplementation; any other type throws
        // ClassCastException.
        val hub = (localSource as SfsHubLocalSourceImplementation).getSelectedHub()
        // A null hub is published too, which clears selectedHub for collectors.
        _selectedHub.value = hub
        return hub
    }
}
