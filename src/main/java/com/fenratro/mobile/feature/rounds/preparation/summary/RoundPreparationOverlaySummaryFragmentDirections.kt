/*
 * Packs the arguments for the navigation action from the overlay summary screen to the item list
 * screen. The action holds a round id, a feature type and a group. It turns them into a Bundle
 * when navigation reads its arguments, and it compares by value, so two actions with equal fields
 * are interchangeable.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListViewModel
import java.io.Serializable

class RoundPreparationOverlaySummaryFragmentDirections private constructor(
        ) {

    /**
     * The group defaults to the text "null", not a Kotlin null, so the Bundle always carries a
     * string under that key.
     */
    class ActionRoundPreparationOverlaySummaryFragmentToRoundPreparationItemListFragment(
            val roundId: String,
            val featureType: RoundPreparationItemListViewModel.FeatureType,
            val group: String = "null"
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_roundPreparationOverlaySummaryFragment_to_roundPreparationItemListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("roundId", roundId)
                result.putString("group", group)
                // The test is on the class, not the value, so every call takes the same branch; a
                // Java or Kotlin enum implements Serializable and lands in the second branch
                // unless it also implements Parcelable.
                if (Parcelable::class.java.isAssignableFrom(RoundPreparationItemListViewModel.FeatureType::class.java)) {
                    result.putParcelable("featureType", featureType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RoundPreparationItemListViewModel.FeatureType::class.java)) {
                    result.putSerializable("featureType", featureType as Serializable)
                } else {
                    throw UnsupportedOperationException(RoundPreparationItemListViewModel.FeatureType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionRoundPreparationOverlaySummaryFragmentToRoundPreparationItemListFragment

            if (roundId != other.roundId) return false
            if (featureType != other.featureType) return false
            if (group != other.group) return false

            return true
        }

        /**
         * Mixes the fields in the same order that equals checks them, so equal actions always hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = roundId.hashCode()
            result = 31 * result + featureType.hashCode()
            result = 31 * result + group.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionRoundPreparationOverlaySummaryFragmentToRoundPreparationItemListFragment(roundId=$roundId, featureType=$featureType, group=$group)"
        }
    }
}
