package com.fenratro.mobile.feature.update

/**
 * Declares no members; it serves only as a type to depend on.
 */
interface ShouldUpdateAppUseCase
