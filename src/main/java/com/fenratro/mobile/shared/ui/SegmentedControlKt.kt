/*
 * Selects the tab of a SegmentedControl whose tag has the same stringResId as the given value.
 */
@file:JvmName("SegmentedControlKt")

package com.fenratro.mobile.shared.ui

import com.fenratro.mobile.feature.rounds.preparation.scanning.PreparationUnitType

/**
 * Selects the given value on this tab layout.
 */
fun SegmentedControl.selectValue(value: HasStringResId?) {

    if (value != null && this.value != value) {
        this.value = value
        val tabValues = (0 until tabCount).map { index -> getTabAt(index)?.tag as? HasStringResId }
        // Tabs are matched by stringResId, not by equality. With no match, indexOfFirst gives -1,
        // getTabAt returns null, and nothing is selected.
        val tabIndex = tabValues.indexOfFirst { tabValue: HasStringResId? -> tabValue != null && (tabValue as PreparationUnitType).stringResId == (value as PreparationUnitType).stringResId }
        val tab = getTabAt(tabIndex)
        tab?.select()
    }
}
