/*
 * Connects a host fragment to the capture dialogs through its parent fragment manager: result
 * bundles become a parsed result or null, a fallback request dismisses open capture dialogs, and
 * destroyed dialogs trigger the camera resume and dismiss handling.
 */
package com.fenratro.mobile.controlparameters.capture

import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * On the host's ON_CREATE, registers the capture result listener, the fallback listener and
 * the dialog dismiss callbacks, then removes itself from the host's lifecycle.
 */
internal class CaptureResultObserver(
    private val fragment: Fragment,
    private val cameraOwner: CameraOwner,
    private val onDismiss: () -> Unit,
    private val onResult: (CaptureControlParameterResult?) -> Unit
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        // Keyed to the host as lifecycle owner, so the listener is dropped when the host is
        // destroyed.
        fragment.parentFragmentManager.setFragmentResultListener(
            "control-parameter-capture", fragment
        ) { _, result ->
            val capturedResult = if (result.isEmpty) {
                // An empty result bundle means no capture and reaches onResult as null.
                null
            } else {
                BundleCompat.getParcelable(
                    result,
                    "control-parameter-capture-payload",
                    CaptureControlParameterResult::class.java
                )
            }
            onResult(capturedResult)
        }
        // On a fallback request, dismisses every capture dialog in the parent manager, allowing
        // state loss so this works even after state is saved.
        fragment.parentFragmentManager.setFragmentResultListener(
            "control-parameter-capture-fallback", fragment
        ) { _: String, _ ->
            fragment.parentFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .forEach { dialog ->
                    if (dialog is ManualCaptureControlParameterDialog ||
                        dialog is NfcCaptureControlParameterDialog
                    ) {
                        dialog.dismissAllowingStateLoss()
                    }
                }
        }
        val dismissCallbacks =
            CaptureControlParameterLauncher.DialogDismissCallbacks(cameraOwner, onDismiss)
        // Kept in a local so onDestroy unregisters from the same manager it registered with.
        val fragmentManager = fragment.parentFragmentManager
        // Not recursive: only dialogs added directly to the parent manager reach the callbacks.
        fragmentManager.registerFragmentLifecycleCallbacks(
            dismissCallbacks,
            /* recursive = */ false
        )
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Unregistering at the host's ON_DESTROY stops a destroyed host from receiving
                // dismiss callbacks.
                fragmentManager.unregisterFragmentLifecycleCallbacks(dismissCallbacks)
            }
        })
        // The setup is needed only once, so the observer detaches after it.
        fragment.lifecycle.removeObserver(this)
    }
}
