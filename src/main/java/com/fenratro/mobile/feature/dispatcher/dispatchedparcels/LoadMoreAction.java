/*
 * A zero-argument callback that asks the fragment's view model to load more each time it is
 * invoked, then returns Unit.
 */
package com.fenratro.mobile.feature.dispatcher.dispatchedparcels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadMoreAction implements Function0
{
    public final DispatchedParcelsFragment fragment;

    public LoadMoreAction(DispatchedParcelsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        fragment.getViewModel().loadMore();
        return Unit.INSTANCE;
    }
}
