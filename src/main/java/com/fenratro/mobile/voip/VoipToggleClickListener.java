/*
 * Switches a VoIP panel between its collapsed and expanded layouts with an animated transition;
 * kind 0 expands it and any other kind collapses it.
 */
package com.fenratro.mobile.voip;

import android.view.View;

import androidx.transition.TransitionManager;

public final class VoipToggleClickListener implements View.OnClickListener {
    public final VoipBinding binding;
    public final int kind;

    public VoipToggleClickListener(VoipBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        VoipBinding voipBinding = this.binding;
        switch (kind) {
            case 0:
                // beginDelayedTransition receives the view about to be shown, before either view's
                // visibility changes.
                TransitionManager.beginDelayedTransition(voipBinding.clVOIPExpanded, null);
                // Hiding one layout and showing the other in the same click keeps exactly one of
                // the two visible.
                voipBinding.clVOIPCollapsed.setVisibility(View.GONE);
                voipBinding.clVOIPExpanded.setVisibility(View.VISIBLE);
                break;
            default:
                // This mirrors kind 0: the collapsed layout is now the one being shown, so it is
                // the transition root.
                TransitionManager.beginDelayedTransition(voipBinding.clVOIPCollapsed, null);
                voipBinding.clVOIPExpanded.setVisibility(View.GONE);
                voipBinding.clVOIPCollapsed.setVisibility(View.VISIBLE);
                break;
        }
    }
}
