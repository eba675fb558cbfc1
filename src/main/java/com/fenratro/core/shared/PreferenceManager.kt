package com.fenratro.core.shared

/**
 * Declares no members, so callers cast to the concrete type.
 */
interface PreferenceManager
