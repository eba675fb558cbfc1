/*
 * Holds a default index of zero and a five-second scan timeout.
 */
package com.fenratro.mobile.controlparameters.di

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal const val defaultIndex = 0

val scanTimeout: Duration = 5.seconds
