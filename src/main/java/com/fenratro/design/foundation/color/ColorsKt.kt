package com.fenratro.design.foundation.color

internal val zero = 0

/**
 * Default brand primary, taken directly from Palette.primary.
 */
internal val defaultColor = Palette.primary
