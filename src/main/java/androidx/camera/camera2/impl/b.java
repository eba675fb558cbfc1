/*
 * Runnable that performs one deferred task, picked by n, which each constructor fixes. Kind 0
 * forwards a lost capture buffer to a wrapped camera capture callback. Kind 1 builds a replay
 * segment for a Sentry session capture strategy and hands it to a store function. The four Object
 * fields hold each task's arguments, and o holds the long value both tasks use.
 */
package androidx.camera.camera2.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;

import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.android.replay.capture.BaseCaptureStrategy;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.protocol.SentryId;

import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class b implements Runnable {

    public final int n;
    public final Object p;
    public final Object q;
    public final Object r;
    public final Object s;
    public final long o;

    public b(SessionCaptureStrategy strategy, long screenAt, SentryId replayId, ScreenshotRecorderConfig recorderConfig, Function1 store) {
        this.n = 1;
        this.p = strategy;
        this.o = screenAt;
        this.q = replayId;
        this.r = recorderConfig;
        this.s = store;
    }

    public b(CameraUseCaseAdapter.CaptureCallbackContainer captureCallbackContainer, CameraCaptureSession session, CaptureRequest request, Surface surface, long timestamp) {
        this.n = 0;
        this.p = captureCallbackContainer;
        this.q = session;
        this.r = request;
        this.s = surface;
        this.o = timestamp;
    }

    @Override
    public final void run() {
        switch (n) {
            case 0:
                ((CameraUseCaseAdapter.CaptureCallbackContainer) p).a.onCaptureBufferLost((CameraCaptureSession) q, (CaptureRequest) r, (Surface) s, o);
                break;
            default:
                SessionCaptureStrategy sessionCaptureStrategy = (SessionCaptureStrategy) p;
                int i = SessionCaptureStrategy.y;

                // Reads a Date from the strategy's field j, keyed by the second entry of
                // BaseCaptureStrategy.u. When that Date is null, the task ends without invoking
                // the store.
                Date date = (Date) ((BaseCaptureStrategy) sessionCaptureStrategy).j.b(sessionCaptureStrategy, BaseCaptureStrategy.u[1]);
                if (date != null) {
                    long segmentTimestamp = date.getTime();

                    // The duration is the gap from that date to o. For example, a date at 10000 ms
                    // and an o of 15000 ms give 5000 ms.
                    long duration = o - segmentTimestamp;
                    ScreenshotRecorderConfig recorderConfig = (ScreenshotRecorderConfig) r;
                    ((Function1) s).invoke(BaseCaptureStrategy.g((BaseCaptureStrategy) sessionCaptureStrategy, duration, date, (SentryId) q, sessionCaptureStrategy.i(), recorderConfig.b_3, recorderConfig.a, recorderConfig.e, recorderConfig.f));
                    break;
                }
                break;
        }
    }
}
