package com.fenratro.scanner.internal

import android.content.Intent
import com.fenratro.mobile.FenratroApp
import com.fenratro.scanner.CommandExecutor

class ZebraExecutor(val context: FenratroApp) : CommandExecutor {
    /**
     * Send is used to send an intent to the DataWedge API.
     * The method appends a `SEND_RESULT` key to our intents if the [sendResult] argument is true.
     */
    fun send(intent: Intent, sendResult: Boolean) {
        if (sendResult) {
            intent.putExtra("SEND_RESULT", "true")
        }

        context.sendBroadcast(intent)
    }
}
