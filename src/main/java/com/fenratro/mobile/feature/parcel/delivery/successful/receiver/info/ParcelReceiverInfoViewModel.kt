package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.combineTwoLiveData

class ParcelReceiverInfoViewModel(
    val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    val logService: LogService,
) : ViewModel() {
    /**
     * These are all derived from the parcel shared across the flow. They are null when the parcel
     * has no contact person or address.
     */
    val receiverNameData = sharedViewModel.parcelLiveData.map { it?.contact?.person ?: it?.contact?.name }

    /** True when the contact has a phone number. */
    val receiverPhoneData = sharedViewModel.parcelLiveData.map { it?.contact?.phone != null }
    val receiverAddressData =
        sharedViewModel.parcelLiveData.map { it?.services.orEmpty().size }

    /** The number of services on the parcel, shown beside the item count. */
    @JvmField val receiverEmailData = receiverAddressData
    /**
     * The number of items with a selected quantity.
     */
    val signatureData = sharedViewModel.itemIdsWithQuantity.map { it.size }

    /** The delivery comment, as typed. */
    val deliveryStatusLiveData = sharedViewModel.commentLiveData
    val deliveryStatusTextData =
        sharedViewModel.parcelLiveData.map { R.string.comment }
    val handoverTitleRes = R.string.handover_who_signs_delivery
    /**
     * Signing needs a comment and no image upload in progress. A null progress value counts
     * as not uploading.
     */
    val combinedSignatureData =
        combineTwoLiveData(deliveryStatusLiveData, sharedViewModel.progressLiveData) { deliveryStatus, isImageUploadInProgress ->
            return@combineTwoLiveData !deliveryStatus.isNullOrBlank() && isImageUploadInProgress != true
        }
}
