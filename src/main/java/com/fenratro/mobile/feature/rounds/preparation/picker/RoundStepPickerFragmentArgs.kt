/*
 * Reads the two required navigation arguments out of a Bundle: a string array of round step ids
 * and a barcode string. fromBundle throws IllegalArgumentException when either key is missing or
 * maps to null. An instance built by fromBundle therefore always holds both values.
 */
package com.fenratro.mobile.feature.rounds.preparation.picker

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Because roundStepIds is an Array, the generated equals and hashCode compare it by reference, not
 * by contents.
 */
data class RoundStepPickerFragmentArgs(
    val roundStepIds: Array<String>,
    val barcode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoundStepPickerFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = RoundStepPickerFragmentArgs::class.java.classLoader
            val __roundStepIds : Array<String>?
            if (bundle.containsKey("roundStepIds")) {
                __roundStepIds = bundle.getStringArray("roundStepIds")
                if (__roundStepIds == null) {
                    throw IllegalArgumentException("Argument \"roundStepIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roundStepIds\" is missing and does not have an android:defaultValue")
            }
            val __barcode : String?
            if (bundle.containsKey("barcode")) {
                __barcode = bundle.getString("barcode")
                if (__barcode == null) {
                    throw IllegalArgumentException("Argument \"barcode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"barcode\" is missing and does not have an android:defaultValue")
            }
            return RoundStepPickerFragmentArgs(__roundStepIds,  __barcode)
        }
    }

}
