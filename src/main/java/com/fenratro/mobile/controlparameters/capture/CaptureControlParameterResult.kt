/*
 * Parcelable record of one captured control parameter value, with its round and task ids, reading
 * method (manual by default) and optional NFC tag id.
 */
package com.fenratro.mobile.controlparameters.capture

import android.os.Parcelable
import androidx.annotation.Keep
import com.fenratro.core.model.CaptureMode
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class CaptureControlParameterResult(
    val id: String,
    val cpId: String,
    val value: Double,
    val capturedAt: String,
    val roundId: String,
    val taskId: String,
    val readingMethod: CaptureMode = CaptureMode.MANUAL,
    val nfcTagId: String? = null
) : Parcelable
