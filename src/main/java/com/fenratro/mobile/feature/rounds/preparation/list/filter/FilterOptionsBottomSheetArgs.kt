/*
 * Reads the bottom sheet's two required navigation arguments out of a Bundle into a typed value.
 * fromBundle first sets the bundle's class loader so the stored filterType can be read back. It
 * then requires both keys, throwing IllegalArgumentException when either key is missing or when
 * filterType is null.
 */
package com.fenratro.mobile.feature.rounds.preparation.list.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.navigation.NavArgs
import com.fenratro.mobile.feature.rounds.roundstep.list.ListFilterType
import java.io.Serializable

data class FilterOptionsBottomSheetArgs(
    val filterType: ListFilterType,
    @get:StringRes val selectedItemRes: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterOptionsBottomSheetArgs {
            bundle.classLoader = FilterOptionsBottomSheetArgs::class.java.classLoader
            if (bundle.containsKey("filterType")) {
                // This guard rejects a filterType class that is neither Parcelable nor
                // Serializable, and it passes whenever ListFilterType is an enum, since every enum
                // is Serializable.
                if (!Parcelable::class.java.isAssignableFrom(ListFilterType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ListFilterType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ListFilterType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                val filterType = bundle.get("filterType") as ListFilterType?
                    ?: throw IllegalArgumentException(
                        "Argument \"filterType\" is marked as non-null but was passed a null value."
                    )
                // getInt returns 0 for an absent key, so the key's presence is checked first
                // instead of trusting the returned value.
                if (bundle.containsKey("selectedItemRes")) {
                    val selectedItemRes = bundle.getInt("selectedItemRes")
                    return FilterOptionsBottomSheetArgs(filterType, selectedItemRes)
                }
                throw IllegalArgumentException(
                    "Required argument \"selectedItemRes\" is missing and does not have an android:defaultValue"
                )
            }
            // Reached only when filterType is absent; because filterType is checked first, a
            // bundle missing both keys reports filterType.
            throw IllegalArgumentException(
                "Required argument \"filterType\" is missing and does not have an android:defaultValue"
            )
        }
    }
}
