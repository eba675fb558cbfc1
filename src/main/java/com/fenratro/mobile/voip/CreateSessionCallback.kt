/*
 * Acts as the completion callback for session creation. On error it reports the message to the
 * VOIP listener and stops. On success it builds the call payload from params and launches
 * voip.startCall on a new IO coroutine scope that it stores in voip.scope.
 */
package com.fenratro.mobile.voip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class CreateSessionCallback(
    private val voip: VOIP,
    private val params: VOIPParams
) :
    (Exception?, String?) -> Unit {
    override fun invoke(error: Exception?, sessionId: String?) {
        Timber.d("TestVOIP: VOIP: createSession: error: $error")
        Timber.d("TestVOIP: VOIP: createSession: sessionId: $sessionId")
        if (error != null) {
            Timber.e("TestVOIP: VOIP: Failed to create session: $error")
            // A null message is reported as an empty string, and with no listener set the error
            // only reaches the log; sessionId is logged but not used.
            voip.listener?.onSessionError(error.message ?: "")
            return
        }

        Timber.d("TestVOIP: VOIP: startCall:")

        // send the option we've set
        val option = params.option
        var phone = option.callParam

        val extraPhone = option.extraPhone
        // Example: extraPhone -1 replaces callParam with "primary", giving {to: taskId, phone:
        // "primary"}; extraPhone 2 keeps callParam and adds "extraPhone" -> "2" below.
        if (extraPhone == -1) phone = "primary"

        val data = linkedMapOf<String, Any>(
            "to" to params.taskId,
            "phone" to phone
        )

        // a non-primary phone also sends its index
        if (phone != "primary")
            data["extraPhone"] = extraPhone.toString()

        // Each successful callback overwrites voip.scope with a fresh scope; a scope already held
        // there is replaced, not cancelled, here.
        voip.scope = CoroutineScope(Dispatchers.IO)
        voip.scope?.launch {
            voip.startCall(data)
        }

    }
}
