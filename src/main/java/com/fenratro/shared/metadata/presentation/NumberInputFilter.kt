package com.fenratro.shared.metadata.presentation

/**
 * Keeps only digits, the first decimal separator (`.` or `,`), and a leading minus sign when
 * [allowsNegative], dropping every other character of a string.
 */
internal fun filterNumericInput(s: String, allowsNegative: Boolean): String {
    val sb = StringBuilder()
    var hasDecimalSeparator = false
    for (ch in s) {
        when {
            ch in '0'..'9' -> sb.append(ch)
            (ch == '.' || ch == ',') && !hasDecimalSeparator -> {
                sb.append(ch)
                hasDecimalSeparator = true
            }
            // A minus is kept only before any other kept character, so "a-5" gives "-5" but "5-"
            // gives "5".
            ch == '-' && allowsNegative && sb.isEmpty() -> sb.append(ch)
        }
    }
    return sb.toString()
}
