// Stand-in for the HERE SDK engine (the SDK is not served): keeps the shared instance the app
// creates and disposes; there is no native engine behind it.
package com.here.sdk.core.engine

import android.content.Context
import com.here.sdk.core.errors.InstantiationErrorCode
import com.here.sdk.core.errors.InstantiationErrorException

class AuthenticationMode private constructor(val accessKeyId: String, val accessKeySecret: String) {
    companion object {
        @JvmStatic
        fun withKeySecret(accessKeyId: String, accessKeySecret: String) =
            AuthenticationMode(accessKeyId, accessKeySecret)
    }
}

class SDKOptions(@JvmField val authenticationMode: AuthenticationMode) {
    @JvmField
    var cachePath: String = ""
}

class SDKNativeEngine private constructor(val context: Context, val options: SDKOptions) {

    private var disposed = false

    /**
     * In this stub dispose only flags the instance as disposed and frees nothing, while the HERE
     * SDK's dispose releases the native engine's resources.
     */
    fun dispose() {
        disposed = true
    }

    companion object {
        private var sharedInstance: SDKNativeEngine? = null

        @JvmStatic
        fun getSharedInstance(): SDKNativeEngine? = sharedInstance

        @JvmStatic
        fun setSharedInstance(instance: SDKNativeEngine?) {
            sharedInstance = instance
        }

        @JvmStatic
        @Throws(InstantiationErrorException::class)
        fun makeSharedInstance(context: Context, options: SDKOptions) {
            if (options.authenticationMode.accessKeyId.isEmpty() || options.authenticationMode.accessKeySecret.isEmpty()) {
                throw InstantiationErrorException(InstantiationErrorCode.ILLEGAL_ARGUMENTS)
            }
            sharedInstance = SDKNativeEngine(context.applicationContext, options)
        }
    }
}
