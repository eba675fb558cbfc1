/*
 * Pins its child to the tallest bounded height it has been offered, so the child never shrinks,
 * while reporting only the current height to the parent.
 */
package com.fenratro.library.signature.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

internal class KeepTallestHeightNode : Modifier.Node(), LayoutModifierNode {
  var maxHeight = 0

  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {
    // With unbounded height there is no maximum to remember, so the child is measured unchanged.
    if (!constraints.hasBoundedHeight) return measurable.measure(constraints).run {
      layout(width, height) { place(0, 0) }
    }

    // Never shrink below the tallest bounded height seen so far
    maxHeight = max(maxHeight, constraints.maxHeight)

    val newConstraints = constraints.copy(
      minHeight = maxHeight,
      maxHeight = maxHeight
    )

    val placeable = measurable.measure(newConstraints)

    // Offered 500 then 300: the child stays 500 tall and the layout reports 300.
    return layout(placeable.width, constraints.maxHeight) {
      placeable.place(0, 0)
    }
  }
}
