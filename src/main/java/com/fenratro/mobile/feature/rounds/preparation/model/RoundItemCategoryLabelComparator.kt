/*
 * Orders RoundItemCategoryUiModel values by label with String.compareTo, which is case-sensitive.
 */
package com.fenratro.mobile.feature.rounds.preparation.model

class RoundItemCategoryLabelComparator : Comparator<RoundItemCategoryUiModel> {
    override fun compare(o1: RoundItemCategoryUiModel, o2: RoundItemCategoryUiModel): Int {
        return o1.label.compareTo(o2.label)
    }
}
