package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenratro.core.model.Asset
import com.fenratro.mobile.shared.Consumable
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.ParcelAssetViewModel.AssetType
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.ValidatorLiveData
import com.fenratro.mobile.shared.color.PlatformThemeManager

/**
 * input only seeds the validator's starting text and is not kept.
 */
class AssetAmountViewModel(
    val assetId: String,
    input: Int,
    val assetType: AssetType,
    val successfulDeliveryViewModel: ParcelSuccessfulDeliverySharedViewModel,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    primaryColorUseCase: PlatformThemeManager,
    val logService: LogService
) : ViewModel() {

    /**
     * Value whose publication makes the dialog dismiss itself.
     */
    data class LastUpdatedAsset(
        val assetId: String,
        val inputValue: Int,
        val assetType: AssetType
    )

    val themeLiveData = primaryColorUseCase.primaryColor.asLiveData()
    val currentUserLiveData = getCurrentUserFlowUseCase
        .invokeFromNetworkStatus()
        .asLiveData()
    /**
     * Exhaustive over AssetType, so a new type needs a title here.
     */
    val titleRes = when (assetType) {
        AssetType.DELIVER -> R.string.asset_amount_dialog_title_deposit
        AssetType.RETURN -> R.string.asset_amount_dialog_title_return
    }
    /**
     * Seeded with the current amount, e.g. 3 becomes "3".
     */
    val amountValidator = ValidatorLiveData<String>(
        ValidatorLiveData.Validator.AssetInput,
        R.string.invalid_input,
        input.toString()
    )
    /**
     * These three are recomputed from the same input on every edit: the error text (0 when the
     * input is valid), whether the hint shows (empty input) and the error colour (0 when valid).
     */
    val validationTextLiveData = amountValidator.input.map { amountValidator.validate(); amountValidator.error.value ?: 0 }
    val validationHintLiveData = amountValidator.input.map { it.isNullOrEmpty() }
    val validationColorLiveData = validationTextLiveData.map { if (it == 0) 0 else R.color.error }
    /**
     * Starts with no value, so observers are not called until one is set.
     */
    val lastUpdatedAssetLiveData: MutableLiveData<LastUpdatedAsset> = MutableLiveData()

    /** Cancel and the increment button stay available; confirm needs a valid amount. */
    @JvmField val isCancelButtonEnabled: LiveData<Boolean> = MutableLiveData(true)
    @JvmField val isSecondaryButtonEnabled: LiveData<Boolean> = MutableLiveData(true)
    @JvmField val isConfirmButtonEnabled: LiveData<Boolean> = validationTextLiveData.map { it == 0 }

    /** The asset the dialog edits; its name is the subtitle. */
    @JvmField val onRestrictionOfferedForAssetLiveData: LiveData<Asset?> = successfulDeliveryViewModel.parcelLiveData.map { parcel ->
        (parcel?.deliveryAssets.orEmpty() + parcel?.returnAssets.orEmpty()).firstOrNull { it.assetId == assetId }
    }

    /** Closes the dialog without a new amount. */
    @JvmField val dismissEvent = MutableLiveData<Consumable<Unit>>()
}
