/*
 * Runs one of a few small fixed actions picked by kind: nothing at all, a Recorder timeout log
 * line, a read of a static field, storing the current thread id in AndroidThreadChecker, or a call
 * to SentryNdk.a.
 */
package androidx.camera.core.processing;

import androidx.camera.core.Logger;
import androidx.camera.video.Recorder;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import io.sentry.android.core.internal.util.AndroidThreadChecker;
import io.sentry.android.ndk.SentryNdk;

import java.util.Set;

public final class b implements Runnable {
    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 does nothing; the GL init callbacks pass this as the second argument to the
            // processor's d.
            case 0:
                // No-op.
                return;
            case 1:
                Set set = Recorder.C;
                // Only writes the message; the wait it describes is not performed here.
                Logger.a("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");
                return;
            case 2:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 3:
                AndroidThreadChecker androidThreadChecker = AndroidThreadChecker.a;
                // The thread that runs this becomes the one recorded in the checker's static b.
                AndroidThreadChecker.b = android.os.Process.myTid();
                return;
            default:
                SentryNdk.a();
                return;
        }
    }
}
