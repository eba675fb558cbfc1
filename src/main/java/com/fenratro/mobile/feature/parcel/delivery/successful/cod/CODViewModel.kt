package com.fenratro.mobile.feature.parcel.delivery.successful.cod

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.util.formatCurrency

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

    /** The parcel's price in the platform's currency; empty until both are known. */
    @JvmField val orderPriceText: LiveData<String> = parcel.combineTwoLiveData(platform) { parcel, platform ->
        val price = parcel?.price
        if (price == null || platform == null) "" else formatCurrency(platform.measurementUnit.currency, price)
    }

    /** The value of the rejected products; null until the product inputs are known. */
    private val rejectedPrice = productInputs.map { inputs ->
        inputs?.entries?.sumOf { (product, input) -> (product.unitPrice ?: 0.0) * input.amount }
    }

    /** The value of the rejected products in the platform's currency. */
    @JvmField val rejectedPriceText: LiveData<String> = rejectedPrice.combineTwoLiveData(platform) { rejected, platform ->
        if (rejected == null || platform == null) "" else formatCurrency(platform.measurementUnit.currency, rejected)
    }

    /** What the recipient pays: the order price less the refused products; null until all are known. */
    @JvmField val finalPriceText: LiveData<String?> = parcel.combineThreeSources(rejectedPrice, platform) { parcel, rejected, platform ->
        val price = parcel?.price
        if (price == null || rejected == null || platform == null) null else formatCurrency(platform.measurementUnit.currency, price - rejected)
    }

    /**
     * A null parcel shows an empty string.
     */
    val statusText = parcel.map { it?.paymentType?.toString().orEmpty() }

    /**
     * Recomputed whenever any of the three sources emits. It is true while confirm or return
     * lacks its values (a parcel, the product inputs, a platform), read from the sources
     * themselves since nothing observes isConfirmEnabled and isReturnEnabled.
     */
    val showError = hasMediaItems.combineThreeSources(
        productInputs,
        platform
    ) { hasMediaItems, inputs, platform ->
        hasMediaItems != true || inputs == null || platform == null
    }
}
