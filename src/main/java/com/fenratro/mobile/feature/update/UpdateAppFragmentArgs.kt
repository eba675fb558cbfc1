/*
 * Holds the two navigation arguments of UpdateAppFragment, rebuilt from a Bundle by fromBundle.
 * Each key must be present and non-null, otherwise fromBundle throws and returns no partial
 * arguments. The fragment reads an instance through its navArgs delegate.
 */
package com.fenratro.mobile.feature.update

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

@Suppress("unused")
data class UpdateAppFragmentArgs(
    val openedFrom: UpdateAppFragment.OpenedFrom,
    val initState: ShouldUpdateResult
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateAppFragmentArgs {
            // The class loader is set before any read so the bundle can restore this app's enum
            // and sealed-class values, not only framework types.
            bundle.setClassLoader(UpdateAppFragmentArgs::class.java.classLoader)
            val __openedFrom: UpdateAppFragment.OpenedFrom?
            if (bundle.containsKey("openedFrom")) {
                // This is only a type check; OpenedFrom is an enum, enums are Serializable, so
                // this branch always passes for it.
                if (Parcelable::class.java.isAssignableFrom(UpdateAppFragment.OpenedFrom::class.java) ||
                    Serializable::class.java.isAssignableFrom(UpdateAppFragment.OpenedFrom::class.java)
                ) {
                    // A stored value of some other type fails this cast with ClassCastException.
                    __openedFrom =
                        bundle.get("openedFrom") as UpdateAppFragment.OpenedFrom?
                } else {
                    throw UnsupportedOperationException(
                        UpdateAppFragment.OpenedFrom::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // An explicit null and a missing key (below) both raise IllegalArgumentException,
                // each with its own message.
                if (__openedFrom == null) {
                    throw IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"openedFrom\" is missing and does not have an android:defaultValue")
            }
            val __initState: ShouldUpdateResult?
            if (bundle.containsKey("initState")) {
                // initState follows the same rules as openedFrom: it must be present, of a
                // Parcelable or Serializable type, and non-null.
                if (Parcelable::class.java.isAssignableFrom(ShouldUpdateResult::class.java) ||
                    Serializable::class.java.isAssignableFrom(ShouldUpdateResult::class.java)
                ) {
                    __initState = bundle.get("initState") as ShouldUpdateResult?
                } else {
                    throw UnsupportedOperationException(
                        ShouldUpdateResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__initState == null) {
                    throw IllegalArgumentException("Argument \"initState\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initState\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, because every other path has thrown.
            return UpdateAppFragmentArgs(__openedFrom, __initState)
        }
    }
}
