package com.fenratro.feature.about.data.source

import com.fenratro.core.shared.PreferenceManager

/**
 * Gives access to the stored settings, from which the current environment is read.
 */
interface EnvironmentSource {
    val preferenceManager: PreferenceManager
}
