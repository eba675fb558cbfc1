package com.fenratro.core.api

import com.fenratro.core.shared.PreferenceManager
import java.util.UUID

class GetDeviceIdentifierUseCase(private val preferenceManager: PreferenceManager) {
    // Creates and stores an identifier on first use.
    fun getDeviceIdentifier(): String {
        // Later calls return the stored value, so the identifier stays the same until preferences
        // are cleared.
        return preferenceManager.deviceIdentifier ?: UUID.randomUUID().toString().also {
            preferenceManager.deviceIdentifier = it
        }
    }
}
