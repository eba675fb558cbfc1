/*
 * Backs the receiver signature step of a successful delivery and keeps its state in the shared
 * delivery flow ViewModel. The user type picks the source for the title and concerns visibility,
 * either the round step or the parcel. confirmEnabled follows isLoading and the signature value.
 * Construction prefills the signature from the path the flow already holds. Confirming uploads the
 * signature file for the parcel, and only a successful upload stores the result with the
 * receiver's name, records the path and advances the flow, while failures go to the shared error
 * display.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature

import androidx.lifecycle.MutableLiveData
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.TaskSignature
import com.fenratro.core.usecase.UploadParcelRelatedImageUseCase
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineTwoMutableData
import kotlinx.coroutines.launch
import java.io.File

class ParcelReceiverSignatureViewModel(
    val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    private val uploadParcelRelatedImageUseCase: UploadParcelRelatedImageUseCase,
    parcelDeliveryDriverManager: PlatformThemeManager,
    val logService: LogService
) : ViewModel() {

    val theme = parcelDeliveryDriverManager.primaryColor.asLiveData()

    val signatureData = sharedViewModel.receiverNameLiveData
    val signatureInput = MutableLiveData<String?>(null)
    /**
     * Same object as signatureInput, so a write through either name is seen by both.
     */
    val signatureLiveData: MutableLiveData<String?> = signatureInput

    val isLoading = MutableLiveData(false)
    /**
     * True only when not loading and the signature is neither null nor empty, and the lambda reads
     * signatureLiveData.value itself; for example, isLoading false with a null signature gives
     * false, and with a non-empty path it gives true.
     */
    val confirmEnabled = combineTwoMutableData(isLoading, signatureLiveData) { isLoading, signature ->
        isLoading == false && signatureLiveData.value.isNullOrEmpty().not()
    }
    /**
     * Drivers and collection point managers see the recipient's name.
     */
    val parcelTitle = when (sharedViewModel.userType) {
        is ParcelDeliveryRouterFragment.UserType.Driver -> sharedViewModel.roundStepLiveData.map {
            it?.parcel?.contact?.name
        }
        is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> sharedViewModel.parcelLiveData.map {
            it?.contact?.name
        }
    }

    /**
     * Whether the stop asks for the signature with item concerns: the binding shows the customer
     * concerns cards on it.
     */
    val concernsVisible = when (sharedViewModel.userType) {
        is ParcelDeliveryRouterFragment.UserType.Driver -> sharedViewModel.roundStepLiveData.map {
            // Null when there is no round step or any link of the requires chain is missing.
            it?.requires?.driver?.signatureAndItemConcerns
        }
        is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> sharedViewModel.parcelLiveData.map {
            it?.requires?.delivery?.driver?.signatureAndItemConcerns
        }
    }

    val signatureVisible = MutableLiveData(true)
    /** True asks the screen to open the customer concerns. */
    val errorMessage = MutableLiveData<Consumable<Boolean>>()

    init {
        // postValue delivers the prefill from the signature kept in the shared flow later on the
        // main thread, not during construction.
        signatureLiveData.postValue(sharedViewModel.signaturePath.value)
    }

    /**
     * Runs in viewModelScope, so it stops if the ViewModel is cleared; the missing-parcel return
     * and each upload result branch all reset isLoading and the parent delivery loading flag.
     */
    fun onConfirmClicked(file: File) {
        viewModelScope.launch {
            // With no parcel there is no platform or id to upload against, so nothing is uploaded.
            val parcel = sharedViewModel.parcelLiveData.value ?: run {
                isLoading.value = false
                sharedViewModel.parcelDeliveryViewModel.setIsLoading(false)
                return@launch
            }
            val platform = parcel.platform
            val parcelId = parcel.id

            val uploadResultWrapper =
                uploadParcelRelatedImageUseCase(file, platform, parcelId)

            when (uploadResultWrapper) {
                is ResultWrapper.Success -> {
                    // The upload reference is stored with the receiver's name, which becomes empty
                    // when null; the file stays the flow's signature.
                    sharedViewModel.signature = TaskSignature(
                        uploadResultWrapper.value,
                        sharedViewModel.receiverNameLiveData.value.orEmpty()
                    )
                    // Kept so that a later instance of this screen, built on the same shared flow,
                    // prefills from it in init.
                    sharedViewModel.signaturePath.value = file.path
                    sharedViewModel.goToNextStep(false)
                    isLoading.value = false
                }
                is ResultWrapper.Error -> {
                    sharedViewModel.showError(sharedViewModel.errorParser.parse(uploadResultWrapper.error))
                    isLoading.value = false
                }
                is ResultWrapper.Exception -> {
                    // The parser must be an ErrorParserImpl at runtime or the cast throws, and
                    // with makes it the receiver so that toGenericError can be called on the
                    // exception.
                    sharedViewModel.showError(with(sharedViewModel.errorParser as ErrorParserImpl) { uploadResultWrapper.exception.toGenericError() })
                    isLoading.value = false
                }
            }

            // Runs after whichever result branch was taken.
            sharedViewModel.parcelDeliveryViewModel.setIsLoading(false)
        }
    }
}
