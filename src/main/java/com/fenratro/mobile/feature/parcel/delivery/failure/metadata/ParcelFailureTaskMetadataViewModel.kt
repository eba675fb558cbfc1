/*
 * Backs the failed-delivery metadata form by delegating form behaviour to a MetadataViewModel and
 * adding image saving and a submit gate. On creation it starts monitoring and fills the form from
 * restored saved state or, when nothing is restored, from the delivery shared view model's failure
 * metadata. After that, each non-null parcel from the failure shared view model is passed to the
 * form.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure.metadata

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.observeUntilCancelled
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import kotlinx.coroutines.launch

class ParcelFailureTaskMetadataViewModel(
    saveAndRestoreMetadataHelper: SaveAndRestoreMetadataHelper,
    val failureSharedViewModel: ParcelFailureDeliverySharedViewModel,
    @JvmField val metadataViewModel: MetadataViewModel,
    val logService: LogService,
    private val imageService: ImageService
) : ViewModel(),
    MetadataViewModel by metadataViewModel {

    /**
     * True while saveImage stores a captured image.
     */
    val isSaving = MutableLiveData(false)

    /**
     * True only when all inputs are valid, the failure flow is not busy and no image is being
     * saved. A null from any source counts as not ready, so for example valid=true, busy=false and
     * isSaving=true gives false.
     */
    val canSubmit = allValid.combineTwoLiveData(failureSharedViewModel.busy) { isValid, isBusy ->
        isValid == true && isBusy == false
    }.combineTwoLiveData(
        isSaving
    ) { canSubmit, isSaving -> canSubmit == true && isSaving == false }

    init {
        startMonitoring(viewModelScope)
        logService.logDebug("ParcelFailureTaskMetadataViewModel", "init")
        // Restoration is tried first so that previously saved edits take priority over the shared
        // defaults.
        val restoredMetadata = saveAndRestoreMetadataHelper.restoreTaskMetadata(metadataViewModel::getEditedValues)
        setInitialValues(restoredMetadata ?: failureSharedViewModel.deliverySharedViewModel.failureParcelMetadata)
        // Observation is tied to viewModelScope, and null parcels are ignored.
        failureSharedViewModel.parcel.observeUntilCancelled(viewModelScope) { parcel ->
            parcel?.let { onParcelScanned(it) }
        }
    }

    fun saveImage(context: Context, uri: Uri) {
        viewModelScope.launch {
            // isSaving stays true until the image is saved and passed to the form.
            isSaving.value = true
            onImageInput(imageService.saveCapturedImage(context, uri))
            isSaving.value = false
        }
    }

    override fun onCleared() {
        // Hands teardown to the delegated metadata view model when this view model is cleared.
        onDestroy()
    }
}
