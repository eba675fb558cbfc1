/*
 * Renders a list of sheet actions as a full-width column of tappable rows, each an icon followed
 * by its label, on a surface with rounded top corners. Rows keep the list's order, and each row's
 * click calls that action's own onClick.
 */
@file:JvmName("ActionSheetKt")

package com.fenratro.design.component.organism

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.fenratro.design.component.atom.Text
import com.fenratro.design.icon.DrawIcon
import com.fenratro.design.theme.FenratroTheme

import java.util.ArrayList

@Composable
internal fun ActionSheetContent(
    list: ArrayList<SheetAction>,
    modifier: Modifier = Modifier
) {
    // Only the top corners stay rounded.
    val bottomSheetShape =
        FenratroTheme.shapes.large.copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize)
    // The neutral palette is read once and used for the surface, the icon tint and the label
    // color.
    val neutralColors = FenratroTheme.colors.neutral
    // Clip comes before background so the rectangular fill is cut to the rounded top shape;
    // padding comes last, so the 24dp top and bottom gap is filled with the surface color.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .fillMaxWidth()
            .clip(bottomSheetShape)
            .background(neutralColors.surface, shape = RectangleShape)
            .padding(vertical = 24.dp)
    ) {
        // An empty list still draws the padded surface, 48dp tall (24 + 24).
        list.forEach {
            // Clickable is applied before the 16dp padding, so the padded area is tappable too;
            // heightIn keeps each row at least 48dp tall even with a short label.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .clickable(role = Role.Button, onClick = it.onClick)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically

            ) {
                // The icon gets no content description, so only the label text names the action.
                DrawIcon(it.icon.resId, null, tint = neutralColors.icon)
                Text(
                    text = it.label,
                    style = FenratroTheme.typography.body,
                    color = neutralColors.textPrimary
                )
            }
        }
    }
}
