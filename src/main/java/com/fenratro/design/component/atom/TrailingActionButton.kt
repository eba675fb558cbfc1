package com.fenratro.design.component.atom

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color

/**
 * Trailing button of a TextField: Clear empties the text through the field's change handler and
 * keeps the focus on the field. None draws nothing.
 */
@Composable
internal fun TrailingActionButton(
    action: TrailingAction,
    onValueChange: (String) -> Unit,
    focusRequester: FocusRequester,
    tint: Color,
) {
    when (action) {
        TrailingAction.None -> Unit
        is TrailingAction.Clear -> IconButton(
            onClick = {
                onValueChange("")
                focusRequester.requestFocus()
            }
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = action.contentDescription,
                tint = tint,
            )
        }
    }
}
