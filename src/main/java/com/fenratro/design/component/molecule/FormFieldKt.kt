/*
 * Lays out a form field as a vertical stack of label, caller content and an optional supporting
 * line, spaced 8dp apart. The label may carry a trailing asterisk. A non-null supportingText
 * overrides defaultSupportingText and is also exposed to accessibility as an error on the whole
 * column.
 */
@file:JvmName("FormFieldKt")

package com.fenratro.design.component.molecule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.fenratro.design.component.atom.Text
import com.fenratro.design.theme.FenratroTheme

@Composable
fun formField(
  label: String,
  enabled: Boolean,
  modifier: Modifier = Modifier,
  defaultSupportingText: String? = null,
  supportingText: String?,
  content: @Composable () -> Unit
) {
  val neutral = FenratroTheme.colors.neutral

  // The theme error colour is shared by the asterisk and by supportingText, so both change
  // together.
  val asteriskColor = MaterialTheme.colorScheme.error

  val labelStyle = FenratroTheme.typography.label

  val supportingStyle = FenratroTheme.typography.label

  Column(
    modifier = modifier.semantics(mergeDescendants = false) {
      // Only a non-null supportingText marks the column as in error; defaultSupportingText alone,
      // for example "Enter name", sets no error.
      if (supportingText != null) error(supportingText)
    },
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    // Material Text is called by its full name because it accepts the AnnotatedString built below.
    androidx.compose.material3.Text(
      text = buildAnnotatedString {
        append(label)
        if (enabled) {
          append(" ")
          withStyle(
            SpanStyle(
              color = asteriskColor
            )
          ) { append("*") }
        }
      },
      style = labelStyle,
      color = neutral.textPrimary
    )

    content()

    // The error-coloured supporting text takes precedence over the default one
    val text = supportingText ?: defaultSupportingText

    if (text != null) {
      Text(
        text = text,
        style = supportingStyle,
        color = if (supportingText != null) asteriskColor else neutral.textSecondary
      )
    }
  }
}
