/*
 * Draws a full-width radio option whose whole row, at least 48dp tall, is the click target, with
 * the button on the left and its text filling the rest. Button colours come from the theme's brand
 * and neutral palettes, and each one falls back to the Material default when the theme value is
 * Unspecified.
 */
@file:JvmName("RadioButtonRowKt")

package com.fenratro.design.component.molecule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.fenratro.design.component.atom.Text
import com.fenratro.design.theme.FenratroTheme

@Composable
fun radioButtonRow(
  text: String,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true
) {
  val colors = FenratroTheme.colors

  val brand = colors.brand
  val neutral = colors.neutral

  val primary = brand.primary
  val icon = neutral.icon
  val disabled = neutral.disabled

  // Default Material radio colours, read here only as fallbacks.
  val defaults = RadioButtonDefaults.colors()

  // Unspecified theme colours fall back to the default radio button colours
  val selectedColor = if (primary != androidx.compose.ui.graphics.Color.Unspecified) primary else defaults.selectedColor
  val unselectedColor = if (icon != androidx.compose.ui.graphics.Color.Unspecified) icon else defaults.unselectedColor
  // The one neutral disabled colour fills both disabled slots, so a specified disabled colour is
  // used whether the option is selected or not.
  val disabledSelectedColor = if (disabled != androidx.compose.ui.graphics.Color.Unspecified) disabled else defaults.disabledSelectedColor
  val disabledUnselectedColor = if (disabled != androidx.compose.ui.graphics.Color.Unspecified) disabled else defaults.disabledUnselectedColor

  // selectable with Role.RadioButton makes the row one accessible radio item that receives the
  // clicks.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .heightIn(min = 48.dp)
      .selectable(
        selected = selected,
        onClick = onClick,
        enabled = enabled,
        role = Role.RadioButton
      ),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    // onClick is null, so the button takes no clicks itself and only shows the selection while the
    // row handles input.
    RadioButton(
      selected = selected,
      onClick = null,
      colors = RadioButtonDefaults.colors(
        selectedColor = selectedColor,
        unselectedColor = unselectedColor,
        disabledSelectedColor = disabledSelectedColor,
        disabledUnselectedColor = disabledUnselectedColor
      )
    )

    // weight(1f) gives the text the width left after the button and spacing.
    Text(
      text = text,
      style = FenratroTheme.typography.body,
      color = colors.neutral.textPrimary,
      modifier = Modifier.weight(1f)
    )
  }
}
