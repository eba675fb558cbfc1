/*
 * Renders one metadata field inside the formField decorator, turning the field's error into a
 * localized message and a number field's bounds into a helper hint, then picking the input widget
 * from the field's kind. The number and text inputs keep their typed text in local state keyed on
 * the field name, update it first and then forward each edit to onValueChange. The yes/no input
 * keeps no local state and sends true or false straight to the callback.
 */
package com.fenratro.shared.metadata.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.fenratro.design.component.atom.TextField as TextFieldAtom
import com.fenratro.design.component.atom.TrailingAction
import com.fenratro.design.component.atom.formatNumber as formatNumberAtom
import com.fenratro.design.component.molecule.formField
import com.fenratro.design.component.molecule.radioButtonRow
import com.fenratro.mobile.R
import com.fenratro.shared.metadata.presentation.UiFieldError
import com.fenratro.shared.metadata.presentation.UiMetadataField

/**
 * Affiche un [UiMetadataField] dans la couche décorateur [formField] (libellé, champ obligatoire,
 * helper et erreur), le widget dépendant du type du champ. Quand [field] ne porte pas d'erreur,
 * [errorText] reste `null`. [compact] vaut `false` par défaut.
 */
@Composable
fun MetadataFieldInput(
    field: UiMetadataField,
    onValueChange: (Any?) -> Unit,
    modifier: Modifier,
    compact: Boolean = false,
) {
    // Stays null when the field carries no error, so formField gets no error text.
    val errorText: String? = field.error?.let { error ->
        when (error) {
            UiFieldError.Required -> stringResource(R.string.required_field)
            UiFieldError.PatternMismatch -> stringResource(R.string.metadata_form_error_pattern)
            UiFieldError.NotANumber -> stringResource(R.string.metadata_form_error_not_a_number)
            is UiFieldError.OutOfRange -> {
                // Picks the most specific message from the bounds present. For example, min 1 and
                // max 10 give the range message with "1" and "10". Only min 1 gives the min
                // message. Neither bound falls through to the not-a-number text.
                val min = error.min
                val max = error.max
                when {
                    min != null && max != null -> stringResource(
                        R.string.metadata_form_error_range,
                        min.formatNumber(),
                        max.formatNumber(),
                    )
                    min != null -> stringResource(
                        R.string.metadata_form_error_min,
                        min.formatNumber(),
                    )
                    max != null -> stringResource(
                        R.string.metadata_form_error_max,
                        max.formatNumber(),
                    )
                    // Aucune borne connue : repli sur le message « pas un nombre ».
                    else -> stringResource(R.string.metadata_form_error_not_a_number)
                }
            }
        }
    }

    // Bornes d'un champ numérique affichées en helper sous le champ.
    val hint: String? = when (field) {
        is UiMetadataField.Number -> {
            // Same bound logic as the error branch but with hint strings. A number field with no
            // bounds yields null, so no helper is shown.
            val min = field.min
            val max = field.max
            when {
                min != null && max != null -> stringResource(
                    R.string.metadata_form_hint_range, min.formatNumber(), max.formatNumber(),
                )
                min != null -> stringResource(R.string.metadata_form_hint_min, min.formatNumber())
                max != null -> stringResource(R.string.metadata_form_hint_max, max.formatNumber())
                else -> null
            }
        }
        else -> null
    }

    // The bounds hint goes in as the default supporting text and the error message as the
    // supporting text.
    formField(
        label = field.label,
        enabled = field.isRequired,
        modifier = modifier,
        defaultSupportingText = hint,
        supportingText = errorText,
    ) {
        // The compact flag only affects selection fields. Number, text and yes/no fields render
        // the same either way.
        when (field) {
            is UiMetadataField.Number -> NumberFieldInput(field, onValueChange)
            is UiMetadataField.Text -> TextFieldInput(field, onValueChange)
            is UiMetadataField.YesNo -> YesNoFieldInput(field, onValueChange)
            // Compact forms list the options as choices; others use a dropdown.
            is UiMetadataField.Selection ->
                if (compact) SelectionChoices(field, onValueChange) else SelectionDropdown(field, onValueChange)
        }
    }
}

@Composable
fun NumberFieldInput(
    field: UiMetadataField.Number,
    onValueChange: (Any?) -> Unit,
) {
    // Because the state is keyed on the field name, a new value for the same name does not replace
    // what the user has typed. Only a change of name resets the text to the field's value.
    val state = rememberFieldState(field, field.value)
    SignedNumberKeyboard(field.allowsNegative) {
        // The raw string is written to local state before being forwarded, so the text shown
        // follows the keystrokes even if the caller's value lags behind.
        TextFieldAtom(
            value = state.value,
            onValueChange = { newValue ->
                state.value = newValue
                onValueChange(newValue)
            },
            modifier = Modifier.fillMaxWidth(),
            isError = field.error != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
    }
}

@Composable
fun TextFieldInput(
    field: UiMetadataField.Text,
    onValueChange: (Any?) -> Unit,
) {
    val state = rememberFieldState(field, field.value)
    // Remembered with onValueChange, state and field as keys, so a new field instance or callback
    // rebuilds the lambda and it never calls a stale callback.
    val onTextChange: (String) -> Unit = remember(onValueChange, state, field) {
        { newValue ->
            state.value = newValue
            onValueChange(newValue)
        }
    }
    // Adds a clear action labelled with the clear string resource, with sentence capitalization on
    // the keyboard.
    TextFieldAtom(
        value = state.value,
        onValueChange = onTextChange,
        trailingAction = TrailingAction.Clear(stringResource(R.string.clear)),
        modifier = Modifier.fillMaxWidth(),
        isError = field.error != null,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
        ),
    )
}

@Composable
fun YesNoFieldInput(
    field: UiMetadataField.YesNo,
    onValueChange: (Any?) -> Unit,
) {
    // selectableGroup marks the two rows as one radio group, so accessibility services treat yes
    // and no as a single choice.
    Column(modifier = Modifier.selectableGroup()) {
        val onYes: () -> Unit = remember(onValueChange, field) { { onValueChange(true) } }
        // A row is selected only when the value equals exactly true or false. A null value leaves
        // both rows unselected until the user picks one.
        radioButtonRow(stringResource(R.string.yes), field.value == true, onYes, Modifier, true)
        val onNo: () -> Unit = remember(onValueChange, field) { { onValueChange(false) } }
        radioButtonRow(stringResource(R.string.no), field.value == false, onNo, Modifier, true)
    }
}

/**
 * Delegates to the design-system number formatter, so bounds in hints and errors are formatted the
 * same way as elsewhere.
 */
@Composable
fun Long.formatNumber(): String = formatNumberAtom(this)

/** État local de la saisie, réinitialisé quand le nom du champ change. */
@Composable
fun rememberFieldState(field: UiMetadataField, initialValue: String): MutableState<String> =
    remember(field.name) { mutableStateOf(initialValue) }
