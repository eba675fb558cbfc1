/*
 * Declares the logging contract the app writes through, split by level and by kind of event such
 * as analytics, lifecycle, network and user actions. The companion's extension reaches the
 * concrete service by casting, and passes the message as both the tag and the text.
 */
package com.fenratro.mobile.logging.services

import com.fenratro.mobile.FenratroLogService

interface LogService {
    fun logInfo(tag: String, message: String)
    fun logDebug(tag: String, message: String)
    /**
     * The throwable is nullable here, so a warning may be logged with no cause attached.
     */
    fun logWarning(tag: String, message: String, throwable: Throwable?)
    fun logError(tag: String, message: String)
    fun logThrowable(tag: String, throwable: Throwable)
    fun formatTimestamp(): String
    fun logAnalyticsEvent(action: String, eventName: String, params: Map<String, Any>?)
    fun logException(throwable: Throwable)
    fun logLifecycle(tag: String, message: String)
    fun logNetwork(message: String)
    fun logUserAction(tag: String, action: String)

    companion object {
        /**
         * The receiver must be an FenratroLogService or the cast throws; errors go out as warnings.
         */
        @Suppress("FunctionName")
        @JvmStatic
        fun LogService.logError(message: String, throwable: Throwable) {
            (this as FenratroLogService).logWarning(tag = message, message = message, throwable = throwable)
        }
    }
}
