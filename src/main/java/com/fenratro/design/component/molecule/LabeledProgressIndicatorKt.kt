/*
 * Shows a caption to the left of a thin horizontal progress bar that fills the rest of the row,
 * both centred vertically with 8dp between them.
 */
@file:JvmName("LabeledProgressIndicatorKt")

package com.fenratro.design.component.molecule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.fenratro.design.component.atom.Text
import com.fenratro.design.theme.FenratroTheme

@Composable
fun labeledProgressIndicator(
  text: String,
  progress: Float,
  modifier: Modifier
) {
  val neutral = FenratroTheme.colors.neutral

  // modifier has no default, so every caller must pass one, and it applies to the whole row.
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    Text(
      text = text,
      style = FenratroTheme.typography.body,
      color = neutral.textSecondary
    )
    // The progress value is read through a lambda, and weight(1f) gives the 4dp-tall bar all the
    // width the caption leaves.
    LinearProgressIndicator(
      progress = { progress },
      modifier = Modifier
        .weight(1f)
        .height(4.dp),
      color = neutral.textPrimary,
      trackColor = neutral.border,
      strokeCap = StrokeCap.Round,
      gapSize = 0.dp,
      // No stop indicator is drawn at the end of the track
      drawStopIndicator = {}
    )
  }
}
