package com.fenratro.core.usecase.user

/**
 * Declares no members, so it only serves as a type.
 */
interface UnregisterDeviceIdUseCase
