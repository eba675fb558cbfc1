/*
 * Orders round item category models by label with String.compareTo, which is case-sensitive, so
 * uppercase sorts first.
 */
package com.fenratro.mobile.feature.rounds.preparation

import com.fenratro.mobile.feature.rounds.preparation.model.RoundItemCategoryUiModel

class RoundItemCategoryComparator : Comparator<RoundItemCategoryUiModel> {
    override fun compare(o1: RoundItemCategoryUiModel, o2: RoundItemCategoryUiModel): Int {
        return o1.label.compareTo(o2.label)
    }
}
