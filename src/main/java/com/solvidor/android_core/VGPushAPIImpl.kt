/*
 * Registers and unregisters this device's push token through the core client. Each operation has a
 * callback form queued on the executor and a suspending form built on it. The device id is read
 * once when the object is built and is used for every registration, while unregistration takes its
 * id from the caller.
 */
package com.solvidor.android_core

import android.content.Context
import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.api.errors.SolvidorError
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@InternalSolvidorAPI
class VGPushAPIImpl(
    private val coreClient: CoreClient,
    private val executor: ExecutorService,
    deviceContext: Context
): VGPushAPI {
    private val deviceId = DeviceProperties.deviceId(deviceContext)

    /**
     * The token resumed here is the one the core client passes to the callback, not the input. If
     * neither a token nor an error arrives, the coroutine fails with a bare Error.
     */
    override suspend fun registerDevicePushToken(pushToken: String): String = suspendCoroutine {
        continuation ->
        registerDevicePushToken(pushToken) { error, token ->
            token?.let {
                continuation.resume(it)
            } ?: continuation.resumeWithException(error ?: Error(""))
        }
    }

    override fun registerDevicePushToken(pushToken: String, callback: (error: Exception?, token: String?) -> Unit) {
        executor.submit {
            // The platform is fixed to "android", and the three trailing arguments are passed as
            // null.
            coreClient.registerDevicePushToken(deviceId, "android", pushToken, null, null, null) { error, pushToken ->
                val vgError = error as? SolvidorError
                callback(vgError?.let { VGError(it) }?: error, pushToken)
            }
        }
    }

    override suspend fun unregisterDevicePushToken(deviceId: String) = suspendCoroutine<Unit> {
        continuation -> unregisterDevicePushToken(deviceId) { error ->
            if(error == null) {
                continuation.resume(Unit)
            } else {
                continuation.resumeWithException(error)
            }
        }
    }

    override fun unregisterDevicePushToken(deviceId: String, callback: (error: Exception?) -> Unit) {
        executor.submit {
            coreClient.unregisterDevicePushToken(deviceId) { error ->
                val vgError = error as? SolvidorError
                callback(vgError?.let { VGError(it) }?: error)
            }
        }
    }
}
