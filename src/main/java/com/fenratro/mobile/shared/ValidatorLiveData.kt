/*
 * Pairs a text input LiveData with an error LiveData that rechecks the text whenever it changes.
 * Setting input runs validate through the mediator source, which publishes 0 or the error resource
 * id. Callers can also call validate directly to get the boolean result. The mediator only
 * forwards input changes while error has an active observer.
 */
package com.fenratro.mobile.shared

import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class ValidatorLiveData<T : Any>(
    val validator: Validator.StringInputValidator,
    val errorId: Int,
    initialValue: String? = null
) {
    val input = MutableLiveData<String>()
    val error: MediatorLiveData<Int> = MediatorLiveData()

    init {
        // A preset value is passed to the source callback once error becomes active, so the
        // initial text is checked as well.
        if (initialValue != null) input.value = initialValue
        error.addSource(input) { validate() }
    }

    // Publishes 0 when valid, errorId otherwise; an unset input is not validated.
    fun validate(): Boolean {
        // Returns false without writing error, so any previously published value stays.
        val value = input.value ?: return false
        val isValid = validator.isValid(value)
        error.value = if (isValid) 0 else errorId
        return isValid
    }

    sealed class Validator<in T : Any> {
        abstract fun isValid(value: T): Boolean

        sealed class StringInputValidator : Validator<String>()

        object Email : StringInputValidator() {
            override fun isValid(value: String): Boolean =
                Patterns.EMAIL_ADDRESS.matcher(value).matches()
        }

        object Password : StringInputValidator() {
            /**
             * Both bounds are inclusive: 8 and 32 characters pass, while 7 and 33 fail.
             */
            override fun isValid(value: String): Boolean = value.length in 8..32

        }

        object AssetInput : StringInputValidator() {
            override fun isValid(value: String): Boolean {
                if (value.isEmpty()) return false
                try {
                    // Parsed only for the exception, so text like "12a" or a number beyond Int
                    // range fails.
                    value.toInt()
                } catch (e: NumberFormatException) {
                    return false
                }
                return true
            }
        }

        /**
         * The constructor takes the maximum first; both bounds are inclusive, so with maxValue 10
         * and minValue 1, "10" passes while "0" and "11" fail.
         */
        data class AmountInput(val maxValue: Int, val minValue: Int) : StringInputValidator() {
            override fun isValid(value: String): Boolean = try {
                value.isNotEmpty() && value.toInt() in minValue..maxValue
            } catch (e: NumberFormatException) {
                false
            }
        }
    }
}
