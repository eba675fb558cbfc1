/*
 * Runnable that runs one of fourteen deferred tasks across camera, fragment, work scheduling,
 * transport, voice API and Sentry code, with n selecting the case. Four Object fields carry each
 * task's arguments in a positional order whose meaning depends on the kind. Callers must pass them
 * in the order the matching case casts them. The two surface-processor constructors fix kinds 3
 * and 2 and supply an empty map as the third argument.
 */
package androidx.camera.camera2.impl;

import android.app.Activity;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.solvidor.android_core.VGSessionImpl;
import com.solvidor.clientcore.core.api.models.GetCallLegsParameters;
import com.solvidor.voice.api.VGVoiceAPIImpl;

import io.sentry.IScopes;
import io.sentry.ProfileChunk;
import io.sentry.SentryOptions;
import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.PerfettoContinuousProfiler;
import io.sentry.android.core.ScreenshotEventProcessor;
import io.sentry.android.core.internal.util.FirstDrawDoneListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class e implements Runnable {
    public final int n;
    public final Object o;
    public final Object p;
    public final Object q;
    public final Object r;

    public e(DualSurfaceProcessor dualSurfaceProcessor, DynamicRange dynamicRange, CallbackToFutureAdapter.Completer completer) {
        this.n = 3;
        this.o = dualSurfaceProcessor;
        this.p = dynamicRange;
        this.q = Collections.EMPTY_MAP;
        this.r = completer;
    }

    public e(DefaultSurfaceProcessor defaultSurfaceProcessor, DynamicRange range, CallbackToFutureAdapter.Completer completer) {
        this.n = 2;
        this.o = defaultSurfaceProcessor;
        this.p = range;
        this.q = Collections.EMPTY_MAP;
        this.r = completer;
    }

    /**
     * A kind outside 0 to 12 runs the default branch, which treats the arguments as window,
     * callback, runnable and build-info provider. Arguments of the wrong type fail with
     * ClassCastException only when run is called.
     */
    public e(Object target, Object second, Object third, Object fourth, int kind) {
        this.n = kind;
        this.o = target;
        this.p = second;
        this.q = third;
        this.r = fourth;
    }

    @Override
    public final void run() {
        int kind = this.n;
        Object third = this.q;
        Object fourth = this.r;
        Object second = this.p;
        Object target = this.o;
        switch (kind) {
            case 0:
                ((CameraUseCaseAdapter.CaptureCallbackContainer) target).a.onCaptureCompleted((CameraCaptureSession) second, (CaptureRequest) third, (TotalCaptureResult) fourth);
                return;
            case 1:
                ((CameraUseCaseAdapter.CaptureCallbackContainer) target).a.onCaptureFailed((CameraCaptureSession) second, (CaptureRequest) third, (CaptureFailure) fourth);
                return;
            case 2:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) target;
                DynamicRange dynamicRange = (DynamicRange) second;
                Map surfaces = (Map) third;
                CallbackToFutureAdapter.Completer<Void> completer = (CallbackToFutureAdapter.Completer) fourth;
                // A RuntimeException thrown while applying the dynamic range fails the future
                // instead of escaping the runnable; success completes the future with null.
                try {
                    defaultSurfaceProcessor.a.e(dynamicRange);
                    completer.b(null);
                    return;
                } catch (RuntimeException ex) {
                    completer.d(ex);
                    return;
                }
            case 3:
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) target;
                DynamicRange dynamicRange2 = (DynamicRange) second;
                Map surfaces2 = (Map) third;
                CallbackToFutureAdapter.Completer<Void> completer2 = (CallbackToFutureAdapter.Completer) fourth;
                try {
                    // Same contract as kind 2, applied to the dual processor's field a.
                    dualSurfaceProcessor.a.e(dynamicRange2);
                    completer2.b(null);
                    return;
                } catch (RuntimeException ex2) {
                    completer2.d(ex2);
                    return;
                }
            case 4:
                MlKitAnalyzer mlKitAnalyzer = (MlKitAnalyzer) target;
                HashMap hashMap = (HashMap) second;
                SettableImageProxy imageProxy = (SettableImageProxy) third;
                imageProxy.r.getTimestamp();
                // Delivers a Result built from the two maps to the analyzer's consumer in field p.
                mlKitAnalyzer.p.accept(new MlKitAnalyzer.Result(hashMap, (HashMap) fourth));
                return;
            case 5:
                Fragment fragment = (Fragment) target;
                // Stores the view returned by the fragment's I, given the inflater, container and
                // saved-state bundle, in the fragment's field V.
                fragment.V = fragment.I((LayoutInflater) second, (ViewGroup) third, (Bundle) fourth);
                return;
            case 6:
                List<Scheduler> schedulers = (List) target;
                WorkGenerationalId workGenerationalId = (WorkGenerationalId) second;
                Configuration configuration = (Configuration) third;
                WorkDatabase workDatabase = (WorkDatabase) fourth;
                String str = Schedulers.a;
                // Every scheduler first receives the work id through e. Only after the whole loop
                // does Schedulers.b run with the configuration, database and the same scheduler
                // list.
                for (Scheduler scheduler : schedulers) {
                    scheduler.e(workGenerationalId.a);
                }
                Schedulers.b(configuration, workDatabase, schedulers);
                return;
            case 7:
                DefaultScheduler defaultScheduler = (DefaultScheduler) target;
                TransportContext transportContext = (TransportContext) second;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) third;
                EventInternal eventInternal = (EventInternal) fourth;
                defaultScheduler.getClass();
                Logger logger = DefaultScheduler.f;
                try {
                    // The backend is looked up by the context's backend name through the
                    // scheduler's registry c.
                    TransportBackend transportBackend = (TransportBackend) defaultScheduler.c.a(((TransportContext) second).b());
                    // An unregistered backend is logged and reported to the callback as an
                    // IllegalArgumentException, and nothing is handed to the event store.
                    if (transportBackend == null) {
                        String str2 = "Transport backend '" + transportContext.b() + "' is not registered";
                        logger.warning(str2);
                        transportScheduleCallback.d(new IllegalArgumentException(str2));
                    } else {
                        // The backend decorates the event, and the decorated event goes to the
                        // event store's D together with the scheduler and context. After that, the
                        // callback receives null.
                        EventInternal decoratedEvent = transportBackend.b(eventInternal);
                        ((SQLiteEventStore) defaultScheduler.e).D(new androidx.camera.core.processing.a(defaultScheduler, transportContext, 2, decoratedEvent));
                        transportScheduleCallback.d(null);
                    }
                    return;
                } catch (Exception ex4) {
                    logger.warning("Error scheduling event " + ex4.getMessage());
                    transportScheduleCallback.d(ex4);
                    return;
                }
            case 8:
                // Kinds 8 to 10 hand their arguments straight to static helpers on the session and
                // voice API classes, with a completion function last.
                VGSessionImpl.b((VGSessionImpl) target, (String) second, (String) third, (Function2) fourth);
                return;
            case 9:
                VGVoiceAPIImpl.d((VGVoiceAPIImpl) target, (String) second, (GetCallLegsParameters) third, (Function2) fourth);
                return;
            case 10:
                VGVoiceAPIImpl.f((VGVoiceAPIImpl) target, (String) second, (String) third, (Function1) fourth);
                return;
            case 11:
                PerfettoContinuousProfiler perfettoContinuousProfiler = (PerfettoContinuousProfiler) target;
                IScopes scopes = (IScopes) second;
                ProfileChunk.Builder builder = (ProfileChunk.Builder) third;
                SentryOptions sentryOptions = (SentryOptions) fourth;
                // A chunk is built and captured only while the profiler's flag y is false; when
                // the flag is set, the builder is dropped.
                if (!perfettoContinuousProfiler.y.get()) {
                    ProfileChunk profileChunk = new ProfileChunk(builder.a, builder.b, builder.d, builder.c, builder.e, builder.f, sentryOptions);
                    profileChunk.x = builder.g;
                    scopes.n(profileChunk);
                    return;
                }
                return;
            case 12:
                ScreenshotEventProcessor screenshotEventProcessor = (ScreenshotEventProcessor) target;
                AtomicReference view = (AtomicReference) second;
                Activity activity = (Activity) third;
                CountDownLatch latch = (CountDownLatch) fourth;
                try {
                    // The latch is counted down in finally, so any thread waiting on it is
                    // released even if taking the screenshot throws. The result, if any, is
                    // published through the AtomicReference.
                    view.set(screenshotEventProcessor.d(activity));
                    return;
                } finally {
                    latch.countDown();
                }
            default:
                Window window = (Window) target;
                Window.Callback currentCallback = (Window.Callback) second;
                Runnable runnable = (Runnable) third;
                BuildInfoProvider buildInfoProvider = (BuildInfoProvider) fourth;
                // peekDecorView returns null while the window has no decor view yet. In that case
                // the callback is not restored and no listener is registered.
                View decorView = window.peekDecorView();
                if (decorView != null) {
                    // Restores the given callback on the window, then adds a draw listener on the
                    // decor view that wraps the supplied runnable.
                    window.setCallback(currentCallback);
                    FirstDrawDoneListener listener = new FirstDrawDoneListener(decorView, runnable);
                    buildInfoProvider.getClass();
                    decorView.getViewTreeObserver().addOnDrawListener(listener);
                    return;
                }
                return;
        }
    }
}
