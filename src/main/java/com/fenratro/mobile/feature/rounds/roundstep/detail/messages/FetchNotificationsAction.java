/*
 * Deferred action that, when invoked, starts the notification fetch for a fixed query and returns
 * Unit at once without waiting for the result.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.messages;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class FetchNotificationsAction implements Function0 {
    public final MessagesViewModel model;
    public final String query;

    public FetchNotificationsAction(MessagesViewModel messagesViewModel, String str) {
        this.model = messagesViewModel;
        this.query = str;
    }

    @Override
    public final Object invoke() {
        MessagesViewModel messagesViewModel = this.model;
        String str = this.query;
        // The coroutine runs on the view model's own scope, so it is cancelled when that view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(messagesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessagesViewModel$fetchNotifications$1(messagesViewModel, str, null));
        return Unit.INSTANCE;
    }
}
