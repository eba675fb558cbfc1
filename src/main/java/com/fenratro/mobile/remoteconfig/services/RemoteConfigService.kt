package com.fenratro.mobile.remoteconfig.services

import com.fenratro.mobile.remoteconfig.models.LocationTrackingConfig

/**
 * Settings the app reads from remote config; FirebaseRemoteConfigService implements it.
 */
interface RemoteConfigService {
    suspend fun getLocationTrackingConfig(): LocationTrackingConfig
}
