/*
 * Holds the arguments that SelectScannerTypeBottomSheet reads through navArgs, and rebuilds them
 * from a Bundle. fromBundle requires both selectedMethod and scannerType. If either key is
 * missing, or is present but null, it throws IllegalArgumentException with a different message for
 * each case. isHubScan falls back to false when it is absent.
 */
package com.fenratro.mobile.feature.scanner.select

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenratro.mobile.feature.scanner.EScannerType
import java.io.Serializable

data class SelectScannerTypeBottomSheetArgs(
    val selectedMethod: EScanningMethod,
    val scannerType: EScannerType,
    val isHubScan: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SelectScannerTypeBottomSheetArgs {
            // The class loader is set before any value is read, so the bundle can unmarshal the
            // stored argument objects.
            bundle.setClassLoader(SelectScannerTypeBottomSheetArgs::class.java.classLoader)
            val selectedMethod: EScanningMethod?
            if (bundle.containsKey("selectedMethod")) {
                if (Parcelable::class.java.isAssignableFrom(EScanningMethod::class.java) ||
                    Serializable::class.java.isAssignableFrom(EScanningMethod::class.java)
                ) {
                    // The untyped get is followed by a cast, so a value of some other type fails
                    // with ClassCastException instead of reaching the null check.
                    selectedMethod = bundle.get("selectedMethod") as EScanningMethod?
                } else {
                    throw UnsupportedOperationException(
                        EScanningMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that exists but holds null is rejected here, separately from the
                // missing-key error below.
                if (selectedMethod == null) {
                    throw IllegalArgumentException("Argument \"selectedMethod\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedMethod\" is missing and does not have an android:defaultValue")
            }
            val scannerType: EScannerType?
            if (bundle.containsKey("scannerType")) {
                // EScannerType is an enum, since the fragment calls its entries, and Kotlin enums
                // are Serializable, so an enum value takes this branch.
                if (Parcelable::class.java.isAssignableFrom(EScannerType::class.java) ||
                    Serializable::class.java.isAssignableFrom(EScannerType::class.java)
                ) {
                    scannerType = bundle.get("scannerType") as EScannerType?
                } else {
                    throw UnsupportedOperationException(
                        EScannerType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (scannerType == null) {
                    throw IllegalArgumentException("Argument \"scannerType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scannerType\" is missing and does not have an android:defaultValue")
            }
            // getBoolean would also return false for a missing key. The explicit check matches the
            // declared default of false.
            val isHubScan: Boolean = if (bundle.containsKey("isHubScan")) {
                bundle.getBoolean("isHubScan")
            } else {
                false
            }
            return SelectScannerTypeBottomSheetArgs(selectedMethod, scannerType, isHubScan)
        }
    }
}
