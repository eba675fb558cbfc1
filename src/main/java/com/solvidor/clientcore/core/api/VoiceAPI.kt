package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.GetCallLegsParameters
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage

/**
 * Voice operations on calls addressed by callId. Each method returns Unit and reports its result
 * only through its callback. A null exception means the operation succeeded. For getCallLegs,
 * getLeg and serverCall, the callback also carries a second value: the LegsPage, the Leg or the
 * call ID. Per the docs below, a callback gets either an exception or that value. The two
 * hangupCall overloads differ only in whether a reason text and reason code are sent. The two
 * serverCall overloads differ only in whether a context map is passed. The null default for the
 * getCallLegs parameters is declared here. Kotlin does not let an overriding implementation
 * restate a default value, so implementations inherit this one. Because the callback is the last
 * parameter, callers can omit parameters and still pass the callback as a trailing lambda.
 * setVoiceListener takes a nullable listener, so every implementation has to accept null.
 */
interface VoiceAPI {

    /**
     * Updates the internal [VoiceClientListener] used to propagate Voice events
     * to the host application.
     * 
     * @param listener The implemented [VoiceClientListener] that will be used to propagate Voice Events,
     *                      which will be received by the host application.
     */
    fun setVoiceListener(listener: VoiceClientListener?)

    /**
     * Answers an incoming call as specified by a valid call ID.
     * @param callId The ID as a String of the incoming call.
     * @param callback The callback or lambda, which will return:
     * - an [Exception] if something went wrong, and
     * - `null` if answering the call happened successfully.
     */
    fun answerCall(callId: String, callback: (exception: Exception?) -> Unit)

    /**
     * Rejects an incoming call as specified by a valid call ID.
     * @param callId The ID of the call the end user wants to reject.
     * @param callback The callback or lambda, which will return:
     * - an [Exception] if something went wrong, and
     * - `null` if rejecting the call happened successfully.
     */
    fun rejectCall(callId: String, callback: (exception: Exception?) -> Unit)

    /**
     * Hangup an outgoing or incoming call.
     * @param callId The ID of the call the end user wants to hangup.
     * @param callback The callback or lambda, which will return:
     * - an [Exception] if something went wrong, and
     * - `null` if hanging up the call happened successfully.
     */
    fun hangupCall(callId: String, callback: (exception: Exception?) -> Unit) = hangupCall(callId, null, null, callback)

    /**
     * Enables Earmuff mode for the current call.
     * @param callId The ID of the call the end user wants to enable Earmuff mode for.
     * @param callback The callback or lambda, which will return:
     * - an [Exception] if something went wrong, and
     * - `null` if enabling Earmuff mode happened successfully.
     */
    fun enableEarmuff(callId: String, callback: (exception: Exception?) -> Unit)

    /**
     * Disables Earmuff mode for the current call.
     * @param callId The ID of the call the end user wants to disable Earmuff mode for.
     * @param callback The callback or lambda, which will return:
     * - an [Exception] if something went wrong, and
     * - `null` if disabling Earmuff mode happened successfully.
     */
    fun disableEarmuff(callId: String, callback: (exception: Exception?) -> Unit)

    /**
     * Enables Mute mode for the current call.
     * @param callId The ID of the call the end user wants to enable Mute mode for.
     * @param callback The callback or lambda, which will return:
     * - an [Exception] if something went wrong, and
     * - `null` if enabling Mute mode happened successfully.
     */
    fun mute(callId: String, callback: (exception: Exception?) -> Unit)

    /**
     * Disables Mute mode for the current call.
     * @param callId The ID of the call the end user wants to disable Mute mode for.
     * @param callback The callback or lambda, which will return:
     * - an [Exception] if something went wrong, and
     * - `null` if disabling Mute mode happened successfully.
     */
    fun unmute(callId: String, callback: (exception: Exception?) -> Unit)

    /**
     * Reconnects an ongoing call.
     * @param callId The ID of the call the end user wants to reconnect.
     * @param callback The callback or lambda, which will return an [Exception] if reconnect failed. In case of successful reconnect, null is returned.
     */
    fun reconnectCall(callId: String, callback: (exception: Exception?) -> Unit)

    /**
     * Sends DTMF digits to an Active Call.
     * @param callId The ID of the call the end user wants to send the DTMFs to.
     * @param digits DTMF string to send.
     * @param callback The callback or lambda, which will return:
     * - an [Exception] if something went wrong, and
     * - `null` if sending the DTMF tones happened successfully.
     */
    fun sendDTMF(callId: String, digits: String, callback: (exception: Exception?) -> Unit)

    /**
     * Plays a text string through text-to-speech for an ongoing call.
     * @param callId The ID of the call the end user wants to use TTS in.
     * @param text String required for text-to-speech.
     * @param level The volume level.
     * @param loop The number of times the TTS will play the text string.
     * @param queue Whether the text-to-speech string is queued.
     * @param voiceName The voice used for text-to-speech.
     * @param ssml Whether the text is SSML.
     * @param callback The callback or lambda, which will return:
     * - an [Exception] if something went wrong, and
     * - `null` if playing back the TTS message happened successfully.
     */
    fun say(callId: String, text: String, level: Int, loop: Int, queue: Boolean, voiceName: String, ssml: Boolean, callback: (exception: Exception?) -> Unit)

    /**
     * Enables noise suppression for outgoing audio of an ongoing call.
     * @param callId The ID of the call for which noise suppression for outgoing audio will be enabled.
     * @param callback The callback or lambda, which will return:
     * - an [Exception] if something went wrong, and
     * - `null` if enabling noise suppression happened successfully.
     */
    fun enableNoiseSuppression(callId: String, callback: (exception: Exception?) -> Unit)

    /**
     * Disables noise suppression for an ongoing call
     * @param callId The ID of the call for which noise suppression for outgoing audio will be disabled.
     * @param callback The callback or lambda, which will return:
     * - an [Exception] if something went wrong, and
     * - `null` if disabling noise suppression happened successfully.
     */
    fun disableNoiseSuppression(callId: String, callback: (exception: Exception?) -> Unit)

    /**
     * Retrieves a page of the Legs within a Call.
     * @param callId The ID of the call the end user wants to get a list of Legs within the call.
     * @param parameters Optional parameters for the request.
     * @param callback The callback or lambda, which will return an [Exception] if something went wrong, or the [LegsPage].
     */
    fun getCallLegs(callId: String, parameters: GetCallLegsParameters? = null, callback: (exception: Exception?, LegsPage?) -> Unit)

    /**
     * This function will get the details of an existing Leg in a Call
     * @param legId Leg ID as String
     * @param callback The callback or lambda, which will return an [Exception] if something went wrong, or the [Leg].
     */
    fun getLeg(legId: String, callback: (exception: Exception?, Leg?) -> Unit)

    /**
     * Hangup an outgoing or incoming call.
     * @param callId The ID of the call the end user wants to hangup.
     * @param reasonText The reason text for the hangup.
     * @param reasonCode The reason code for the hangup.
     */
    fun hangupCall(callId: String, reasonText: String?, reasonCode: String?, callback: (exception: Exception?) -> Unit)

    /**
     * Initiates an outbound call using Server Call.
     * @param context Custom data for the call.
     * @param callback The callback or lambda, which will return an [Exception] if something went wrong, or the String form of the Call ID.
     */
    fun serverCall(context: Map<String, Any>?,  callback: (exception: Exception?, callId: String?) -> Unit)

    /**
     * Initiates an outbound call using Server Call.
     * @param callback The callback or lambda, which will return an [Exception] if something went wrong, or the String form of the Call ID.
     */
    fun serverCall(callback: (exception: Exception?, callId: String?) -> Unit) = serverCall(null, callback)
}
