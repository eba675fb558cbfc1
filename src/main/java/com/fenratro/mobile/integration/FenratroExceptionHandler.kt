/*
 * Installs a process-wide uncaught-exception handler that logs each crash through Timber and then
 * passes it on to the handler that was the default before. initialize() saves that previous
 * handler, registers this class, and starts an IO coroutine on the process lifecycle scope that
 * sends any Crashlytics reports still unsent.
 */
package com.fenratro.mobile.integration

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class FenratroExceptionHandler : Thread.UncaughtExceptionHandler {

    companion object {
        var defaultHandler: Thread.UncaughtExceptionHandler? = null;

        fun initialize() {
            if (defaultHandler == null) {
                defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(FenratroExceptionHandler())
                ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch(Dispatchers.IO) {
                    val hasUnsentReports =
                        FirebaseCrashlytics.getInstance().checkForUnsentReports().await()
                    if (hasUnsentReports) {
                        FirebaseCrashlytics.getInstance().sendUnsentReports()
                    }
                }
            }
        }
    }

    override fun uncaughtException(thread: Thread, e: Throwable) {
        // Any Exception thrown while logging or delegating is swallowed, so this handler itself
        // never throws one.
        try {
            Timber.tag("FenratroExceptionHandler").e(e)
            // call original handler
            defaultHandler?.uncaughtException(thread, e)
        } catch (ex: Exception) {
        }
    }
}
