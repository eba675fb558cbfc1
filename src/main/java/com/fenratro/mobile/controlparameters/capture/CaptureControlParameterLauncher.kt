package com.fenratro.mobile.controlparameters.capture

import android.os.SystemClock
import android.util.Log
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.fenratro.core.model.CaptureMode
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Opens a [ManualCaptureControlParameterDialog] or [NfcCaptureControlParameterDialog]
 * from a host fragment, with a launch debounce and a camera handoff around NFC capture:
 * the camera is stopped before the NFC dialog is shown and resumed when it is destroyed.
 */
object CaptureControlParameterLauncher {

    internal const val DEBOUNCE_MS = 500L
    internal const val TAG = "CaptureCpLauncher"

    /**
     * Per-host-fragment handle. Holds the time of the last launch for the debounce, so the
     * same handle should be reused for the fragment's lifetime.
     */
    class Handle internal constructor(
        internal val fragment: Fragment,
        private val cameraOwner: CameraOwner
    ) {
        /**
         * Zero lets the first launch through unless it comes within 500 ms of boot.
         */
        private var lastLaunchTime: Long = 0L

        /**
         * Open the capture dialog matching the args' mode, unless the previous launch was
         * less than [DEBOUNCE_MS] ago.
         */
        fun launch(controlParameterCaptureArgs: ControlParameterCaptureArgs) {
            val now = SystemClock.elapsedRealtime()
            // Example: launches at 1000 and 1300 ms differ by 300, so the second is dropped; one
            // at 1500 passes.
            val delta = now - lastLaunchTime
            if (delta < DEBOUNCE_MS) {
                Log.d(TAG, "launch debounced: ${delta}ms since last")
                return
            }
            // Stamped before the coroutine runs, so taps during the camera stop are debounced too,
            // and a dropped launch still counts.
            lastLaunchTime = now
            fragment.lifecycleScope.launch {
                // Runs in the host's lifecycle scope, so destroying the host cancels a pending
                // camera stop and no dialog is shown.
                orchestrateLaunch(
                    cameraOwner = cameraOwner,
                    captureMode = controlParameterCaptureArgs.mode,
                    canShow = { !fragment.isStateSaved },
                    onShow = { show(fragment.parentFragmentManager, controlParameterCaptureArgs) }
                )
            }
        }
    }

    /**
     * Registers the capture result and dismiss listeners on [fragment] (at its ON_CREATE) and
     * returns the handle that opens the capture dialogs for it.
     */
    fun registerForCapture(
        fragment: Fragment,
        cameraOwner: CameraOwner,
        onCaptureStart: () -> Unit = {},
        onCaptureResult: (CaptureControlParameterResult?) -> Unit
    ): Handle {
        fragment.lifecycle.addObserver(CaptureResultObserver(fragment, cameraOwner, onCaptureStart, onCaptureResult))
        return Handle(fragment, cameraOwner)
    }

    internal fun show(
        fm: FragmentManager,
        controlParameterCaptureArgs: ControlParameterCaptureArgs
    ) {
        val (dialog, tag) = if (controlParameterCaptureArgs.mode == CaptureMode.NFC) {
            NfcCaptureControlParameterDialog() to "NfcCaptureControlParameterDialog"
        } else {
            ManualCaptureControlParameterDialog() to "ManualCaptureControlParameterDialog"
        }
        // DialogDismissCallbacks reads this key back to decide whether to resume the camera.
        dialog.arguments = bundleOf("control-parameter-capture-args" to controlParameterCaptureArgs)
        dialog.show(fm, tag)
    }

    /**
     * Resumes the camera when an NFC capture dialog is destroyed, then calls
     * [onDismissComplete] for any destroyed capture dialog.
     */
    internal class DialogDismissCallbacks(
        private val cameraOwner: CameraOwner,
        private val onDismissComplete: () -> Unit
    ) : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            // These callbacks see every fragment of the manager, so only capture dialogs are
            // handled.
            if (f !is ManualCaptureControlParameterDialog && f !is NfcCaptureControlParameterDialog) return

            val resultArgs = f.arguments
                ?.let { BundleCompat.getParcelable(it, "control-parameter-capture-args", ControlParameterCaptureArgs::class.java) }

            // Missing arguments give a null mode, so the camera is not resumed.
            if (resultArgs?.mode == CaptureMode.NFC) {
                cameraOwner.resumeCamera()
            }
            // Runs for both modes, after any camera resume.
            onDismissComplete()
        }
    }

    /**
     * For NFC capture, stops the camera (waiting at most [STOP_CAMERA_TIMEOUT_MS]). Then shows
     * the dialog through [onShow], or, when [canShow] returns false, resumes the camera for
     * NFC capture and drops the launch.
     */
    internal suspend fun orchestrateLaunch(
        cameraOwner: CameraOwner,
        captureMode: CaptureMode,
        canShow: () -> Boolean,
        onShow: () -> Unit
    ) {
        if (captureMode == CaptureMode.NFC) {
            // Null means the timeout expired; Unit means stopCamera returned.
            val stopped = withTimeoutOrNull(STOP_CAMERA_TIMEOUT_MS) {
                cameraOwner.stopCamera()
            }
            if (stopped == null) {
                Log.w(TAG, "stopCamera did not complete within ${STOP_CAMERA_TIMEOUT_MS}ms; opening dialog anyway")
            }
        }
        // Checked after the wait because state may be saved while stopCamera runs, and showing a
        // dialog then would throw.
        if (!canShow()) {
            Log.w(TAG, "host state saved before show — restoring camera and dropping tap")
            // Undoes the stop above, since no dialog will be destroyed to resume it.
            if (captureMode == CaptureMode.NFC) {
                cameraOwner.resumeCamera()
            }
            return
        }
        onShow()
    }

    private const val STOP_CAMERA_TIMEOUT_MS = 2_000L
}
