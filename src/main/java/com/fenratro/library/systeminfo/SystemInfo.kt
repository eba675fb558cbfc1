/*
 * Describes the device by its API level, plus the OS version, brand and model that are read from
 * Build on each call.
 */
package com.fenratro.library.systeminfo

import android.os.Build

/**
 * Only code in this module can construct it.
 */
class SystemInfo internal constructor(
    val apiLevel: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is SystemInfo &&
            Build.VERSION.RELEASE == Build.VERSION.RELEASE &&
            apiLevel == other.apiLevel &&
            Build.BRAND == Build.BRAND &&
            Build.MODEL == Build.MODEL
    }

    /**
     * Folds release, apiLevel, brand and model with multiplier 31, in the same order as toString.
     */
    override fun hashCode(): Int {
        var result = Build.VERSION.RELEASE.hashCode()
        result = 31 * result + apiLevel
        result = 31 * result + Build.BRAND.hashCode()
        result = 31 * result + Build.MODEL.hashCode()

        return result
    }

    override fun toString(): String = "SystemInfo(" +
        "osVersion=${Build.VERSION.RELEASE}, " +
        "apiLevel=$apiLevel, " +
        "brand=${Build.BRAND}, " +
        "model=${Build.MODEL})"
}
