/*
 * Rebuilds the dialog's navigation arguments from a Bundle, checking that each of the three keys
 * is present before reading it. A missing key, or a null value for assetId or assetType, raises
 * IllegalArgumentException. A caller therefore gets either a fully populated AssetAmountDialogArgs
 * or an exception.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.ParcelAssetViewModel.AssetType
import java.io.Serializable

data class AssetAmountDialogArgs(
    val assetId: String,
    val assetType: AssetType,
    val input: Int
) : NavArgs {
    companion object {
        @Suppress("CyclomaticComplexMethod")
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssetAmountDialogArgs {
            // Set first so that the assetType value can be unmarshalled with the app's own
            // classes.
            bundle.setClassLoader(AssetAmountDialogArgs::class.java.classLoader)
            val __assetId : String?
            if (bundle.containsKey("assetId")) {
                __assetId = bundle.getString("assetId")
                if (__assetId == null) {
                    throw IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assetId\" is missing and does not have an android:defaultValue")
            }
            val __assetType : AssetType?
            if (bundle.containsKey("assetType")) {
                // This checks the AssetType class itself, so an unsupported type fails with
                // UnsupportedOperationException whatever the bundle holds.
                if(!Parcelable::class.java.isAssignableFrom(AssetType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(AssetType::class.java)) {
                    throw UnsupportedOperationException(AssetType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored value of another type makes this cast throw ClassCastException.
                __assetType = bundle.get("assetType") as AssetType?
                if (__assetType == null) {
                    throw IllegalArgumentException("Argument \"assetType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assetType\" is missing and does not have an android:defaultValue")
            }
            val __input : Int
            // containsKey is needed because getInt returns 0 for a missing key, which would look
            // the same as a passed 0. There is no null check because the value is a primitive.
            if (bundle.containsKey("input")) {
                __input = bundle.getInt("input")
            } else {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            return AssetAmountDialogArgs(__assetId, __assetType, __input)
        }
    }
}
