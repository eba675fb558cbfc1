package com.fenratro.feature.about.data.source

/**
 * Declares no members, so reading the environment requires a concrete implementation.
 */
interface EnvironmentSource
