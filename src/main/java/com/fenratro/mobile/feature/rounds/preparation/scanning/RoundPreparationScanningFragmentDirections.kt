/*
 * Builds the NavDirections for four navigation actions that leave the scanning screen. Each
 * private data class pairs an action id from R with a Bundle that is assembled fresh each time
 * arguments is read. The companion factories are the only way to create these classes, and they
 * return them typed as NavDirections. Because they are data classes, two directions with equal
 * fields compare equal.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListViewModel.FeatureType
import java.io.Serializable

public class RoundPreparationScanningFragmentDirections private constructor() {
  private data class ActionRoundPreparationScanningFragmentToRoundPreparationItemListFragment(
    public val roundId: String,
    public val featureType: FeatureType,
    public val group: String
  ) : NavDirections {
    public override val actionId: Int get() =
        R.id.action_roundPreparationScanningFragment_to_roundPreparationItemListFragment

    /**
     * Which cast below runs depends on whether FeatureType implements Parcelable or Serializable.
     * That check is made by reflection on every read of arguments.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("roundId", this.roundId)
      // Parcelable is tested first, so a type implementing both interfaces is stored with
      // putParcelable under the featureType key.
      if (Parcelable::class.java.isAssignableFrom(FeatureType::class.java)) {
        result.putParcelable("featureType", this.featureType as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FeatureType::class.java)) {
        result.putSerializable("featureType", this.featureType as Serializable?)
      } else {
        // Reached only when FeatureType implements neither interface. The failure then appears
        // when arguments is read, not when the directions are created.
        throw UnsupportedOperationException(FeatureType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("group", this.group)
      return result
    }
  }

  private data class ActionRoundPreparationScanningFragmentToRoundStepPickerFragment(
    public val roundStepIds: kotlin.Array<String?>?,
    public val barcode: String
  ) : NavDirections {
    public override val actionId: Int get() =
        R.id.action_roundPreparationScanningFragment_to_roundStepPickerFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      // roundStepIds may be null or hold null entries. It is stored as given, so the receiving
      // side has to allow both.
      result.putStringArray("roundStepIds", this.roundStepIds)
      result.putString("barcode", this.barcode)
      return result
    }
  }

  private data class
      ActionRoundPreparationScanningFragmentToRoundPreparationOverlaySummaryFragment(
    public val roundId: String
  ) : NavDirections {
    public override val actionId: Int get() =
        R.id.action_roundPreparationScanningFragment_to_roundPreparationOverlaySummaryFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("roundId", this.roundId)
      return result
    }
  }

  private data class ActionRoundPreparationScanningFragmentToAssignBarcodeToRoundFragment(
    public val roundId: String?,
    public val barcode: String
  ) : NavDirections {
    public override val actionId: Int get() =
        R.id.action_roundPreparationScanningFragment_to_assignBarcodeToRoundFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      // roundId is nullable in this class, but the companion factory only accepts a non-null
      // String, so directions built through it never carry a null here.
      result.putString("roundId", this.roundId)
      result.putString("barcode", this.barcode)
      return result
    }
  }

  /**
   * The factories hide the concrete classes, so callers see only actionId and arguments.
   */
  public companion object {
    public fun actionRoundPreparationScanningFragmentToRoundPreparationItemListFragment(
      roundId: String,
      featureType: FeatureType,
      group: String
    ): NavDirections =
        ActionRoundPreparationScanningFragmentToRoundPreparationItemListFragment(roundId,
        featureType, group)

    public fun actionRoundPreparationScanningFragmentToRoundStepPickerFragment(
      roundStepIds: kotlin.Array<String?>?,
      barcode: String
    ): NavDirections =
        ActionRoundPreparationScanningFragmentToRoundStepPickerFragment(roundStepIds, barcode)

    public fun actionRoundPreparationScanningFragmentToRoundPreparationOverlaySummaryFragment(roundId: String): NavDirections =
        ActionRoundPreparationScanningFragmentToRoundPreparationOverlaySummaryFragment(roundId)

    public fun actionRoundPreparationScanningFragmentToAssignBarcodeToRoundFragment(roundId: String,
        barcode: String): NavDirections =
        ActionRoundPreparationScanningFragmentToAssignBarcodeToRoundFragment(roundId, barcode)
  }
}
