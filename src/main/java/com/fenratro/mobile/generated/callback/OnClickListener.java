/*
 * Turns a view click into a call on a shared Listener that also receives the source id given at
 * construction, so one listener can tell several views apart by that id.
 */
package com.fenratro.mobile.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    public final int mSourceId;
    public final Listener mListener;

    public interface Listener {
        void _internalCallbackOnClick(View view, int i);
    }

    public OnClickListener(Listener listener, int i) {
        this.mListener = listener;
        this.mSourceId = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The stored id goes with every click, so two views built with different ids reach the
        // same method with different values.
        this.mListener._internalCallbackOnClick(view, this.mSourceId);
    }
}
