package com.fenratro.design.component.molecule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.fenratro.design.component.atom.Text
import com.fenratro.design.icon.DrawIcon
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.mobile.R

/**
 * A full-width row used for single-selection lists.
 *
 * It renders a text label and a trailing check-mark icon that is only
 * visible when the row is [selected].
 *
 * @param label Display text for the option.
 * @param selected `true` when this row represents the currently selected value;
 *   the check icon is shown in that case.
 * @param onClick Invoked when the row is tapped.
 * @param modifier Applied to the outer selectable container.
 * @param enabled When `true`, the row is inset horizontally. Defaults to `true`.
 */
@Composable
fun ChoiceRow(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val spacing = FenratroTheme.spacing
    val contentColor = FenratroTheme.colors.neutral.textPrimary
    // selectable comes before padding, so the inset area is part of the touch target. Rows are at
    // least 56 dp tall.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .selectable(
                selected = selected,
                role = Role.RadioButton,
                onClick = onClick
            )
            .padding(
                horizontal = if (enabled) spacing.large else 0.dp,
                vertical = spacing.small
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing.medium)
    ) {
        // Weight lets the label take all width not used by the icon.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = FenratroTheme.typography.body,
            color = contentColor
        )
        // Alpha hides the check without removing it, so the label width never shifts when
        // selection changes. The icon has no description; selection is exposed through the
        // selectable semantics.
        DrawIcon(
            iconRes = R.drawable.design_ic_check_24dp,
            contentDescription = null,
            modifier = Modifier
                .alpha(if (selected) 1f else 0f),
            tint = contentColor
        )
    }
}
