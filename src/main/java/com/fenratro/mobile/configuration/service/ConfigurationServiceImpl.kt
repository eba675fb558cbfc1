/*
 * Stores the HERE v4 key pair from a Configuration in the keys preferences service and reads it
 * back, returning null unless both keys are set.
 */
package com.fenratro.mobile.configuration.service

import com.fenratro.mobile.configuration.domain.Configuration
import com.fenratro.mobile.configuration.domain.HereV4Configuration
import com.fenratro.storage.services.KeysPreferencesService
import com.fenratro.storage.services.KeysPreferencesServiceImpl

class ConfigurationServiceImpl(
    private val keysPreferencesService: KeysPreferencesService
) : ConfigurationService {

    fun saveConfiguration(configuration: Configuration){
        val v4 = configuration.here.v4
        // Requires the injected service to be a KeysPreferencesServiceImpl, whose properties hold
        // the keys.
        val keys = keysPreferencesService as KeysPreferencesServiceImpl

        keys.hereAccessKeyId = v4.accessKeyId
        keys.hereAccessKeySecret = v4.accessKeySecret

    }

    fun readHereV4Configuration(): HereV4Configuration?{
        val keys = keysPreferencesService as KeysPreferencesServiceImpl

        // Either key being empty yields null, so a partly saved pair reads as absent.
        return if (keys.hereAccessKeyId.isNotEmpty() && keys.hereAccessKeySecret.isNotEmpty()){
            HereV4Configuration(keys.hereAccessKeyId, keys.hereAccessKeySecret)
        }else{
            null
        }
    }
}
