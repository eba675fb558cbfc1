/*
 * Collects a battery level typed as digits in a form dialog and passes the parsed integer to
 * onSave; dismissing goes straight to onDismiss.
 */
package com.fenratro.feature.charging.ui.components

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fenratro.design.component.organism.FormDialog
import com.fenratro.mobile.R

@Composable
fun BatteryLevelDialog(
    onDismiss: () -> Unit,
    onSave: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Raw text survives configuration changes; starting empty keeps the save action disabled at
    // first.
    var input by rememberSaveable { mutableStateOf("") }

    // Save is enabled once any digit is typed, but a value too large for Int, such as 99999999999,
    // parses to null and onSave is skipped.
    FormDialog(
        title = stringResource(R.string.battery_level_after_charging),
        primaryActionLabel = stringResource(R.string.save),
        onPrimaryAction = { input.toIntOrNull()?.let(onSave) },
        onDismiss = onDismiss,
        isPrimaryActionEnabled = input.isNotEmpty(),
    ) {
        // Any edit holding a non-digit, such as '-' or '.', is dropped whole, keeping the previous
        // text.
        OutlinedTextField(
            value = input,
            onValueChange = { if (it.all(Char::isDigit)) input = it },
            singleLine = true,
        )
    }
}
