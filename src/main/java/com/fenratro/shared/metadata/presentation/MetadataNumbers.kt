package com.fenratro.shared.metadata.presentation

import java.math.BigDecimal
import java.math.BigInteger

internal val numberPattern = Regex("[-+]?(\\d+([.,]\\d*)?|[.,]\\d+)")

/** Canonical, non-scientific plain-decimal form; non-finite values keep their default text. */
internal fun Double.toPlainNumberString(): String {
    if (!isFinite()) return toString()
    // Parsing the shortest text form keeps 0.1 as "0.1", and toPlainString prints 1.0E10 as
    // "10000000000".
    val decimal = BigDecimal(toString())
    // Zero is normalized explicitly so it always prints as "0"
    val normalized = if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros()
    return normalized.toPlainString()
}

/** Parses a number, accepting `.` or `,` as the decimal separator; null if invalid. */
internal fun String.parseNumber(): Double? {
    val trimmed = trim()
    if (!numberPattern.matches(trimmed)) return null
    return trimmed.replace(',', '.').toDoubleOrNull()
}
