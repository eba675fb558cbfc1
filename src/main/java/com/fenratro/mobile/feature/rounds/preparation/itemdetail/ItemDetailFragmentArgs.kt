/*
 * Holds the item detail screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires both userType and readOnly, throwing IllegalArgumentException when either key is
 * missing or when userType is null.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ItemDetailFragmentArgs(
    val userType: ItemDetailViewModel.UserType,
    val readOnly: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ItemDetailFragmentArgs {
            // Sets the class loader so a Parcelable or Serializable UserType can be unmarshalled
            // from the bundle.
            bundle.setClassLoader(ItemDetailFragmentArgs::class.java.classLoader)
            val __userType : ItemDetailViewModel.UserType?
            if (bundle.containsKey("userType")) {
                // Kotlin enums pass this check because every enum is Serializable; any other type
                // that is neither fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ItemDetailViewModel.UserType::class.java)
                    || Serializable::class.java.isAssignableFrom(ItemDetailViewModel.UserType::class.java)) {
                    __userType = bundle.get("userType") as ItemDetailViewModel.UserType?
                } else {
                    throw UnsupportedOperationException(ItemDetailViewModel.UserType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userType == null)
                    {
                        throw IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value.")
                    }
            } else {
                throw IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue")
            }
            val __readOnly : Boolean?
            if (bundle.containsKey("readOnly")) {
                // getBoolean is called only after containsKey, because it would otherwise quietly
                // return false for a missing key.
                __readOnly = bundle.getBoolean("readOnly")
            } else {
                throw IllegalArgumentException("Required argument \"readOnly\" is missing and does not have an android:defaultValue")
            }
            return ItemDetailFragmentArgs(__userType,__readOnly)
        }
    }
}
