/*
 * One Function0 class that serves two unrelated deferred actions, chosen by kind: kind 0 refreshes
 * the parcel on a MessagesViewModel, and every other kind builds Koin injection parameters from a
 * MessagesFragment. The data field must hold the type that matches kind, or the cast in invoke
 * throws ClassCastException.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.messages;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import org.koin.core.parameter.ParametersHolder;

public final class MessagesSwitchAction implements Function0 {
    public final int kind;
    public final Object data;

    public MessagesSwitchAction(int i, Object obj) {
        this.kind = i;
        this.data = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.data;
        switch (i) {
            case 0:
                MessagesViewModel messagesViewModel = (MessagesViewModel) obj;
                BuildersKt.launch(ViewModelKt.getViewModelScope(messagesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessagesViewModel$refreshParcel$1(messagesViewModel, null));
                return Unit.INSTANCE;
            default:
                MessagesFragment messagesFragment = (MessagesFragment) obj;
                // The holder carries one value, the parcel id read from the fragment's navigation
                // arguments; requireArguments throws IllegalStateException if the fragment has no
                // arguments bundle.
                return new ParametersHolder(ArraysKt.toMutableList(new Object[]{MessagesFragmentArgs.fromBundle(messagesFragment.requireArguments()).getParcelId()}), null);
        }
    }
}
