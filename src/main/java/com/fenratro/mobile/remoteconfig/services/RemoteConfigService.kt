package com.fenratro.mobile.remoteconfig.services

/**
 * Marker interface with no members; FirebaseRemoteConfigService implements it.
 */
interface RemoteConfigService
