/*
 * Builds the navigation action from the asset screen to the amount dialog, packing the asset id,
 * asset type and current amount into its argument Bundle. Only the companion factory creates it,
 * because the constructor is private and the action class is exposed only as NavDirections.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.ParcelAssetViewModel.AssetType
import java.io.Serializable

class ParcelAssetFragmentDirections private constructor() {
    private data class ActionParcelDeliveryAssetsFragmentToAssetAmountDialog(
        val assetId: String,
        val assetType: AssetType,
        val input: Int
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_parcelDeliveryAssetsFragment_to_assetAmountDialog

        /**
         * A new Bundle is built each time this property is read.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("assetId", this.assetId)
                // AssetType is an enum and not Parcelable, so it falls through to the Serializable
                // branch.
                if (Parcelable::class.java.isAssignableFrom(AssetType::class.java)) {
                    result.putParcelable("assetType", this.assetType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AssetType::class.java)) {
                    result.putSerializable("assetType", this.assetType as Serializable)
                } else {
                    throw UnsupportedOperationException(AssetType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Carries the row's amount at the moment of the tap, so the dialog can show it as
                // the starting value.
                result.putInt("input", this.input)
                return result
            }
    }

    companion object {
        fun actionParcelDeliveryAssetsFragmentToAssetAmountDialog(
            assetId: String,
            assetType: AssetType,
            input: Int
        ): NavDirections =
            ActionParcelDeliveryAssetsFragmentToAssetAmountDialog(assetId, assetType, input)
    }
}
