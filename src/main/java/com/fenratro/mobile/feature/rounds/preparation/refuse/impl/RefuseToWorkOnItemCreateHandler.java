/*
 * Boolean callback that, when given true, launches a coroutine built from the held screen helper,
 * fragment and callback. False does nothing, and Unit is returned either way.
 */
package com.fenratro.mobile.feature.rounds.preparation.refuse.impl;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class RefuseToWorkOnItemCreateHandler implements Function1 {
    public final Fragment fragment;
    public final RefuseToWorkOnItemScreenHelperImpl screenHelper;
    public final Function1 callback;

    public RefuseToWorkOnItemCreateHandler(Fragment fragment, RefuseToWorkOnItemScreenHelperImpl refuseToWorkOnItemScreenHelperImpl, Function1 function1) {
        this.fragment = fragment;
        this.screenHelper = refuseToWorkOnItemScreenHelperImpl;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            Fragment fragment = this.fragment;
            // The view lifecycle owner ties the launched work to the fragment's view, so it is
            // cancelled when that view is destroyed. Calling this while the fragment has no view
            // makes getViewLifecycleOwner throw IllegalStateException.
            LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
            lifecycleOwner.getClass();
            BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycleOwner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefuseToWorkOnItemScreenHelperImpl$onCreate$1$1(this.screenHelper, fragment, this.callback, null));
        }
        return Unit.INSTANCE;
    }
}
