/*
 * Forwards each swipe-to-refresh event to a Listener as a call without arguments; the int passed
 * to the constructor takes no part in the call.
 */
package com.fenratro.mobile.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Listener mListener;

    public interface Listener {
        void _internalCallbackOnRefresh();
    }

    public OnRefreshListener(Listener listener, int i) {
        this.mListener = listener;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.mListener._internalCallbackOnRefresh();
    }
}
