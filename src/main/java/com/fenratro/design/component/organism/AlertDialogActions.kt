package com.fenratro.design.component.organism

/**
 * Layout of the AlertDialog buttons: Inline puts them in a row, Stacked in a full-width column.
 */
enum class AlertDialogActions {
    Inline,
    Stacked,
}
