/*
 * Puts a space between each group of three integer digits, either once on a string or live inside
 * a text input field. Both paths strip existing spaces, split on dots, group the integer part from
 * the right and reattach the fraction. The watcher also normalizes the integer through BigInteger
 * and rewrites the field in place.
 */
package com.fenratro.mobile.feature.metadata

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import java.math.BigInteger

internal fun String.formatDigitGroups(): String {
    if (isBlank()) return this
    // Only the first two dot-separated pieces survive, so "1.2.3" becomes "1.2".
    val splitNumberWithDot = replace(" ", "").split(".")
    val number = splitNumberWithDot.first()
    val float = if (splitNumberWithDot.size > 1) splitNumberWithDot[1] else null
    try {
        val reversedNumber = number.reversed()
        // Reversing, chunking by three and reversing back groups from the right: "1234567" ->
        // "7654321" -> "765 432 1" -> "1 234 567".
        val groupedNumber = reversedNumber.chunked(3).joinToString(" ")
        val ungroupedNumber = groupedNumber.reversed()
        return float?.let { "$ungroupedNumber.$float" } ?: ungroupedNumber
    } catch (e: Exception) {
        return this
    }
}

fun TextInputEditText.addSpaceFormattingWatcher() {
    val editText: EditText = this
    addTextChangedListener(object : TextWatcher {

        private var isFormatting: Boolean = false
        private var lastText: String = ""

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // setText below fires this callback again, and the flag makes that nested call return
            // at once.
            if (isFormatting) return
            isFormatting = true

            with(editable.toString().replace(" ", "")) {
                if (isBlank()) {
                    // Because with is inline, the bare return leaves afterTextChanged itself and
                    // skips the reset at the end, so the flag has to be cleared here.
                    isFormatting = false
                    return
                }

                val splitNumberWithDot = split(".")
                val number = splitNumberWithDot.first()
                val float = if (splitNumberWithDot.size > 1) splitNumberWithDot[1] else null

                try {
                    // BigInteger drops leading zeros ("007" -> "7") and throws for empty or
                    // non-digit input such as ".5" or "1a". The catch ignores that and leaves the
                    // text as typed.
                    val cleanNumber = BigInteger(number).toString()
                    val reversedNumber = cleanNumber.reversed()
                    val groupedNumber = reversedNumber.chunked(3).joinToString(" ")
                    val ungroupedNumber = groupedNumber.reversed()
                    val text = float?.let { "$ungroupedNumber.$float" } ?: ungroupedNumber

                    // The field is rewritten only when the result differs from the current text, and
                    // the cursor moves to the end.
                    if (editable.toString() != text) {
                        lastText = text
                        editText.setText(text)
                        editText.setSelection(text.length)
                    }
                } catch (e: Exception) {
                }
            }

            isFormatting = false
        }
    })
}
