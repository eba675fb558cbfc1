/*
 * Supplies the themed outlined text field and the shared color set it uses, which SelectField also
 * reads. TextField remembers one FocusRequester, attaches it to the field and hands it, with
 * onValueChange, to the trailing action button. That button appears only when an action other than
 * None is set and the field holds text.
 */
package com.fenratro.design.component.atom

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

import com.fenratro.design.theme.FenratroTheme

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    trailingAction: TrailingAction = TrailingAction.None,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    val colors = FenratroTheme.colors.neutral
    // remember keeps the same requester across recompositions, so the modifier and the button
    // refer to one object.
    val focusRequester = remember { FocusRequester() }

    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        enabled = enabled,
        textStyle = FenratroTheme.typography.body,
        trailingIcon = if (trailingAction != TrailingAction.None && value.isNotEmpty()) {
            {
                TrailingActionButton(
                    action = trailingAction,
                    onValueChange = onValueChange,
                    focusRequester = focusRequester,
                    tint = colors.textSecondary,
                )
            }
        } else {
            // A null slot removes the trailing icon entirely, so an empty value shows no button
            // even when an action is set.
            null
        },
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        shape = FenratroTheme.shapes.small,
        colors = textFieldColors(),
    )
}

/**
 * Returns Material outlined field colors filled with theme text, surface, cursor and border
 * colors. Slots left unset, such as the error border and label colors, keep Material defaults.
 * Error text and all containers match the normal state, so only those defaults set an error apart.
 */
@Composable
fun textFieldColors() = run {
    val brand = FenratroTheme.colors.brand
    val colors = FenratroTheme.colors.neutral
    OutlinedTextFieldDefaults.colors(
        focusedTextColor = colors.textPrimary,
        unfocusedTextColor = colors.textPrimary,
        disabledTextColor = colors.disabled,
        errorTextColor = colors.textPrimary,
        focusedContainerColor = colors.surface,
        unfocusedContainerColor = colors.surface,
        disabledContainerColor = colors.surface,
        errorContainerColor = colors.surface,
        cursorColor = brand.primary,
        focusedBorderColor = brand.primary,
        unfocusedBorderColor = colors.border,
        disabledBorderColor = colors.disabled,
    )
}
