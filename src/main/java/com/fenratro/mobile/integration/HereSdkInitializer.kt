/*
 * Keeps the application context and a ConfigurationService, and its companion offers dispose(),
 * which requires the main thread, disposes the shared HERE SDKNativeEngine, clears the shared
 * reference and does nothing when none is set.
 */
package com.fenratro.mobile.integration

import android.content.Context
import android.os.Looper
import com.here.sdk.core.engine.SDKNativeEngine
import com.fenratro.mobile.configuration.service.ConfigurationService
import timber.log.Timber

class HereSdkInitializer(
    context: Context,
    val configurationService: ConfigurationService
) {
    /**
     * The application context is stored instead of the given one, so no Activity is held.
     */
    val appContext: Context = context.applicationContext

    companion object {
        /**
         * Disposes the shared HERE SDK engine, if any. Must be called on the main thread.
         */
        fun dispose() {
            check(Looper.getMainLooper().isCurrentThread) {
                "HERE SDK must be disposed on the main thread"
            }

            val currentInstance = SDKNativeEngine.getSharedInstance()
            if (currentInstance != null) {
                currentInstance.dispose()
                SDKNativeEngine.setSharedInstance(null)
                Timber.e("HERE SDK disposed")
            }
        }
    }

}
