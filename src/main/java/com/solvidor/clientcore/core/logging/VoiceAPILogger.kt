/*
 * Wraps another VoiceAPI and forwards every call to it with the same arguments, first writing an
 * info log line with the method name and those arguments. Result callbacks are not passed through
 * directly: callbackLogger1 wraps the ones that take only an Exception, and callbackLogger2 wraps
 * the ones that also carry a result. Each wrapper is given this class's topic logger and a label.
 * A listener given to setVoiceListener is wrapped in VoiceAPIListenerLogger before it is
 * registered. Because the class implements VoiceAPI itself, it can stand wherever the wrapped api
 * is used.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.VoiceAPI
import com.solvidor.clientcore.core.api.VoiceClientListener
import com.solvidor.clientcore.core.api.models.GetCallLegsParameters
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage

internal class VoiceAPILogger(private val api: VoiceAPI, logger: LoggerAdapter): VoiceAPI {
    /**
     * The topic is set once here, so every message, wrapped callback and wrapped listener from
     * this class is tagged with Topic.Api.Voice. This property shadows the constructor parameter,
     * which is not kept.
     */
    private val logger = logger.withTopic(Topic.Api.Voice)

    override fun answerCall(callId: String, callback: (Exception?) -> Unit) {
        logger.i { "answerCall(callId: $callId)" }
        // callbackLogger1 builds the callback handed to the wrapped api from the caller's
        // callback, this logger and the method name. Every other Exception-only call in this class
        // follows the same pattern.
        api.answerCall(
            callId = callId,
            callback = callbackLogger1(callback, logger, "answerCall")
        )
    }

    override fun disableEarmuff(callId: String, callback: (Exception?) -> Unit) {
        logger.i { "disableEarmuff(callId: $callId)" }
        api.disableEarmuff(
            callId = callId,
            callback = callbackLogger1(callback, logger, "disableEarmuff")
        )
    }

    override fun disableNoiseSuppression(callId: String, callback: (Exception?) -> Unit) {
        logger.i { "disableNoiseSuppression(callId: $callId)" }
        api.disableNoiseSuppression(
            callId = callId,
            callback = callbackLogger1(callback, logger, "disableNoiseSuppression")
        )
    }

    override fun enableEarmuff(callId: String, callback: (Exception?) -> Unit) {
        logger.i { "enableEarmuff(callId: $callId)" }
        api.enableEarmuff(
            callId = callId,
            callback = callbackLogger1(callback, logger, "enableEarmuff")
        )
    }

    override fun enableNoiseSuppression(callId: String, callback: (Exception?) -> Unit) {
        logger.i { "enableNoiseSuppression(callId: $callId)" }
        api.enableNoiseSuppression(
            callId = callId,
            callback = callbackLogger1(callback, logger, "enableNoiseSuppression")
        )
    }

    override fun hangupCall(callId: String, reasonText: String?, reasonCode: String?, callback: (Exception?) -> Unit) {
        // When a reason field is absent, the string template writes it into the log line as the
        // text null. Both reason fields are still forwarded exactly as given.
        logger.i { "hangupCall(callId: $callId, reasonText: $reasonText, reasonCode: $reasonCode)" }
        api.hangupCall(
            callId = callId,
            reasonText = reasonText,
            reasonCode = reasonCode,
            callback = callbackLogger1(callback, logger, "hangupCall")
        )
    }

    override fun mute(callId: String, callback: (Exception?) -> Unit) {
        logger.i { "mute(callId: $callId)" }
        api.mute(
            callId = callId,
            callback = callbackLogger1(callback, logger, "mute")
        )
    }

    override fun reconnectCall(callId: String, callback: (Exception?) -> Unit) {
        logger.i { "reconnectCall(callId: $callId)" }
        api.reconnectCall(
            callId = callId,
            callback = callbackLogger1(callback, logger, "reconnectCall")
        )
    }

    override fun rejectCall(callId: String, callback: (Exception?) -> Unit) {
        logger.i { "rejectCall(callId: $callId)" }
        api.rejectCall(
            callId = callId,
            callback = callbackLogger1(callback, logger, "rejectCall")
        )
    }

    override fun say(
        callId: String,
        text: String,
        level: Int,
        loop: Int,
        queue: Boolean,
        voiceName: String,
        ssml: Boolean,
        callback: (Exception?) -> Unit
    ) {
        logger.i { "say(callId: $callId, text: $text, level: $level, loop: $loop, queue: $queue, voiceName: $voiceName, ssml: $ssml)" }
        api.say(
            callId = callId,
            text = text,
            level = level,
            loop = loop,
            queue = queue,
            voiceName = voiceName,
            ssml = ssml,
            callback = callbackLogger1(callback, logger, "say")
        )
    }

    override fun sendDTMF(callId: String, digits: String, callback: (Exception?) -> Unit) {
        logger.i { "sendDTMF(callId: $callId, digits: $digits)" }
        api.sendDTMF(
            callId = callId,
            digits = digits,
            callback = callbackLogger1(callback, logger, "sendDTMF")
        )
    }

    override fun serverCall(context: Map<String, Any>?, callback: (Exception?, String?) -> Unit) {
        // serverCall, getCallLegs and getLeg use callbackLogger2 because their callbacks take an
        // error and a result. This label is the only one that includes parentheses.
        logger.i { "serverCall() context: $context" }
        api.serverCall(
            context = context,
            callback = callbackLogger2(callback, logger, "serverCall()")
        )
    }

    override fun setVoiceListener(listener: VoiceClientListener?) {
        logger.i { "setVoiceListener(listener: $listener)" }
        // A non-null listener is wrapped in VoiceAPIListenerLogger, using the same topic logger,
        // before it is registered. Here let returns Unit, which is not null, so the run branch
        // runs only when listener itself is null. In that case the wrapped api's listener is
        // cleared with null instead of being given a wrapper.
        listener?.let {
            api.setVoiceListener(VoiceAPIListenerLogger(listener = it, logger = logger))
        } ?: run {
            api.setVoiceListener(listener = null)
        }
    }

    override fun unmute(callId: String, callback: (Exception?) -> Unit) {
        logger.i { "unmute(callId: $callId)" }
        api.unmute(
            callId = callId,
            callback = callbackLogger1(callback, logger, "unmute")
        )
    }

    override fun getCallLegs(callId: String, parameters: GetCallLegsParameters?,
        callback: (Exception?, LegsPage?) -> Unit
    ) {
        // parameters may be null, and it is logged and forwarded unchanged.
        logger.i { "getCallLegs(callId: $callId, parameters: $parameters)" }
        api.getCallLegs(callId = callId, parameters = parameters,
            callback = callbackLogger2(callback, logger, "getCallLegs")
        )
    }

    override fun getLeg(legId: String, callback: (Exception?, Leg?) -> Unit) {
        logger.i { "getLeg(legId: $legId)" }
        api.getLeg(
            legId = legId,
            callback = callbackLogger2(callback, logger, "getLeg")
        )
    }

}
