package com.fenratro.mobile.controlparameters.capture

/**
 * Camera that the capture launcher stops before an NFC capture dialog is shown and
 * resumes once that dialog is dismissed.
 */
interface CameraOwner {
    /**
     * Called from the launcher before an NFC capture dialog is shown. The launcher waits
     * at most two seconds for it to complete and opens the dialog anyway afterwards.
     */
    suspend fun stopCamera()

    /**
     * Called when an NFC capture dialog is destroyed, or when the launch is dropped because
     * the host can no longer show the dialog.
     */
    fun resumeCamera()

    /**
     * No-op implementation.
     */
    object NoOp : CameraOwner {
        // Returns at once, so the launcher never reaches its two-second timeout and shows the
        // dialog immediately.
        override suspend fun stopCamera() { /* nothing to stop */ }
        override fun resumeCamera() { /* nothing to resume */ }
    }
}
