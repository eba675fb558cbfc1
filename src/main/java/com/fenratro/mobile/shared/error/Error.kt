/*
 * Models an error shown to the user, with an optional code, an optional action label resource and
 * callback, and an indefinite-display flag.
 */
package com.fenratro.mobile.shared.error

import androidx.annotation.StringRes
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.resource.providers.StringProvider

data class Error(
    val message: String,
    val code: String? = null,
    @StringRes val actionRes: Int? = null,
    val action: (() -> Unit)? = null,
    val showIndefinite: Boolean = false
) {
    companion object {
        /**
         * The result has only a message; code and action stay null.
         */
        fun genericError(stringProvider: StringProvider): Error =
            Error(stringProvider.getString(R.string.error_something_went_wrong))
    }
}
