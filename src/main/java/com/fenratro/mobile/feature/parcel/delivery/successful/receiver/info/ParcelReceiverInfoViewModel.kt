package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.combineTwoLiveData

class ParcelReceiverInfoViewModel(
    private val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    private val logService: LogService,
) : ViewModel() {
    /**
     * These are all derived from the parcel shared across the flow. They are null when the parcel
     * has no deliveredTo.
     */
    val receiverNameData = sharedViewModel.parcelLiveData.map { it.deliveredTo?.joinNames() }
    val receiverPhoneData = sharedViewModel.parcelLiveData.map {
        it.deliveredTo?.mobile?.let { phoneNumber -> formatPhoneNumber(phoneNumber) }
    }
    val receiverEmailData = sharedViewModel.parcelLiveData.map { it.deliveredTo?.email }
    val receiverAddressData =
        sharedViewModel.parcelLiveData.map { (it.stop?.proofOfDeliveryFromCache to it.stop?.address?.value).join() }
    /**
     * True once at least one item has a selected quantity.
     */
    val signatureData = sharedViewModel.itemIdsWithQuantity.map { it.isNotEmpty() }
    val deliveryStatusLiveData = sharedViewModel.comment
    val deliveryStatusTextData =
        deliveryStatusLiveData.map { it?.text.emptyIfNull() }
    val handoverTitleRes = R.string.handover_who_signs_delivery
    /**
     * Signing needs a comment and no image upload in progress. A null progress value counts as not
     * uploading.
     */
    val combinedSignatureData =
        combineTwoLiveData(deliveryStatusLiveData, sharedViewModel.progressLiveData) { deliveryStatus, isImageUploadInProgress ->
            return@combineTwoLiveData deliveryStatus != null && isImageUploadInProgress != true
        }
}
