/*
 * Drives a screen where the user picks a reason, may attach a photo, and then saves. Reason data
 * and saving are handled by a ReasonSelectionViewModelDelegate, whose streams this class turns
 * into UI state: whether reasons exist, localized descriptions, the photo button text, whether
 * "custom" is chosen, and whether Save is enabled. saveEnabled is recomputed by updateSaveEnabled
 * whenever any of its five inputs changes. Init saves and restores the custom text and the
 * selected reason id, then wires those inputs. onSaveClicked copies the image off the main thread
 * and then passes the file to delegate.saveFile.
 */
package com.fenratro.mobile.shared.reason.selection

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.camera.createImageFile
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Interface calls such as restoreState and saveFile are forwarded to delegate, which is the same
 * instance the derived LiveData below read from.
 */
class ReasonSelectionViewModel(
    state: SavedStateHandle,
    themeManager: PlatformThemeManager,
    val delegate: ReasonSelectionViewModelDelegate,
    val logService: LogService,
    private val imageService: ImageService
) : ViewModel(), ReasonSelectionViewModelDelegate by delegate {

    /**
     * Used only for the image copy in onSaveClicked, while the rest of that coroutine stays on
     * viewModelScope's main dispatcher.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * A null list and an empty list both give false.
     */
    val hasReasons = delegate.selectedReasonTitle.map {
        !it.isNullOrEmpty()
    }

    val themeState = themeManager.primaryColor.asLiveData()

    /**
     * The first lambda argument is the selectedReasonTitle list and the second is the User from
     * reasons. For example, a reason with texts in two languages, where only the second matches
     * the user's language, yields the second text.
     */
    val selectedReasonState =
        delegate.selectedReasonTitle.combineTwoLiveData(delegate.reasons) { reasons, user ->
            // Each reason shows its description in the user's language, else the first non-empty
            // one, else "".
            reasons.orEmpty().map { reason ->
                (reason.description.find { it.language == user?.language }
                    ?: reason.description.find { it.text.isNotEmpty() })?.text ?: ""
            }
        }

    /**
     * Stays true for the whole onSaveClicked run, image copy included, and is separate from the
     * delegate's isSaveInProgress, which gates saveEnabled.
     */
    val isSaving = MutableLiveData(false)

    /**
     * Starts as Uri.EMPTY, which every check in this class treats as no image, and imageUriSource
     * exposes it read-only.
     */
    val imageUriData = MutableLiveData<Uri>(Uri.EMPTY)
    val imageUriSource: LiveData<Uri> = imageUriData

    val imageRequirementState =
        imageUriSource.combineTwoLiveData(delegate.isImageRequired) { imageUri, isImageRequired ->
            val file = imageUri ?: Uri.EMPTY
            // The photo button's text (add, or retake once an image is set) and whether a photo is required.
            (if (file == Uri.EMPTY) com.fenratro.mobile.R.string.add_photo else com.fenratro.mobile.R.string.retake_photo) to (isImageRequired == true)
        }

    /**
     * True only for the id "custom", and a null selection gives false.
     */
    val reasonTitle = delegate.selectedReason.map {
        it?.id == "custom"
    }

    /**
     * Holds no value until one of the sources attached in initRequirementState delivers one.
     */
    val saveEnabled = MediatorLiveData<Boolean>()

    // Save is possible once a required image is present, the reason is complete and no save is running.
    private fun updateSaveEnabled(data: MediatorLiveData<Boolean>) {
        val imageUri = imageUriSource.value ?: Uri.EMPTY
        val isImageRequired = delegate.isImageRequired.value ?: false

        // For example, required true with Uri.EMPTY counts as missing, while required false never
        // blocks saving whatever the image is.
        val isImageMissing = isImageRequired && imageUri == Uri.EMPTY

        val selectedReason = delegate.selectedReason.value

        // A null selection is invalid, any other id is valid as it stands, and "custom" needs a
        // non-empty customReason, with null counted as empty.
        val isReasonValid = selectedReason?.let {
            it.id != "custom" || ((delegate.customReason.value ?: "").isEmpty()).not()
        } ?: false

        val saveInProgress = delegate.isSaveInProgress.value

        // Comparing with false means a null save-progress value also keeps Save disabled.
        data.value = isImageMissing.not() && isReasonValid && saveInProgress == false
    }

    /**
     * Every input read by updateSaveEnabled is registered here, so a change to any one of them
     * recomputes the whole flag.
     */
    private fun initRequirementState() {
        saveEnabled.addSource(delegate.isImageRequired) {
            updateSaveEnabled(saveEnabled)
        }
        saveEnabled.addSource(imageUriSource) {
            updateSaveEnabled(saveEnabled)
        }
        saveEnabled.addSource(delegate.selectedReason) {
            updateSaveEnabled(saveEnabled)
        }
        saveEnabled.addSource(delegate.customReason) {
            updateSaveEnabled(saveEnabled)
        }
        saveEnabled.addSource(delegate.isSaveInProgress) {
            updateSaveEnabled(saveEnabled)
        }
    }

    init {
        logService.logDebug(
            "ReasonSelectionViewModel",
            "[MOB-2633] ReasonSelectionViewModel init"
        )
        // Runs whenever state is saved and stores "" in place of a null custom text or a null
        // selection.
        state.setSavedStateProvider("reasonSelectionData") {
            bundleOf(
                "customReasonKey" to (this@ReasonSelectionViewModel.delegate.customReason.value
                    ?: ""),
                "selectedReasonKey" to (this@ReasonSelectionViewModel.delegate.selectedReason.value?.id
                    ?: "")
            )
        }
        // Present only when the ViewModel is recreated from saved state, and the stored strings go
        // to restoreState unchanged.
        val restoredState = state.get<Bundle>("reasonSelectionData")
        if (restoredState != null) {
            restoreState(
                restoredState.getString("customReasonKey"),
                restoredState.getString("selectedReasonKey")
            )
        }
        // Called after restoreState has been invoked.
        initRequirementState()
    }

    fun onSaveClicked(v: View) {
        logService.logUserAction("ReasonSelectionViewModel", "onSaveClicked")
        // Set before launching, so the UI shows saving at once, and cleared only after
        // delegate.saveFile returns.
        isSaving.value = true
        viewModelScope.launch {
            val imageUri = imageUriSource.value
            // Gives the copied file, or null when the Uri is null or Uri.EMPTY.
            val failedDeliveryImageFile = withContext(dispatcher) {
                if (imageUri != null && imageUri != Uri.EMPTY) {
                    // The picked image's bytes are copied to the path returned by createImageFile.
                    val imageFile = File(v.context.createImageFile().path)
                    // If the image cannot be opened or read, the copy and the save stop but the
                    // file is still passed on.
                    try {
                        v.context.contentResolver?.openInputStream(imageUri)?.use { input ->
                            imageFile.outputStream().use { output -> input.copyTo(output) }
                        }
                        imageService.saveCapturedImage(v.context, imageUri)
                    } catch (e: IOException) {
                        logService.logDebug("ReasonSelectionViewModel", "Image copy failed: ${e.message}")
                    }
                    imageFile
                } else null
            }

            // Receives viewModelScope, so any work the delegate launches there is cancelled
            // together with this ViewModel.
            delegate.saveFile(viewModelScope, failedDeliveryImageFile)

            isSaving.value = false
        }
    }
}
