/*
 * Resolves Android string resources through the held context, including distances formatted for
 * kilometres or miles.
 */
package com.fenratro.mobile.shared.resource.providers

import android.content.Context
import com.fenratro.api.models.LengthUnit
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.util.convertDistance

@Deprecated("")
class StringProvider(val context: Context) {

  /**
   * The converted value is the single format argument of the unit's own resource.
   */
  fun formatDistance(distance: Double, unit: LengthUnit): String {
    return getFormattedString(
      arrayOf(distance.convertDistance(unit)),
      when (unit) {
        LengthUnit.KM -> R.string.x_km
        LengthUnit.MILES -> R.string.x_mi
      },
    )
  }

  fun getString(id: Int): String = context.getString(id)

  fun getFormattedString(args: Array<Any>, id: Int): String {
    // Array entries are spread in order as the resource's format arguments.
    return context.getString(id, *args)
  }
}
