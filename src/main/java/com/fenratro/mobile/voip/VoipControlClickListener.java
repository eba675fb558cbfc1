/*
 * Handles taps on a VoIP screen's call controls, with one class whose kind field picks the action.
 * Kinds 0 and 1 end the call by sending an ACTION_CANCEL_CALL intent to VOIPService through the
 * view model's application context. Kinds 2 and 3 route audio to the speaker or the phone. Any
 * other kind switches to the headset only when one is connected.
 */
package com.fenratro.mobile.voip;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import timber.log.Timber;

public final class VoipControlClickListener implements View.OnClickListener {
    public final VoIPFragment fragment;
    public final int kind;

    public VoipControlClickListener(VoIPFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VoIPFragment voIPFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Timber.Forest forest = Timber.Forest;
                forest.d("TestVOIP: imgEndCall clicked");
                VoIPViewModel viewModel = voIPFragment.getViewModel();
                // getClass() on a null view model throws NullPointerException here, after the
                // click is logged but before the stop is logged or any intent is built.
                viewModel.getClass();
                forest.d("TestVOIP: VoIPViewModel stopVoipCall");
                Context context = viewModel.application;
                context.getClass();
                // The intent names VOIPService explicitly, and startService delivers the cancel
                // action to that service whether or not it is already running.
                Intent intent = new Intent(context, (Class<?>) VOIPService.class);
                intent.setAction("com.fenratro.mobile.voip.ACTION_CANCEL_CALL");
                context.startService(intent);
                break;
            }
            // Same steps as kind 0; only the first log text differs.
            case 1: {
                Timber.Forest forest = Timber.Forest;
                forest.d("TestVOIP: imgEndCallExpanded clicked");
                VoIPViewModel viewModel = voIPFragment.getViewModel();
                viewModel.getClass();
                forest.d("TestVOIP: VoIPViewModel stopVoipCall");
                Context context = viewModel.application;
                context.getClass();
                Intent intent = new Intent(context, (Class<?>) VOIPService.class);
                intent.setAction("com.fenratro.mobile.voip.ACTION_CANCEL_CALL");
                context.startService(intent);
                break;
            }
            case 2:
                voIPFragment.setAudioDevice(EVOIPDevice.VOIP_SPEAKER);
                break;
            case 3:
                voIPFragment.setAudioDevice(EVOIPDevice.VOIP_PHONE);
                break;
            default:
                // With no headset connected nothing is called, so the current audio device stays
                // as it is.
                if (voIPFragment.getViewModel().isHeadsetConnected()) {
                    voIPFragment.setAudioDevice(EVOIPDevice.VOIP_HEADSET);
                    break;
                }
                break;
        }
    }
}
