/*
 * Shows a UiMetadataField.Selection either as a column of choice rows or as one select field. Both
 * forms report a change by passing onSelect a copy of the selection with its value replaced. The
 * caller holds the field state and recomposes with that copy. Only the dropdown form shows the
 * error state.
 */
package com.fenratro.shared.metadata.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import com.fenratro.design.component.atom.Divider
import com.fenratro.design.component.atom.SelectField
import com.fenratro.design.component.molecule.ChoiceRow
import com.fenratro.mobile.R
import com.fenratro.shared.metadata.presentation.UiMetadataField

@Composable
fun SelectionChoices(selection: UiMetadataField.Selection, onSelect: (UiMetadataField) -> Unit) {
    // selectableGroup lets accessibility services treat the rows as one single-choice group.
    Column(modifier = Modifier.semantics { selectableGroup() }) {
        selection.options.forEachIndexed { index, option ->
            if (index > 0) Divider()
            // A null value selects no row, and options equal to the value are all shown as
            // selected.
            val isSelected = option == selection.value
            // The keys rebuild the handler whenever the field changes, so a click never copies a
            // stale selection.
            val onClick = remember(onSelect, selection, option) { { onSelect(selection.copy(value = option)) } }
            ChoiceRow(label = option, selected = isSelected, onClick = onClick, modifier = Modifier, true)
        }
    }
}

@Composable
fun SelectionDropdown(selection: UiMetadataField.Selection, onSelect: (UiMetadataField) -> Unit) {
    val onChange = remember(selection, onSelect) { { selected: String -> onSelect(selection.copy(value = selected)) } }
    SelectField(
        value = selection.value.orEmpty(),
        items = selection.options,
        onSelect = onChange,
        label = stringResource(R.string.metadata_form_choice_placeholder),
        modifier = Modifier.fillMaxWidth(),
        enabled = true,
        error = selection.error != null,
    )
}
