/*
 * Packs one deferred voice call into a Runnable for the executor: VGVoiceAPIImpl builds it with
 * itself, the call id, the caller's callback and a type code, and run later hands those three
 * values to the matching static run method of VGVoiceAPIImpl.
 */
package com.solvidor.voice.api;

import kotlin.jvm.functions.Function1;

/**
 * Defers one of nine VGVoiceAPIImpl calls with the string argument and callback. Codes 0 to 7 are
 * matched, and any other code, including negatives, runs the default.
 */
public final class DeferredVoiceCallAction implements Runnable {
    public final VGVoiceAPIImpl api;
    public final String argument;
    public final Function1 callback;
    /**
     * Codes as VGVoiceAPIImpl submits them: 0 is answer, and so on up to 8 for disabling noise
     * suppression.
     */
    public final int type;

    public DeferredVoiceCallAction(VGVoiceAPIImpl api, String argument, Function1 callback, int type) {
        this.type = type;
        this.api = api;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: VGVoiceAPIImpl.runAnswer(api, argument, callback); break;
            case 1: VGVoiceAPIImpl.runReject(api, argument, callback); break;
            case 2: VGVoiceAPIImpl.runHangup(api, argument, callback); break;
            case 3: VGVoiceAPIImpl.runMute(api, argument, callback); break;
            case 4: VGVoiceAPIImpl.runUnmute(api, argument, callback); break;
            case 5: VGVoiceAPIImpl.runEnableEarmuff(api, argument, callback); break;
            case 6: VGVoiceAPIImpl.runDisableEarmuff(api, argument, callback); break;
            case 7: VGVoiceAPIImpl.runEnableNoiseSuppression(api, argument, callback); break;
            // VGVoiceAPIImpl.disableNoiseSuppression submits code 8, which reaches this branch.
            default:
                VGVoiceAPIImpl.runDisableNoiseSuppression(api, argument, callback); break;
        }
    }
}
