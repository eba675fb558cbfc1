/*
 * Drives the proof-photo step of a successful delivery by reading the parcel and any earlier proof
 * image from the shared delivery view model, exposing photo state to the screen and uploading the
 * chosen file. Uri.EMPTY means "no photo yet", so visibility, button text and the confirm gate all
 * derive from photoUri. Confirming resolves the parcel's platform and id and uploads the file. It
 * then either stores the returned name and advances, or shows the parsed error, with the shared
 * loading flag set around the whole call.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo

import android.net.Uri
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Parcel
import com.fenratro.core.usecase.UploadParcelRelatedImageUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import java.io.File
import kotlinx.coroutines.launch

class ParcelSuccessfulProofPhotoViewModel(
    val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    private val uploadUseCase: UploadParcelRelatedImageUseCase,
    private val logService: LogService
) : ViewModel() {

    /**
     * Drivers get the parcel of the current round step, while collection point managers get the
     * standalone parcel.
     */
    val parcelData: LiveData<Parcel?> = when (sharedViewModel.userType) {
        is ParcelDeliveryRouterFragment.UserType.Driver -> sharedViewModel.roundStepLiveData.map { it?.parcel }
        is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> sharedViewModel.parcelLiveData.map { it }
    }

    /**
     * Starts from a proof image stored earlier in the shared view model, or from Uri.EMPTY if
     * there is none.
     */
    val _photoUri = MutableLiveData(
        sharedViewModel.proofImageFileName?.let { Uri.parse(it) } ?: Uri.EMPTY
    )

    val photoUri: LiveData<Uri> = _photoUri

    /**
     * A null progress value counts as idle, so confirm is enabled whenever a photo exists and
     * progress is not true.
     */
    val isConfirmEnabled = photoUri.combineTwoLiveData(
        sharedViewModel.progressLiveData
    ) { uri, inProgress -> uri != Uri.EMPTY && inProgress != true }

    /** The retake button's text: add a photo until one exists, then retake it. */
    @JvmField val retakeButtonText = photoUri.map { if (it == Uri.EMPTY) R.string.add_photo else R.string.retake_photo }

    val isPhotoVisible = photoUri.map {
        it != Uri.EMPTY
    }

    fun onConfirmProofImage(imageFile: File) {
        viewModelScope.launch {
            sharedViewModel.parcelDeliveryViewModel.setIsLoading(true)
            // The round step's parcel takes precedence over the standalone parcel
            val parcelPlatform = sharedViewModel.roundStepLiveData.value?.parcel?.platform
                ?: sharedViewModel.parcelLiveData.value?.platform
            // Without a platform there is nothing to upload to, so loading is cleared and the flow
            // stays on this step.
            if (parcelPlatform == null) {
                sharedViewModel.parcelDeliveryViewModel.setIsLoading(false)
                return@launch
            }
            // The id uses the same round-step-first precedence as the platform and falls back to
            // an empty string when neither parcel is present.
            when (val result =
                uploadUseCase(imageFile, parcelPlatform, (sharedViewModel.roundStepLiveData.value?.parcel?.id
                    ?: sharedViewModel.parcelLiveData.value?.id).orEmpty())) {
                is ResultWrapper.Success -> {
                    // A later instance of this view model reads this name to initialise _photoUri.
                    sharedViewModel.proofImageFileName = result.value
                    sharedViewModel.goToNextStep(false)
                }
                is ResultWrapper.Error ->
                    sharedViewModel.showError(sharedViewModel.errorParser.parse(result.error))
                is ResultWrapper.Exception ->
                    sharedViewModel.showError(with(sharedViewModel.errorParser as ErrorParserImpl) { result.exception.toGenericError() })
            }
            // Reached after all three outcomes, so loading ends whether the upload succeeded or
            // failed.
            sharedViewModel.parcelDeliveryViewModel.setIsLoading(false)
        }
    }
}
