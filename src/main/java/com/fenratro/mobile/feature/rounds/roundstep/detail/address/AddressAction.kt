package com.fenratro.mobile.feature.rounds.roundstep.detail.address

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenratro.mobile.R
import kotlinx.parcelize.Parcelize

/**
 * What the address sheet offers for an address; the sheet lists the entries in this order and
 * the result listeners match them by ordinal (0 copies, 1 navigates).
 */
@Parcelize
enum class AddressAction(@StringRes val labelRes: Int, @DrawableRes val iconRes: Int) : Parcelable {
    COPY(R.string.copy_address, R.drawable.ic_copy_24dp),
    NAVIGATE(R.string.navigate_to_address, R.drawable.ic_pin_24dp)
}
