/*
 * Builds a read-only dropdown on ExposedDropdownMenuBox, where a remembered expanded flag drives
 * both the arrow icon and the menu. Tapping the outlined field opens the list, and picking an item
 * reports it through onSelect and closes the menu. The shown text comes only from value, so the
 * caller must pass the new selection back for the field to change.
 */
package com.fenratro.design.component.atom

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.fenratro.design.theme.FenratroTheme

/**
 * A read-only dropdown field: the text field itself opens the item list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectField(
    value: String,
    items: List<String>,
    onSelect: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: Boolean = false,
) {
    val colors = FenratroTheme.colors.neutral
    var expanded by remember { mutableStateOf(false) }

    // A disabled field ignores open and close requests, so the list cannot be opened while enabled
    // is false.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { if (enabled) expanded = it },
        modifier = modifier,
    ) {
        val t = FenratroTheme.typography
        // The PrimaryNotEditable anchor makes a tap on the field toggle the menu, and
        // onValueChange does nothing because readOnly blocks typing.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            readOnly = true,
            enabled = enabled,
            isError = error,
            label = { Text(text = label, style = t.label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            shape = FenratroTheme.shapes.small,
            colors = textFieldColors(),
            singleLine = true,
            modifier = Modifier
                .menuAnchor(type = ExposedDropdownMenuAnchorType.PrimaryNotEditable)
                .fillMaxWidth(),
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            containerColor = colors.surface,
        ) {
            // Each string becomes one entry in list order. An empty list opens a menu with no
            // entries, and duplicate strings send the same value to onSelect.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(text = item, style = t.body) },
                    onClick = {
                        onSelect(item)
                        expanded = false
                    },
                )
            }
        }
    }
}
