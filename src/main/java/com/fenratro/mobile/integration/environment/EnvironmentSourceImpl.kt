/*
 * Implements EnvironmentSource by exposing the injected PreferenceManager; the class adds nothing
 * else.
 */
package com.fenratro.mobile.integration.environment

import com.fenratro.core.shared.PreferenceManager
import com.fenratro.feature.about.data.source.EnvironmentSource

class EnvironmentSourceImpl(
    override val preferenceManager: PreferenceManager
) : EnvironmentSource
