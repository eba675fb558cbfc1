package com.fenratro.core.usecase.user

import com.halcyonmobile.errorhandlercore.ResultWrapper

/**
 * Unregisters this device from push notifications.
 */
interface UnregisterDeviceIdUseCase {
    suspend operator fun invoke(): ResultWrapper<Unit>
}
