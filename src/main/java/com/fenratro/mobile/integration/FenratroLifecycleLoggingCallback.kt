/*
 * Turns fragment lifecycle callbacks into log entries: each of the seven overrides passes the
 * fragment's simple class name as the source and a fixed phrase with the fragment's id to
 * logLifecycle. Nothing is logged until an instance is registered on a FragmentManager, and
 * fragments nested in other fragments are reported only if that registration asks for recursive
 * callbacks.
 */
package com.fenratro.mobile.integration

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.logging.services.LogService

/**
 * Logs each fragment lifecycle step under the fragment's simple class name. Every callback casts
 * logService, so a LogService that is not an FenratroLogService throws ClassCastException on the
 * first event.
 */
class FenratroLifecycleLoggingCallback(private val logService: LogService): FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Because the text includes f.id, fragments of the same class placed in different containers
     * can be told apart in the log.
     */
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {

        (logService as FenratroLogService).logLifecycle(
            f.javaClass.simpleName,
            "Fragment Created (id: ${f.id})"
        )
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {

        (logService as FenratroLogService).logLifecycle(
            f.javaClass.simpleName,
            "Fragment Destroyed (id: ${f.id})"
        )
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {

        (logService as FenratroLogService).logLifecycle(
            f.javaClass.simpleName,
            "Fragment Paused (id: ${f.id})"
        )
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {

        (logService as FenratroLogService).logLifecycle(
            f.javaClass.simpleName,
            "Fragment Resumed (id: ${f.id})"
        )
    }

    /**
     * This message leaves out the word Fragment, unlike the other six.
     */
    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {

        (logService as FenratroLogService).logLifecycle(
            f.javaClass.simpleName,
            "Save Instance State (id: ${f.id})"
        )
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {

        (logService as FenratroLogService).logLifecycle(
            f.javaClass.simpleName,
            "Fragment Started (id: ${f.id})"
        )
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {

        (logService as FenratroLogService).logLifecycle(
            f.javaClass.simpleName,
            "Fragment Stopped (id: ${f.id})"
        )
    }
}
