/*
 * Handles call events from the voice client for a VOIP instance, chosen by kind: kind 0 reacts to
 * hangups, and any other kind reacts to leg status updates. VoipErrorListener registers both once
 * a call starts successfully. Each handler logs the event, then ends the call, notifies the
 * attached listener's VOIPService or starts ringing monitoring, and returns Unit.
 */
package com.fenratro.mobile.voip;

import android.os.Handler;

import com.solvidor.clientcore.core.api.HangupReason;
import com.solvidor.clientcore.core.api.LegStatus;
import com.solvidor.clientcore.core.conversation.RTCQuality;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

public final class VoipCallListener implements Function3<Object, Object, Object, Unit> {
    public final int kind;
    public final VOIP voip;

    public VoipCallListener(VOIP voip2, int i) {
        this.kind = i;
        this.voip = voip2;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2, Object obj3) {
        Unit result = Unit.INSTANCE;
        VOIP voip = this.voip;
        // For both kinds the first argument is the call id. The other two are quality and hangup
        // reason for kind 0, and leg id and leg status otherwise.
        String callId = (String) obj;
        switch (this.kind) {
            case 0: {
                RTCQuality quality = (RTCQuality) obj2;
                HangupReason reason = (HangupReason) obj3;
                Timber.Forest timber = Timber.Forest;
                timber.d("TestVOIP: VOIP: setOnCallHangupListener: " + reason);
                // Every handled reason ends the call. Only a remote no-answer timeout first sends
                // a NO_ANSWER popup event, and only when a listener is attached. Any reason
                // outside these five goes to throwNoWhenBranchMatched.
                switch (reason) {
                    case remoteReject:
                        voip.endCall();
                        break;
                    case remoteHangup:
                        voip.endCall();
                        break;
                    case remoteNoAnswerTimeout: {
                        AttachListener listener = voip.listener;
                        if (listener != null) {
                            EVOIPPopupEvent event = EVOIPPopupEvent.NO_ANSWER;
                            timber.d("TestVOIP: VOIPService: callPopup");
                            VOIPService service = listener.service;
                            EVOIPServiceEvent.CallPopup popup = new EVOIPServiceEvent.CallPopup(event);
                            service.sendEvent(popup);
                        }
                        voip.endCall();
                        break;
                    }
                    case localHangup:
                        voip.endCall();
                        break;
                    case mediaTimeout:
                        voip.endCall();
                        break;
                    default:
                        com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                        result = null;
                        break;
                }
                return result;
            }
            default: {
                String legId = (String) obj2;
                LegStatus status = (LegStatus) obj3;
                Timber.Forest timber = Timber.Forest;
                timber.d("TestVOIP: VOIP: setOnLegStatusUpdate: " + status);
                // A ringing update without monitoring, or an answered update with no listener
                // attached, changes nothing; a completed leg always ends the call.
                switch (status) {
                    case ringing:
                        // A new scope on the IO dispatcher is stored in ringingScope before
                        // startRingingMonitor is called. Each ringing update that arrives while
                        // monitoring is on replaces the earlier scope.
                        if (voip.shouldMonitorRinging) {
                            voip.ringingScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                            voip.startRingingMonitor();
                        }
                        break;
                    case answered: {
                        AttachListener listener = voip.listener;
                        if (listener != null) {
                            timber.d("TestVOIP: VOIPService: callStarted");
                            VOIPService service = listener.service;
                            // The start time is recorded in epoch milliseconds before the
                            // stopwatch runnable is posted to the service's handler. Without a
                            // handler nothing is posted, but CallStarted is still sent.
                            service.callStartTime = System.currentTimeMillis();
                            Handler handler = service.handler;
                            if (handler != null) {
                                handler.post(service.stopwatchRunnable);
                            }
                            service.sendEvent(EVOIPServiceEvent.CallStarted.INSTANCE);
                        }
                        break;
                    }
                    case completed:
                        voip.endCall();
                        break;
                    default:
                        com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                        result = null;
                        break;
                }
                return result;
            }
        }
    }
}
