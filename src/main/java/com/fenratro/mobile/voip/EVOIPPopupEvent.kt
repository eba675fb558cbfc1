package com.fenratro.mobile.voip

import androidx.annotation.StringRes

import com.fenratro.mobile.R

/**
 * Why a call ended on its own, shown to the driver in a dialog: the recipient did not answer, or the
 * network dropped the call's media.
 */
enum class EVOIPPopupEvent(@StringRes val messageResId: Int) {
    NO_ANSWER(R.string.voip_no_answer),
    NO_NETWORK(R.string.voip_no_network)
}
