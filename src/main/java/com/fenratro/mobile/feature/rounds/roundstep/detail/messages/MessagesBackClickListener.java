/*
 * Click handler for the messages screen's back control that asks the fragment's navigation
 * controller to navigate up one level, with no logging or other side effect.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.messages;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class MessagesBackClickListener implements View.OnClickListener {
    public final MessagesFragment fragment;

    public MessagesBackClickListener(MessagesFragment messagesFragment) {
        this.fragment = messagesFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentKt.findNavController(this.fragment).navigateUp();
    }
}
