/*
 * Formats doubles as plain numbers, two-decimal strings or currency amounts, and converts a
 * distance in meters to kilometers or miles; each function stands alone and shares no state.
 */
package com.fenratro.mobile.shared.util

import com.fenratro.api.models.LengthUnit
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun Double.formatNumber(): String {
    val amount = this
    return DecimalFormat().apply {
        isDecimalSeparatorAlwaysShown = false
        // Grouping is off, so 1234.5 prints without a thousands separator.
        isGroupingUsed = false
    }.format(amount).toString()
}

fun Double.formatTwoDecimals():String = run { "%.2f".format(Locale.getDefault(), this) }

fun formatCurrency(currencyCode: String, amount: Double): String {
    // Currency.getInstance throws for an unknown currency code, and that exception reaches the
    // caller.
    return (NumberFormat.getCurrencyInstance() as DecimalFormat).run {
        decimalFormatSymbols = DecimalFormat().decimalFormatSymbols.apply {
            with(Currency.getInstance(currencyCode)) {
                currency = this
                currencySymbol = getSymbol(Locale.getDefault())
            }
        }

        /**
         * Set max fraction digits to 3
         */
        maximumFractionDigits = 3

        /**
         * Set min fraction digits to 0
         * so no trailing zeros are added
         */
        minimumFractionDigits = 0

        format(amount)
    }
}

fun Double.convertDistance(unit: LengthUnit): Double = let {
    when(unit) {
        LengthUnit.KM -> it * 0.001
        // Divides by the meters in one mile, so 1609.344 gives 1.0 and 3218.688 gives 2.0.
        LengthUnit.MILES -> it / 1609.344
    }
}
