/*
 * Module-internal constants; defaultColor is Palette.primary, read on the JVM through
 * getDefaultColor.
 */
@file:JvmName("ColorsKt")

package com.fenratro.design.foundation.color

internal val zero = 0

@get:JvmName("getDefaultColor")
internal val defaultColor = Palette.primary
