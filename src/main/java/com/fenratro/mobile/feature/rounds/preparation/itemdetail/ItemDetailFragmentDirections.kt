/*
 * Builds the NavDirections that lead from the item detail screen to the item type bottom sheet.
 * The companion factory is the only public entry point and returns a private class. That class
 * packs options and selectedItem into a Bundle and reports the matching action id.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R
import java.util.Arrays

class ItemDetailFragmentDirections {
  private class ActionItemDetailFragmentToItemTypeBottomSheet(
    val options: Array<String>,
    val selectedItem: String
  ) : NavDirections {
    /**
     * A new Bundle is built on each access, so callers cannot change the stored values through it.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putStringArray("options", this.options)
      result.putString("selectedItem", this.selectedItem)
      return result
    }

    override val actionId: Int get() = R.id.action_itemDetailFragment_to_itemTypeBottomSheet

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionItemDetailFragmentToItemTypeBottomSheet

      // Arrays compare by identity by default, so contentEquals is needed for two directions
      // holding equal options to be equal.
      if (!options.contentEquals(other.options)) return false
      if (selectedItem != other.selectedItem) return false

      return true
    }

    override fun hashCode(): Int {
      // Uses the array's content hash to stay consistent with equals; equal option arrays and
      // equal selectedItem strings give the same value.
      return Arrays.hashCode(options) * 31 + selectedItem.hashCode()
    }

    override fun toString(): String {
        // contentToString prints the option strings rather than the array's identity.
        return "ActionItemDetailFragmentToItemTypeBottomSheet(options=${options.contentToString()}, selectedItem=${selectedItem})"
    }
  }

  companion object {
    fun actionItemDetailFragmentToItemTypeBottomSheet(options: Array<String>, selectedItem: String): NavDirections =
        ActionItemDetailFragmentToItemTypeBottomSheet(options, selectedItem)
  }
}
