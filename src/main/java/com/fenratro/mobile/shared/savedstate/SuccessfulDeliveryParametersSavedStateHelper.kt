/*
 * Keeps the parcel delivery successful parameters across recreation through a SavedStateHandle. A
 * single call registers a SavedStateBundleSaver that serializes the supplier's current value. It
 * also reads back any Bundle saved earlier under the same key and decodes its JSON string with the
 * same Moshi adapter.
 */
package com.fenratro.mobile.shared.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.squareup.moshi.Moshi
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService

/**
 * logService is public because SavedStateBundleSaver logs through it when saving.
 */
class SuccessfulDeliveryParametersSavedStateHelper constructor(
    private val moshi: Moshi,
    private val savedStateHandle: SavedStateHandle,
    val logService: LogService
) {


    /**
     * Registers a provider on the savedStateHandle that saves the value given by [valueSupplier],
     * and returns the previously saved params, if any.
     */
    fun restoreSuccessfulParams(valueSupplier: () ->
    ParcelDeliverySharedViewModel.SaveParcelDeliverySuccessfulParamsSavable?):
            ParcelDeliverySharedViewModel.SaveParcelDeliverySuccessfulParamsSavable? {
        // Reusing this one adapter for writing through the saver and for reading below keeps both
        // JSON formats identical.
        val adapter =
            moshi.adapter<ParcelDeliverySharedViewModel.SaveParcelDeliverySuccessfulParamsSavable>(
                ParcelDeliverySharedViewModel.SaveParcelDeliverySuccessfulParamsSavable::class.java
            )
        // SavedStateHandle replaces any provider already set under this key, so only the latest
        // valueSupplier is saved.
        savedStateHandle.setSavedStateProvider(
            successfulParamsBundleKey,
            SavedStateBundleSaver(valueSupplier, this, adapter)
        )

        // On a first start nothing is stored, and restoredBundle is null.
        val restoredBundle = savedStateHandle.get<Bundle?>(successfulParamsBundleKey)
        // A missing string, including one from the empty Bundle the saver writes for null, skips
        // decoding and yields null.
        val successfulParams = restoredBundle?.getString(successfulParams)
            ?.let { json ->
                adapter.fromJson(json)
            }
        return successfulParams
    }

    private companion object {
        private const val successfulParams = "successfulParams"
        private const val successfulParamsBundleKey = "successfulParamsBundleKey"
    }
}
