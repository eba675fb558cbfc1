/*
 * Builds NavDirections for the four navigation actions that leave the round map screen. Each
 * companion factory returns a private action object that holds the string arguments. The
 * navigation component reads actionId to choose the destination and arguments to get a Bundle
 * keyed by argument name. equals and hashCode compare the argument values, so two directions of
 * the same action with equal ids are equal.
 */
package com.fenratro.mobile.feature.rounds.map

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

/**
 * The private constructor means no instance is ever made; callers only use the companion
 * factories.
 */
class RoundMapFragmentDirections private constructor() {
  public companion object {
    public fun actionRoundMapFragmentToTasksByIdFragment(taskId: String): NavDirections =
        ActionRoundMapFragmentToTasksByIdFragment(taskId)

    /**
     * Both parameters are Strings, so swapping roundId and roundStepId still compiles but sends
     * the wrong ids to the destination.
     */
    public fun actionRoundMapFragmentToChargingStopDetailFragment(roundId: String, roundStepId: String): NavDirections =
        ActionRoundMapFragmentToChargingStopDetailFragment(roundId, roundStepId)

    /**
     * The argument is stored under the key parcelId, not as a round step id.
     */
    public fun actionRoundMapFragmentToRoundStepDetailFragment(parcelId: String): NavDirections =
        ActionRoundMapFragmentToRoundStepDetailFragment(parcelId)

    public fun actionRoundMapFragmentToTransportDocumentsFragment(roundId: String): NavDirections =
        ActionRoundMapFragmentToTransportDocumentsFragment(roundId)
  }

  private class ActionRoundMapFragmentToTasksByIdFragment(
    public val taskId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_roundMapFragment_to_tasksByIdFragment

    /**
     * The getter builds a new Bundle on each access, so a caller that changes the returned bundle
     * does not change this action.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key has to match the argument name the destination reads back, or the destination
        // will not find the value.
        result.putString("taskId", this.taskId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing javaClass means only the same action class can be equal. The transport-documents
      // action, which also carries only a roundId, never equals this one.
      if (other?.javaClass != javaClass) return false

      other as ActionRoundMapFragmentToTasksByIdFragment

      if (taskId != other.taskId) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = taskId.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionRoundMapFragmentToTasksByIdFragment(taskId=$taskId)"
  }

  private class ActionRoundMapFragmentToChargingStopDetailFragment(
    public val roundId: String,
    public val roundStepId: String
  ) : NavDirections {
    /**
     * Each action class returns its own fixed id, which chooses the destination in the navigation
     * graph.
     */
    public override val actionId: Int
        = R.id.action_roundMapFragment_to_chargingStopDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roundId", this.roundId)
        result.putString("roundStepId", this.roundStepId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionRoundMapFragmentToChargingStopDetailFragment

      if (roundId != other.roundId) return false
      if (roundStepId != other.roundStepId) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = roundId.hashCode()
      // Example: if roundId hashes to 97 and roundStepId to 98, the hash is 31*97+98 = 3105. With
      // the two ids swapped it is 31*98+97 = 3135, so order matters.
      result = 31 * result + roundStepId.hashCode()
      return result
    }

    /**
     * The string is split across two literals; together they read roundId=..., roundStepId=....
     */
    public override fun toString(): String =
        "ActionRoundMapFragmentToChargingStopDetailFragment(roundId=$roundId,"+
        " roundStepId=$roundStepId)"
  }

  private class ActionRoundMapFragmentToRoundStepDetailFragment(
    public val parcelId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_roundMapFragment_to_roundStepDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("parcelId", this.parcelId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionRoundMapFragmentToRoundStepDetailFragment

      if (parcelId != other.parcelId) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = parcelId.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionRoundMapFragmentToRoundStepDetailFragment(parcelId=$parcelId)"
  }

  /**
   * Opens the transport documents for a round; it carries only the roundId argument.
   */
  private class ActionRoundMapFragmentToTransportDocumentsFragment(
    public val roundId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_roundMapFragment_to_transportDocumentsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roundId", this.roundId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionRoundMapFragmentToTransportDocumentsFragment

      // Equality depends only on roundId, so two directions for the same round are
      // interchangeable.
      if (roundId != other.roundId) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = roundId.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionRoundMapFragmentToTransportDocumentsFragment(roundId=$roundId)"
  }
}
