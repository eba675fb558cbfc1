/*
 * Handles voice client failures and call setup for a VOIP instance, chosen by kind. Kind 0 reacts
 * to media disconnects. Any other kind is the result callback for starting a call: it reports a
 * failure to the attached listener or, on success, registers the leg status, hangup and media
 * disconnect handlers on the voice client. That success path is what puts VoipCallListener and
 * kind 0 of this class to work.
 */
package com.fenratro.mobile.voip;

import com.solvidor.clientcore.core.api.CallDisconnectReason;
import com.solvidor.voice.api.VoiceClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class VoipErrorListener implements Function2<Object, Object, Unit> {
    public final int kind;
    public final VOIP voip;

    public VoipErrorListener(VOIP voip2, int i) {
        this.kind = i;
        this.voip = voip2;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        Unit result = Unit.INSTANCE;
        VOIP voip = this.voip;
        switch (this.kind) {
            case 0: {
                String callId = (String) obj;
                CallDisconnectReason reason = (CallDisconnectReason) obj2;
                Timber.Forest timber = Timber.Forest;
                timber.d("TestVOIP: VOIP: setOnCallMediaDisconnectListener: " + reason);
                // Only a network change is handled: a NO_NETWORK popup event goes to the service
                // when a listener is attached, and the call ends either way. Any other reason goes
                // to throwNoWhenBranchMatched.
                switch (reason) {
                    case networkChange: {
                        AttachListener listener = voip.listener;
                        if (listener != null) {
                            EVOIPPopupEvent event = EVOIPPopupEvent.NO_NETWORK;
                            timber.d("TestVOIP: VOIPService: callPopup");
                            VOIPService service = listener.service;
                            EVOIPServiceEvent.CallPopup popup = new EVOIPServiceEvent.CallPopup(event);
                            service.sendEvent(popup);
                        }
                        voip.endCall();
                        break;
                    }
                    default:
                        com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                        result = null;
                        break;
                }
                return result;
            }
            default: {
                Throwable error = (Exception) obj;
                String callId = (String) obj2;
                Timber.Forest timber = Timber.Forest;
                timber.d("TestVOIP: VOIP: serverCall error: " + error);
                // The call id is stored before the error check, so it is kept on failure as well
                // as on success.
                voip.callId = callId;
                if (error != null) {
                    timber.e("TestVOIP: VOIP: Failed to start call: " + error);
                    AttachListener listener = voip.listener;
                    if (listener != null) {
                        String message = error.getMessage();
                        // A null exception message is passed on as "", so onCallFailed gets a
                        // non-null string on this path.
                        listener.onCallFailed(message == null ? "" : message);
                    }
                } else {
                    timber.d("TestVOIP: VOIP: VOIP call started successfully, callId: " + callId);
                    // voiceClient is read again before each registration; a null client skips only
                    // that one listener, so the three registrations do not depend on each other.
                    VoiceClient legClient = voip.voiceClient;
                    if (legClient != null) {
                        legClient.setOnLegStatusUpdate(new VoipCallListener(voip, 1));
                    }
                    VoiceClient hangupClient = voip.voiceClient;
                    if (hangupClient != null) {
                        hangupClient.setOnCallHangupListener(new VoipCallListener(voip, 0));
                    }
                    VoiceClient disconnectClient = voip.voiceClient;
                    if (disconnectClient != null) {
                        disconnectClient.setOnCallMediaDisconnectListener(new VoipErrorListener(voip, 0));
                    }
                }
                return result;
            }
        }
    }
}
