package com.fenratro.mobile.feature.update

/**
 * Marker interface with no members. Callers need VersionComparatorImpl for isBelow.
 */
interface VersionComparator
