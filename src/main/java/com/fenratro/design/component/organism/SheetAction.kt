/*
 * Holds an icon, a label and a click callback for one sheet action.
 */
package com.fenratro.design.component.organism

import com.fenratro.design.icon.FenratroIcon

data class SheetAction(
    val icon: FenratroIcon,
    val label: String,
    val onClick: () -> Unit,
)
