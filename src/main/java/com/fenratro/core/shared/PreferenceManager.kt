/*
 * Declares the app's settings and session values as read-write properties. Two values also have
 * read-only Flow counterparts.
 */
package com.fenratro.core.shared

import com.fenratro.core.api.cookie.FenratroCookie
import com.fenratro.core.model.UserCredentials
import kotlinx.coroutines.flow.Flow

/**
 * The app's stored settings and session values.
 */
interface PreferenceManager {
    var cookies: List<FenratroCookie>
    var userCredentials: List<UserCredentials>
    val userCredentialsFlow: Flow<List<UserCredentials>>
    /**
     * DeviceInfoService reads this through a cast to PreferenceManagerImpl, and treats an empty
     * string as logged out and skips sending device info.
     */
    var currentUserId: String
    /**
     * Typed as nullable String, unlike currentUserId, so collectors must handle null.
     */
    val currentUserIdFlow: Flow<String?>
    var baseUrl: String
    var remoteConfigLastVersionCode: Int
    var updateLastVersionCode: Int
    var languageCode: String
    var shouldFollowUserLanguage: Boolean
    var sessionDeviceIdentifier: String?
    var deviceIdentifier: String?
    var pushToken: String?
    var lastNotifiedParcels: Set<String>
    var lastVersionsSync: String?
    var lastSyncedVersions: String?
    var recommendedUpdateLastShown: String?
    var mandatoryUpdateLastShown: String?
    var deviceInfoLastUpdate: Long?
    var sfsFlowName: String?
    var sfsHubName: String?
    var sfsPrinterIp: String?

    fun updateUserCredentialsEmail(email: String, pin: String)
}
