/*
 * Sends the app's log calls to Timber, setting a tag before each message, and copies errors, user
 * actions and recorded exceptions to the crash report service as well. Analytics, lifecycle,
 * network, exception and user-action entries put a millisecond timestamp into their tag.
 */
package com.fenratro.mobile

import android.annotation.SuppressLint
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.logging.services.LogService
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import timber.log.Timber

@SuppressLint("SimpleDateFormat")
class FenratroLogService(
    val crashReportService: CrashReportService
) : LogService {

    val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss.SSS")

    override fun logInfo(tag: String, message: String) {
        // Timber.tag applies only to the very next log call on the same thread, so each method
        // sets it immediately before logging.
        Timber.tag(tag)
        Timber.i(message)
    }
    override fun logDebug(tag: String, message: String) {
        Timber.tag(tag)
        Timber.d(message)
    }
    override fun logWarning(tag: String, message: String, throwable: Throwable?) {
        Timber.tag(tag)
        Timber.w(throwable, message)
    }
    override fun logError(tag: String, message: String) {
        Timber.tag(tag)
        Timber.e(message)
        // Of the plain log levels, only errors are copied to the crash report service, prefixed
        // with "Error: ".
        crashReportService.log("Error: $message")
    }
    override fun logThrowable(tag: String, throwable: Throwable) {
        Timber.tag(tag)
        Timber.e(throwable)
    }
    override fun formatTimestamp(): String = dateTimeFormatter.format(LocalDateTime.now())
    override fun logAnalyticsEvent(action: String, eventName: String, params: Map<String, Any>?) {
        // For action "open", event "home" and params {id=3} the message is "[Analytics] open: home
        // with params: {id=3}"; with null params it ends in a trailing space.
        val paramsMessage = if (params != null) "with params: $params" else ""
        val analyticsMessage = "[Analytics] $action: $eventName $paramsMessage"
        Timber.tag("${formatTimestamp()}: $action")
        Timber.d(analyticsMessage)
    }
    override fun logException(throwable: Throwable) {
        crashReportService.recordException(throwable)
        Timber.tag("${formatTimestamp()}: [Exception]")
        Timber.e(throwable)
    }
    override fun logLifecycle(tag: String, message: String) {
        val lifecycleMessage = "[Lifecycle] $message"
        Timber.tag("${formatTimestamp()}: $tag")
        Timber.d(lifecycleMessage)
    }
    override fun logNetwork(message: String) {
        Timber.tag("${formatTimestamp()}: [Network]")
        Timber.d(message)
    }
    override fun logUserAction(tag: String, action: String) {
        val message = "[User-Action] $tag: $action"
        Timber.tag("${formatTimestamp()}: $tag")
        Timber.d(message)
        crashReportService.log("($tag): $action")
    }
}
