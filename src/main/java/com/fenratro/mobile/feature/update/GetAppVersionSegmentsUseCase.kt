package com.fenratro.mobile.feature.update

/**
 * Splits an app version name into its numeric segments.
 */
interface GetAppVersionSegmentsUseCase {
    /** Major, minor and patch of [version] ("1.14.1-beta" gives 1, 14, 1); null when unparsable. */
    fun getSegments(version: String): Triple<Int, Int, Int>?
}
