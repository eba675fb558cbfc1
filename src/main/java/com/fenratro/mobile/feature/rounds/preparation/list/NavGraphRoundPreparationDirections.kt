/*
 * Builds the toProceedItem navigation action. The companion factory wraps the three values in a
 * private data class, and that class packs them into a new Bundle each time its arguments are
 * read.
 */
package com.fenratro.mobile.feature.rounds.preparation.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenratro.mobile.R
import java.io.Serializable

/**
 * Actions of the nav_graph_round_preparation graph.
 */
class NavGraphRoundPreparationDirections private constructor() {
  private data class ToProceedItem(
    val item: Any,
    val readOnly: Boolean,
    val matchId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.toProceedItem

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so an item that is both Parcelable and Serializable goes in
        // as Parcelable. Enums are Serializable and take the second branch. Any other type throws
        // when the arguments are read, not when the action is created.
        if (item is Parcelable) {
          result.putParcelable("item", this.item)
        } else if (item is Serializable) {
          result.putSerializable("item", this.item)
        } else {
          throw UnsupportedOperationException(item::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("readOnly", this.readOnly)
        // A null matchId is stored as a null entry under the key.
        result.putString("matchId", this.matchId)
        return result
      }
  }

  public companion object {
    public fun toProceedItem(item: Any, readOnly: Boolean, matchId: String?): NavDirections =
      ToProceedItem(item, readOnly, matchId)
  }
}
