/*
 * Exposes three LiveData values of unspecified type for implementers to provide.
 */
package com.fenratro.mobile.feature.parcel.delivery

import androidx.lifecycle.LiveData

interface ProgressStepper {
    val progressSteps: LiveData<*>
    val progressLabels: LiveData<*>
    val progressCompletion: LiveData<*>
}
