/*
 * Holds the round id, round step id and barcode passed to the item type selection screen, and
 * rebuilds them from a navigation Bundle. fromBundle reads the three keys in order and throws
 * IllegalArgumentException on the first one that is absent or holds null, so any instance it
 * returns has all three values.
 */
package com.fenratro.mobile.feature.rounds.preparation.assign.type

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectItemTypeForAssignableTaskFragmentArgs(
    val roundId: String,
    val roundStepId: String,
    val barcode: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectItemTypeForAssignableTaskFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(SelectItemTypeForAssignableTaskFragmentArgs::class.java.classLoader)
            val roundId: String
            if (bundle.containsKey("roundId")) {
                // The as String? cast plus elvis throw turns a key that is present but null into
                // an error instead of a null field.
                val roundId_ = bundle.getString("roundId") as String? ?: throw IllegalArgumentException("Argument \"roundId\" is marked as non-null but was passed a null value.")
                roundId = roundId_
            } else {
                throw IllegalArgumentException("Required argument \"roundId\" is missing and does not have an android:defaultValue")
            }
            val roundStepId: String
            if (bundle.containsKey("roundStepId")) {
                val roundStepId_ = bundle.getString("roundStepId") as String? ?: throw IllegalArgumentException("Argument \"roundStepId\" is marked as non-null but was passed a null value.")
                roundStepId = roundStepId_
            } else {
                throw IllegalArgumentException("Required argument \"roundStepId\" is missing and does not have an android:defaultValue")
            }
            val barcode: String
            if (bundle.containsKey("barcode")) {
                val barcode_ = bundle.getString("barcode") as String? ?: throw IllegalArgumentException("Argument \"barcode\" is marked as non-null but was passed a null value.")
                barcode = barcode_
            } else {
                throw IllegalArgumentException("Required argument \"barcode\" is missing and does not have an android:defaultValue")
            }
            // The constructor argument order must match the declared properties: roundId,
            // roundStepId, barcode.
            return SelectItemTypeForAssignableTaskFragmentArgs(roundId, roundStepId, barcode)
        }
    }
}
