/*
 * Implements AppUpdateService, keeping a PreferenceManager and a Moshi adapter for parsing
 * VersionsDTO JSON.
 */
package com.fenratro.mobile.feature.update

import com.squareup.moshi.Moshi
import com.fenratro.core.shared.PreferenceManager

class FenratroAppUpdateService(
    val preferenceManager: PreferenceManager,
    moshi: Moshi
) : AppUpdateService {

    val versionsAdapter = moshi.adapter(VersionsDTO::class.java)
}
