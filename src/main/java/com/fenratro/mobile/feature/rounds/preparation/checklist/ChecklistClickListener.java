/*
 * Adapts a DeferredTargetAction to a view click listener. Each click calls the callback's invoke
 * exactly once, and the mode given at construction does not change the outcome, since both
 * branches make the same call.
 */
package com.fenratro.mobile.feature.rounds.preparation.checklist;

import android.view.View;

import androidx.camera.camera2.adapter.DeferredTargetAction;

public final class ChecklistClickListener implements View.OnClickListener {
    public final int mode;
    public final DeferredTargetAction callback;

    public ChecklistClickListener(DeferredTargetAction callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeferredTargetAction callback = this.callback;
        // Both the mode 0 branch and the default branch run callback.invoke(), so any int mode
        // behaves the same.
        switch (this.mode) {
            case 0:
                callback.invoke();
                return;
            default:
                callback.invoke();
                return;
        }
    }
}
