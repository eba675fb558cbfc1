package com.fenratro.mobile.feature.parcel.delivery.successful.cod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData

/**
 * Confirm and return become enabled only after the shared model has supplied the values they need
 * plus a platform.
 */
class CODViewModel(
    val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    val logService: LogService
) : ViewModel() {

    private val parcel = sharedViewModel.parcelLiveData.map { it }

    private val platform = sharedViewModel.platformLiveData.map { it }

    private val productInputs = sharedViewModel.productInputsLiveData.map { it }

    /**
     * True whenever a parcel is present, whatever it contains.
     */
    private val hasMediaItems = parcel.map { it != null }

    val isConfirmEnabled = hasMediaItems
        .combineTwoLiveData(platform) { hasMediaItems, platform ->
            hasMediaItems == true && platform != null
        }

    val isReturnEnabled = productInputs.combineTwoLiveData(platform) { inputs, platform ->
        inputs != null && platform != null
    }

    /**
     * A null parcel shows an empty string.
     */
    val statusText = parcel.map { it?.toString().orEmpty() }

    /**
     * Recomputed whenever any of the three sources emits. It is true if either action is not
     * enabled, and null counts as not enabled.
     */
    val showError = hasMediaItems.combineThreeSources(
        productInputs,
        platform
    ) { _, _, _ ->
        isConfirmEnabled.value != true || isReturnEnabled.value != true
    }
}
