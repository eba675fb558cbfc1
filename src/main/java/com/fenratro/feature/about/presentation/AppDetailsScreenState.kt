/*
 * Holds the strings the about screen shows; model and OS default to the running device's Build
 * values.
 */
package com.fenratro.feature.about.presentation

import android.os.Build

data class AppDetailsScreenState(
    val environment: String,
    val model: String = Build.MODEL,
    val osVersion: String = Build.VERSION.RELEASE,
    val build: String
)
