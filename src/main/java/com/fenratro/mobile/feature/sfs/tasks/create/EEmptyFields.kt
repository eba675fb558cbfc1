package com.fenratro.mobile.feature.sfs.tasks.create

import androidx.annotation.IdRes
import com.fenratro.mobile.R

/**
 * Required step 1 fields left empty; [viewId] is the error text shown under the field.
 */
enum class EEmptyFields(@IdRes val viewId: Int) {
    EMPTY_NAME(R.id.txtClientNameError),
    EMPTY_PHONE(R.id.txtPhoneError),
    EMPTY_ADDRESS(R.id.txtAddressError),
    EMPTY_PAID(R.id.txtPaidError),
    EMPTY_AMOUNT(R.id.txtAmountError)
}
