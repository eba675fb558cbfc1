/*
 * Backs the remote-config app version service with the shared preference manager, held as prefs.
 */
package com.fenratro.mobile.integration.remoteconfig

import com.fenratro.core.shared.PreferenceManager
import com.fenratro.mobile.remoteconfig.services.RemoteConfigAppVersionService

class RemoteConfigAppVersionServiceImpl(
    private val prefs: PreferenceManager
) : RemoteConfigAppVersionService
