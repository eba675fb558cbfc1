/*
 * Rebuilds the comment screen's navigation arguments from a Bundle: commentScreenType is required
 * and must be non-null, while itemId falls back to null when absent.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.comment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ParcelCompletionCommentFragmentArgs(
    val commentScreenType: ParcelCompletionCommentFragment.Type,
    val itemId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParcelCompletionCommentFragmentArgs {
            // Sets the class loader so the enum value can be deserialized from the bundle.
            bundle.setClassLoader(ParcelCompletionCommentFragmentArgs::class.java.classLoader)
            val __commentScreenType : ParcelCompletionCommentFragment.Type?
            if (bundle.containsKey("commentScreenType")) {
                // Kotlin enums extend java.lang.Enum, which implements Serializable, so for Type
                // this check always passes.
                if (Parcelable::class.java.isAssignableFrom(ParcelCompletionCommentFragment.Type::class.java) || Serializable::class.java.isAssignableFrom(ParcelCompletionCommentFragment.Type::class.java)) {
                    __commentScreenType = bundle.get("commentScreenType") as ParcelCompletionCommentFragment.Type?
                } else {
                    throw UnsupportedOperationException(ParcelCompletionCommentFragment.Type::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected too.
                if (__commentScreenType == null) {
                    throw IllegalArgumentException("Argument \"commentScreenType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"commentScreenType\" is missing and does not have an android:defaultValue")
            }
            val __itemId : String?
            if (bundle.containsKey("itemId")) {
                // getString also yields null when the stored value is not a String.
                __itemId = bundle.getString("itemId")
            } else {
                __itemId = null
            }
            return ParcelCompletionCommentFragmentArgs(__commentScreenType, __itemId)
        }
    }
}
