/*
 * Parcelable arguments for the manual capture dialog, naming the control parameter, round and
 * task; the mode defaults to manual.
 */
package com.fenratro.mobile.controlparameters.capture

import android.os.Parcelable
import androidx.annotation.Keep
import com.fenratro.core.model.CaptureMode
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ControlParameterCaptureArgs(
    val id: String,
    val cpId: String,
    val roundId: String,
    val taskId: String,
    val mode: CaptureMode = CaptureMode.MANUAL
) : Parcelable
