/*
 * Carries out a hold-to-confirm gesture: pressing starts an animator and records the time, and
 * lifting the finger either confirms or cancels depending on how long the touch was held. The
 * press time lives in an AtomicLong handed in from outside, which this listener both writes and
 * reads.
 */
package com.fenratro.mobile.shared.extensions;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import java.time.Instant;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;

public final class HoldToConfirmTouchListener implements View.OnTouchListener {
    public final ValueAnimator animator;
    public final AtomicLong lastDownTime;
    public final Function0 onConfirmed;

    public HoldToConfirmTouchListener(ValueAnimator valueAnimator, AtomicLong atomicLong, Function0 function0) {
        this.animator = valueAnimator;
        this.lastDownTime = atomicLong;
        this.onConfirmed = function0;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        ValueAnimator valueAnimator = this.animator;
        AtomicLong atomicLong = this.lastDownTime;
        // Actions are raw MotionEvent codes: 0 down, 1 up, 3 cancel, 4 outside, 5 pointer down, 6
        // pointer up.
        if (action != 0) {
            if (action == 1 || action == 6) {
                // Confirms only after the touch was held for at least 3 seconds.
                long milli = Instant.now().toEpochMilli();
                // Example: pressed at 1000 ms and lifted at 3500 ms gives 2500, so the animator is
                // cancelled; lifted at 4200 ms gives 3200 and the callback runs, with the animator
                // left running.
                if (milli - atomicLong.get() < 3000L) {
                    valueAnimator.cancel();
                } else {
                    this.onConfirmed.invoke();
                }
            } else if (action == 3 || action == 4) {
                valueAnimator.cancel();
            } else if (action == 5) {
                valueAnimator.start();
                atomicLong.set(Instant.now().toEpochMilli());
            }
            // Every event returns true, so the view consumes all of them and does not run its own
            // click handling.
            return true;
        }
        valueAnimator.start();
        atomicLong.set(Instant.now().toEpochMilli());
        return true;
    }
}
