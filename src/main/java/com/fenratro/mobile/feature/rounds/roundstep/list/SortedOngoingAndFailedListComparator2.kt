/*
 * Compares two items only by their round step's stopSequence, so lower sequences come first.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

class SortedOngoingAndFailedListComparator2 : Comparator<RoundStepItemUiModel.RoundStepItem> {
    override fun compare(a: RoundStepItemUiModel.RoundStepItem, b: RoundStepItemUiModel.RoundStepItem): Int =
        compareValues(a.roundStep.stopSequence, b.roundStep.stopSequence)
}
