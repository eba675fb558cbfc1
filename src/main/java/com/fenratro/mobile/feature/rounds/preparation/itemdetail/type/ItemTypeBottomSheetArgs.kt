/*
 * Rebuilds the sheet's navigation arguments from a Bundle. A non-null string array under "options"
 * and a non-null string under "selectedItem" are both required. A missing key or a null value
 * throws IllegalArgumentException, and the message tells the two cases apart.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail.type

import android.os.Bundle
import androidx.navigation.NavArgs

data class ItemTypeBottomSheetArgs(val options: Array<String>, val selectedItem: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemTypeBottomSheetArgs {
            // The class loader is set before any value is read, so parceled values in the bundle
            // are unmarshalled with this class's loader.
            bundle.classLoader = ItemTypeBottomSheetArgs::class.java.classLoader
            val __options : Array<String>
            // containsKey separates a missing key from a key mapped to null; both cases throw,
            // each with its own message.
            if (bundle.containsKey("options")) {
                __options = bundle.getStringArray("options")
                        ?: throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            val __selectedItem : String
            if (bundle.containsKey("selectedItem")) {
                __selectedItem = bundle.getString("selectedItem")
                        ?: throw IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"selectedItem\" is missing and does not have an android:defaultValue")
            }
            // Only reached when both values were found, so the constructor never sees null.
            return ItemTypeBottomSheetArgs(__options, __selectedItem)
        }
    }
}
