/*
 * Holds the two required string arguments of the barcode assignment screen and rebuilds them from
 * a `Bundle`, rejecting a missing key or a null value for either argument.
 */
package com.fenratro.mobile.feature.rounds.preparation.assign

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Both fields are non-null, and equality compares both.
 */
data class AssignBarcodeToRoundFragmentArgs(val roundId: String, val barcode: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignBarcodeToRoundFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = AssignBarcodeToRoundFragmentArgs::class.java.classLoader
            val __roundId: String?
            if (bundle.containsKey("roundId")) {
                __roundId = bundle.getString("roundId")
                if (__roundId == null) {
                    throw IllegalArgumentException("Argument \"roundId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roundId\" is missing and does not have an android:defaultValue")
            }
            // `barcode` is validated only after `roundId`, so a bundle missing both arguments
            // reports `roundId`.
            val __barcode: String?
            if (bundle.containsKey("barcode")) {
                __barcode = bundle.getString("barcode")
                if (__barcode == null) {
                    throw IllegalArgumentException("Argument \"barcode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"barcode\" is missing and does not have an android:defaultValue")
            }
            return AssignBarcodeToRoundFragmentArgs(__roundId, __barcode)
        }
    }

}
