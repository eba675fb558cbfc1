/*
 * Holds the environment name plus device, OS and version values that default to Build fields and
 * literals.
 */
package com.fenratro.feature.about.domain.model

import android.os.Build

data class AppDetails(
    val environmentName: String,
    val deviceModel: String = Build.MODEL,
    val osVersion: String = Build.VERSION.RELEASE,
    val versionName: String = "1.14.1",
    val versionCode: Int = 1014002,
)
