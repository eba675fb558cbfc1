/*
 * Builds the fragment's arguments from a Bundle. roundId must be a non-null String and featureType
 * a non-null FeatureType, while group is optional. A missing or null required value throws
 * IllegalArgumentException, naming the argument.
 */
package com.fenratro.mobile.feature.rounds.preparation.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RoundPreparationItemListFragmentArgs(
    val roundId: String,
    val featureType: RoundPreparationItemListViewModel.FeatureType,
    val group: String?

) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RoundPreparationItemListFragmentArgs {
            // The class loader is set before any read so that the Parcelable FeatureType can be
            // unparcelled from the bundle.
            bundle.setClassLoader(RoundPreparationItemListFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("roundId")) {
                throw IllegalArgumentException("Required argument \"roundId\" is missing and does not have an android:defaultValue")
            }

            val roundId = bundle.getString("roundId")
                ?: throw IllegalArgumentException("Argument \"roundId\" is marked as non-null but was passed a null value.")

            // An absent key and a key holding null both give a null group.
            val group = if (bundle.containsKey("group")) {
                bundle.getString("group")
            }
            else {
                null
            }
            if (!bundle.containsKey("featureType")) {
                throw IllegalArgumentException("Required argument \"featureType\" is missing and does not have an android:defaultValue")
            }

            // FeatureType implements Parcelable, so this check passes. It would throw only for a
            // type that implements neither interface.
            if (!Parcelable::class.java.isAssignableFrom(RoundPreparationItemListViewModel.FeatureType::class.java) && !Serializable::class.java.isAssignableFrom(
                    RoundPreparationItemListViewModel.FeatureType::class.java
                )) {
                throw UnsupportedOperationException(
                    "${RoundPreparationItemListViewModel.FeatureType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // Casting to a nullable type lets a stored null reach the elvis operator, which throws
            // IllegalArgumentException instead of failing in the cast.
            val featureType = bundle["featureType"] as RoundPreparationItemListViewModel.FeatureType?
                ?: throw IllegalArgumentException("Argument \"featureType\" is marked as non-null but was passed a null value.")

            return RoundPreparationItemListFragmentArgs(roundId, featureType, group)
        }
    }
}
