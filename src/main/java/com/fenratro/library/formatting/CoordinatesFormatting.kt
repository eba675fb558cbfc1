package com.fenratro.library.formatting

import java.util.Locale

/**
 * Formats this latitude with [longitude] as "latitude, longitude", six decimals each. Locale.ROOT
 * keeps the decimal point a dot in every locale, e.g. 46.770439, 23.591423.
 */
fun Double.formatCoordinates(longitude: Double): String =
    String.format(Locale.ROOT, "%.6f, %.6f", this, longitude)
