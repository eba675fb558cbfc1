/*
 * Writes the system 24-hour clock setting into a Compose Boolean state each time this observer is
 * notified.
 */
package com.fenratro.design.foundation

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.text.format.DateFormat
import androidx.compose.runtime.MutableState

class Is24HourFormatObserver(
    private val context: Context,
    private val state: MutableState<Boolean>,
    handler: Handler
) : ContentObserver(handler) {

    /**
     * selfChange is ignored; every notification rereads the setting.
     */
    override fun onChange(selfChange: Boolean) {
        state.value = DateFormat.is24HourFormat(context)
    }
}
