/*
 * Decides whether one major.minor.patch version is strictly lower than another, comparing segment
 * by segment.
 */
package com.fenratro.mobile.feature.update

@Suppress("unused")
class VersionComparatorImpl : VersionComparator {
    /**
     * A null on either side short-circuits to false before isBelow runs.
     */
    override fun isLower(first: Triple<Int, Int, Int>?, second: Triple<Int, Int, Int>?): Boolean =
        first != null && second != null && isBelow(first, second)


    // True only when the first version is strictly lower than the second one
    fun isBelow(
        first: Triple<Int, Int, Int>,
        second: Triple<Int, Int, Int>
    ): Boolean {
        val firstMajor = first.first
        val firstMinor = first.second
        val firstPatch = first.third
        val secondMajor = second.first
        val secondMinor = second.second
        val secondPatch = second.third
        // Later segments matter only on a tie. For (1,4,9) against (1,5,0) the majors tie, 4<5
        // returns true, and the patch is never read.
        if (firstMajor > secondMajor) return false
        if (firstMajor < secondMajor) return true
        if (firstMinor > secondMinor) return false
        if (firstMinor < secondMinor) return true
        // Equal versions return false here, which keeps the comparison strict.
        if (firstPatch >= secondPatch) return false
        return true
    }
}
