/*
 * Stacks a secondary-coloured label above its value in body text, filling the available width with
 * 8dp of vertical padding.
 */
@file:JvmName("LabeledValueKt")

package com.fenratro.design.component.molecule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenratro.design.component.atom.Text
import com.fenratro.design.theme.FenratroTheme

@Composable
fun labeledValue(
  label: String,
  value: String,
  modifier: Modifier = Modifier
) {
  // Caller modifiers apply first, so the 8dp padding sits inside the width the caller gives the
  // column.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(vertical = 8.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      text = label,
      style = FenratroTheme.typography.label,
      color = FenratroTheme.colors.neutral.textSecondary
    )
    // The value is set apart from the label only by style and colour, because no spacing is added
    // between them.
    Text(
      text = value,
      style = FenratroTheme.typography.body,
      color = FenratroTheme.colors.neutral.textPrimary
    )
  }
}
