/*
 * Holds the asset-entry state for one asset type, reading quantity maps from the shared
 * successful-delivery view model and writing edits back to it. assetQuantities picks the delivery
 * or return map by assetType, and assets turns that map into row models using the platform's
 * currency. onAmountChanged writes a whole new map, keyed by id, to the matching shared LiveData.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.extensions.combineTwoLiveData

class ParcelAssetViewModel(
    val assetType: AssetType,
    val successfulViewModel: ParcelSuccessfulDeliverySharedViewModel,
    themeManager: PlatformThemeManager,
    val logService: LogService
) : ViewModel() {

    val primaryColorLiveData = themeManager.primaryColor.asLiveData()

    val assetQuantities = combineTwoLiveData(
        successfulViewModel.deliveryQuantities, successfulViewModel.returnQuantities
    ) { deliveryQuantities, returnQuantities ->
        when (assetType) {
            AssetType.DELIVER -> deliveryQuantities
            AssetType.RETURN -> returnQuantities
        }
    }

    /**
     * Emits again when either the platform or the chosen quantity map changes, and a null map
     * yields an empty list.
     */
    val assets = combineTwoLiveData(
        successfulViewModel.platformLiveData, assetQuantities
    ) { platform, quantities ->
        quantities.orEmpty()
            .map { (asset, quantity) ->
                AssetUiModel(asset, platform?.measurementUnit?.currency.orEmpty(), quantity)
            }
    }

    fun onAmountChanged(input: Int, assetId: String) {
        logService.logUserAction("ParcelAssetViewModel", "onAmountChanged: id: $assetId; input: $input")

        // Copies the whole current map and changes only the matching asset. For example, {a:2,
        // b:5} with input 3 for id "a" gives {a:3, b:5}. If no value is loaded yet, the result is
        // empty.
        val newAssetUiModels = assetQuantities.value?.mapValues { (asset, quantity) ->
            if (asset.assetId == assetId) input else quantity
        }.orEmpty()

        // An unknown assetId leaves every amount unchanged but still writes the map.
        when (assetType) {
            AssetType.DELIVER ->
                successfulViewModel.deliveryByAssetId.value =
                    newAssetUiModels.mapKeys { (asset, _) -> asset.assetId }

            AssetType.RETURN ->
                successfulViewModel.returnByAssetId.value =
                    newAssetUiModels.mapKeys { (asset, _) -> asset.assetId }
        }
    }

    @Keep
    enum class AssetType {
        DELIVER, RETURN
    }
}
