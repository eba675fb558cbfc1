package com.fenratro.library.featureflag

/**
 * Declares no members, so any class may implement it unchanged.
 */
interface FeatureFlagService
