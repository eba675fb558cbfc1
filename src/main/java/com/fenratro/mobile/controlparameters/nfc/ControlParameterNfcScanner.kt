/*
 * Declares a single operation that arms NFC reader mode on a FragmentActivity.
 */
package com.fenratro.mobile.controlparameters.nfc

import androidx.fragment.app.FragmentActivity

interface ControlParameterNfcScanner {
    fun armReaderMode(activity: FragmentActivity)
}
