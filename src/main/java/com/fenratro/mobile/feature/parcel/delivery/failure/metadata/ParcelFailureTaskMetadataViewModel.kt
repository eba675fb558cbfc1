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
    private val failureSharedViewModel: ParcelFailureDeliverySharedViewModel,
    metadataViewModel: MetadataViewModel,
    private val logService: LogService,
    private val imageService: ImageService
) : ViewModel(),
    MetadataViewModel by metadataViewModel {

    /**
     * Overrides the delegate's isSaving so that saveImage can set it here.
     */
    override val isSaving = MutableLiveData(false)

    /**
     * Null inputs count as false, so submit stays off until validation, busy and saving have all
     * reported a value.
     */
    val canSubmit = validationState.combineTwoLiveData(failureSharedViewModel.busy) { isValid, isBusy ->
        isValid == true && isBusy == false
    }.combineTwoLiveData(
        isSaving
    ) { canSubmit, isSaving -> canSubmit == true && isSaving == false }

    init {
        // viewModelScope is cancelled when this ViewModel is cleared.
        attachCoroutineScope(viewModelScope)
        logService.logDebug("ParcelFailureTaskMetadataViewModel", "init")
        val restoredMetadata = saveAndRestoreMetadataHelper.restore(metadataViewModel::metadataSnapshot)
        // Saved state takes priority. The shared failureParcelMetadata is used only when nothing
        // was restored.
        restoreMetadata(restoredMetadata ?: failureSharedViewModel.deliverySharedViewModel.failureParcelMetadata)
        // Observing stops when viewModelScope is cancelled.
        failureSharedViewModel.parcel.observeUntilCancelled(viewModelScope) { parcel ->
            setParcel(parcel)
        }
    }

    fun saveImage(context: Context, uri: Uri) {
        viewModelScope.launch {
            // isSaving stays true until the image is saved and passed to onImageSaved.
            isSaving.value = true
            onImageSaved(imageService.saveCapturedImage(context, uri))
            isSaving.value = false
        }
    }

    override fun onCleared() {
        onDestroy()
    }
}
