/*
 * Re-checks the scanner viewport conditions on every lifecycle event, but only while the visible
 * flag holds true. The check uses the lifecycle owner captured at construction, not the owner
 * passed with the event, and it does not read the event type. Any transition, such as start, pause
 * or stop, therefore triggers the same check.
 */
package com.fenratro.library.scanner.ui;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.library.scanner.controller.ViewportBinding;

public final class ViewportLifecycleObserver implements LifecycleEventObserver {
    public final LifecycleOwner lifecycleOwner;
    public final MutableState pendingState;
    public final MutableState visibleState;
    public final ViewportBinding viewportBinding;

    public ViewportLifecycleObserver(MutableState mutableState, LifecycleOwner lifecycleOwner, ViewportBinding viewportBinding, MutableState mutableState2) {
        this.visibleState = mutableState;
        this.lifecycleOwner = lifecycleOwner;
        this.viewportBinding = viewportBinding;
        this.pendingState = mutableState2;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if ((Boolean) this.visibleState.getValue()) {
            ScannerViewportKt.updateViewportConditions(this.lifecycleOwner, this.viewportBinding, this.pendingState);
        }
    }
}
