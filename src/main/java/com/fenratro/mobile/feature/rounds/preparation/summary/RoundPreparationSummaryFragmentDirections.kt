/*
 * Describes the three navigation actions that leave the round preparation summary screen: to the
 * item list, to scanning, and to the overlay summary. Each action class reports its destination
 * id, builds a fresh Bundle of its arguments every time they are read, and defines value equality
 * over those same arguments. The companion offers factory functions for the scanning and overlay
 * actions, and the scanning one defaults manual input to off.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListViewModel
import com.fenratro.mobile.feature.scanner.select.EScanningMethod
import java.io.Serializable

/**
 * Never instantiated; it only groups the action classes and the companion's factories.
 */
class RoundPreparationSummaryFragmentDirections private constructor(
        ) {

    /**
     * Unlike the overlay screen's version of this action, group has no default here and must be
     * passed.
     */
    class ActionRoundPreparationSummaryFragmentToRoundPreparationItemListFragment(
            val roundId: String,
            val featureType: RoundPreparationItemListViewModel.FeatureType,
            val group:String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_roundPreparationSummaryFragment_to_roundPreparationItemListFragment

        /**
         * Built anew on each read, so changing the returned Bundle does not affect the action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("roundId", roundId)
                result.putString("group", group)
                // Picks the Bundle method from FeatureType's class, so the outcome is the same for
                // all calls; a type that is neither Parcelable nor Serializable fails only when
                // the arguments are read, not when the action is built.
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

            other as ActionRoundPreparationSummaryFragmentToRoundPreparationItemListFragment

            if (roundId != other.roundId) return false
            if (featureType != other.featureType) return false
            if (group != other.group) return false

            return true
        }

        override fun hashCode(): Int {
            var result = roundId.hashCode()
            result = 31 * result + featureType.hashCode()
            result = 31 * result + group.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionRoundPreparationSummaryFragmentToRoundPreparationItemListFragment(roundId=$roundId, featureType=$featureType, group=$group)"
        }


    }

    /**
     * The scanning method may be null; it is still written under its key, so the destination
     * receives an explicit null.
     */
    class ActionRoundPreparationSummaryToRoundPreparationScanningFragment(
            val scanningMethod: EScanningMethod?,
            val showManualInput: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_roundPreparationSummary_to_roundPreparationScanningFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same class-based choice as for FeatureType; the nullable casts let a null
                // scanning method pass through either branch without a cast failure.
                if (Parcelable::class.java.isAssignableFrom(EScanningMethod::class.java)) {
                    result.putParcelable("scanningMethod", scanningMethod as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(EScanningMethod::class.java)) {
                    result.putSerializable("scanningMethod", scanningMethod as Serializable?)
                } else {
                    throw UnsupportedOperationException(EScanningMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("showManualInput", showManualInput)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionRoundPreparationSummaryToRoundPreparationScanningFragment

            if (scanningMethod != other.scanningMethod) return false
            if (showManualInput != other.showManualInput) return false

            return true
        }

        override fun hashCode(): Int {
            // A null method contributes 0, so for example (null, false) hashes to 31 * 0 +
            // false.hashCode(), which is 1237.
            var result = scanningMethod?.hashCode() ?: 0
            result = 31 * result + showManualInput.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionRoundPreparationSummaryToRoundPreparationScanningFragment(scanningMethod=$scanningMethod, showManualInput=$showManualInput)"
        }
    }

    class ActionRoundPreparationSummaryFragmentToRoundPreparationOverlaySummaryFragment(
            val roundId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_roundPreparationSummaryFragment_to_roundPreparationOverlaySummaryFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("roundId", roundId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionRoundPreparationSummaryFragmentToRoundPreparationOverlaySummaryFragment

            if (roundId != other.roundId) return false

            return true
        }

        /**
         * With a single field, the hash is just roundId's hash, which matches equals comparing
         * only roundId.
         */
        override fun hashCode(): Int {
            var result = roundId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionRoundPreparationSummaryFragmentToRoundPreparationOverlaySummaryFragment(roundId=$roundId)"
        }
    }

    companion object {
        /**
         * showManualInput defaults to false, so callers may pass only the scanning method.
         */
        fun actionRoundPreparationSummaryToRoundPreparationScanningFragment(
            scanningMethod: EScanningMethod?,
            showManualInput: Boolean = false
        ): NavDirections = ActionRoundPreparationSummaryToRoundPreparationScanningFragment(scanningMethod, showManualInput)

        fun actionRoundPreparationSummaryFragmentToRoundPreparationOverlaySummaryFragment(roundId: String): NavDirections =
            ActionRoundPreparationSummaryFragmentToRoundPreparationOverlaySummaryFragment(roundId)
    }
}
