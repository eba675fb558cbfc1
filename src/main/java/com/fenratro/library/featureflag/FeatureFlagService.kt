package com.fenratro.library.featureflag

/**
 * Evaluates feature flags for the current backend and user.
 */
interface FeatureFlagService {
    fun isFlagEnabled(flag: BooleanFlag): Boolean

    fun setBackend(backend: Backend, user: FeatureFlagUser?)

    fun identify(user: FeatureFlagUser)

    fun clearIdentity()
}
