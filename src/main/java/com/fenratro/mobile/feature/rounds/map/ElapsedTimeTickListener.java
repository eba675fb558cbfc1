/*
 * Formats and shows the chronometer's elapsed time on every tick.
 */
package com.fenratro.mobile.feature.rounds.map;

import android.os.SystemClock;
import android.widget.Chronometer;

import com.fenratro.mobile.shared.util.DateTimeUtilKt;

public final class ElapsedTimeTickListener implements Chronometer.OnChronometerTickListener {
    // Shows the seconds elapsed since the chronometer's base
    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        // Integer division drops the milliseconds, so 2,999 ms since the base shows as 2 seconds.
        chronometer.setText(DateTimeUtilKt.formatSecondsOfDay((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000L));
    }
}
