/*
 * Wraps a preference manager in a class with no methods, exposing it publicly.
 */
package com.fenratro.core.api

import com.fenratro.core.shared.PreferenceManager

class GetSessionDeviceIdentifierUseCase(val preferenceManager: PreferenceManager)
