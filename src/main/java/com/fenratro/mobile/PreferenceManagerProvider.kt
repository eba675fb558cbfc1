/*
 * Function object that looks up PreferenceManager in the app's Koin container each time it is
 * invoked, rather than once.
 */
package com.fenratro.mobile

import com.fenratro.core.shared.PreferenceManager
import org.koin.android.ext.android.get

class PreferenceManagerProvider(private val app: FenratroApp) : () -> PreferenceManager {
    override fun invoke() = app.get<PreferenceManager>()
}
