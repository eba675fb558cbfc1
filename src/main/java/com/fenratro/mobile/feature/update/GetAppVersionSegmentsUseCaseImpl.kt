/*
 * Parses a version name into major, minor and patch integers, returning null and logging a warning
 * when parsing fails.
 */
package com.fenratro.mobile.feature.update

import timber.log.Timber

@Suppress("MagicNumber")
internal class GetAppVersionSegmentsUseCaseImpl : GetAppVersionSegmentsUseCase {

    override fun getSegments(version: String): Triple<Int, Int, Int>? = version.parseVersion()

    fun String.parseVersion(): Triple<Int, Int, Int>? {
        val segments = this.split("-").first().split(".")

        // "1.14" has two segments and is rejected.
        if (segments.size < 3) {
            Timber.w("Unable to parse app version $this")
            return null
        }

        var failed = false
        // Every segment is checked, so "1.2." and "1..3" both fail.
        segments.forEach { segment ->
            if (segment.isEmpty()) {
                failed = true
            }
        }

        if (failed) {
            Timber.w("Unable to parse app version $this")
            return null
        }

        // Non-numeric segments such as "1.x.3" make toInt throw, which yields null.
        return try {
            Triple(segments[0].toInt(), segments[1].toInt(), segments[2].toInt())
        } catch (exception: Exception) {
            Timber.w("Unable to parse app version $this")
            return null
        }
    }
}
