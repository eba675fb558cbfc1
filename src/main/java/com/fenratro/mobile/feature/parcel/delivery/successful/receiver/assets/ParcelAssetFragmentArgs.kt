/*
 * Reads this screen's single navigation argument, the required assetType, back out of a Bundle. A
 * missing or null value is rejected with IllegalArgumentException.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.ParcelAssetViewModel.AssetType
import java.io.Serializable

data class ParcelAssetFragmentArgs(
    val assetType: AssetType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParcelAssetFragmentArgs {
            // Setting the class loader lets the stored value be deserialized with this app's
            // classes.
            bundle.setClassLoader(ParcelAssetFragmentArgs::class.java.classLoader)
            val assetType : AssetType?
            if (bundle.containsKey("assetType")) {
                // AssetType is a Kotlin enum and therefore Serializable, so this branch is always
                // taken for it and the else branch never runs.
                if (Parcelable::class.java.isAssignableFrom(AssetType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AssetType::class.java)) {
                    assetType = bundle.get("assetType") as AssetType?
                } else {
                    throw UnsupportedOperationException(AssetType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (assetType == null) {
                    throw IllegalArgumentException("Argument \"assetType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assetType\" is missing and does not have an android:defaultValue")
            }
            return ParcelAssetFragmentArgs(assetType)
        }
    }
}
