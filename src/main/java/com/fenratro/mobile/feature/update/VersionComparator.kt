package com.fenratro.mobile.feature.update

/**
 * Compares app versions given as (major, minor, patch) segments.
 */
interface VersionComparator {
    /** True when [first] is strictly lower than [second]; an unparsable (null) version never is. */
    fun isLower(first: Triple<Int, Int, Int>?, second: Triple<Int, Int, Int>?): Boolean
}
