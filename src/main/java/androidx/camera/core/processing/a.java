/*
 * Gathers many unrelated callbacks into one class: each interface method casts first, second and
 * third to the types its caller captured, and attachCompleter and then also branch on kind. The
 * callbacks publish rollout state to a subscriber, update a Sentry session from an event, parse a
 * Retrofit response body with Moshi and log parse failures, run Sentry span and transaction finish
 * hooks, bind a gesture transaction to a scope, start GL renderer setup for a surface processor,
 * chain Firebase tasks, store and schedule a transport event, and turn ML Kit barcode results into
 * a scan result. Since every field is read through an unchecked cast, an instance only works for
 * the interface whose values it was built with.
 */
package androidx.camera.core.processing;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.squareup.moshi.JsonAdapter;
import com.fenratro.camerascanner.BarcodeCamera;
import com.fenratro.camerascanner.BarcodeCamera$getImageAnalyzerUseCase$1$1$1;
import com.fenratro.camerascanner.BarcodeCamera$processScannedBarcodes$$inlined$sortedBy$1;
import com.fenratro.camerascanner.BarcodeInOverlayFilter;
import com.fenratro.core.MoshiConverterWithExceptionLoggingConverterFactory;
import com.fenratro.core.usecase.barcode.BarcodeConverter;
import com.fenratro.core.usecase.barcode.BarcodeFormat;
import com.fenratro.core.utils.ThrowableUtils;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.scannercommon.BarcodeCommon;
import com.fenratro.scannercommon.ScanResult;

import io.sentry.CompositePerformanceCollector;
import io.sentry.Hint;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.SentryClient;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.SentryTracer;
import io.sentry.Session;
import io.sentry.Span;
import io.sentry.SpanFinishedCallback;
import io.sentry.TransactionFinishedCallback;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.hints.AbnormalExit;
import io.sentry.protocol.Request;
import io.sentry.protocol.SentryException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.SequencesKt___SequencesKt$sortedWith$1;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import timber.log.Timber;

// Shared callback; kind selects the behaviour and first, second and third hold the captured values.
public final class a implements CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, Continuation, OnSuccessListener, OnCompleteListener, Converter, Scope.IWithSession, SpanFinishedCallback, Scope.IWithTransaction {
    /**
     * Read only by attachCompleter (0 or any other value) and then (3, 4 or any other value); the
     * other callbacks ignore it.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onSuccess(Object value) {
        RolloutsStateSubscriptionsHandler rolloutsStateSubscriptionsHandler = (RolloutsStateSubscriptionsHandler) this.first;
        Task task = (Task) this.second;
        RolloutsStateSubscriber rolloutsStateSubscriber = (RolloutsStateSubscriber) this.third;
        ConfigContainer configContainer = (ConfigContainer) value;
        try {
            // The rollouts state is built from the container held by task, not from the value
            // passed in; when m() gives null, nothing is published.
            ConfigContainer activeContainer = (ConfigContainer) task.m();
            if (activeContainer != null) {
                RolloutsState rolloutsState = rolloutsStateSubscriptionsHandler.b.a(activeContainer);
                Executor executor = rolloutsStateSubscriptionsHandler.c;
                // Delivery to the subscriber runs on the handler's executor c, not on the thread
                // that ran this listener.
                executor.execute(new com.google.firebase.remoteconfig.internal.rollouts.a(rolloutsStateSubscriber, rolloutsState, 1));
            }
        } catch (FirebaseRemoteConfigException e) {
            // A failure while building the state is logged and swallowed here, so onSuccess never
            // throws it.
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
        }
    }

    /**
     * General constructor; the argument order differs from the field order, with kind in third
     * place.
     */
    public a(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Session session) {
        SentryClient sentryClient = (SentryClient) this.first;
        SentryEvent sentryEvent = (SentryEvent) this.second;
        Hint hint = (Hint) this.third;
        // A null session leaves nothing to update, so the call is only logged at INFO level.
        if (session == null) {
            sentryClient.b.getLogger().c(SentryLevel.INFO, "Session is null on scope.withSession");
        } else {
            SentryException exception = sentryEvent.f();
            // An event whose f() is non-null marks the session Crashed; otherwise state stays null
            // and only g() can still count the event as an error.
            Session.State state = exception != null ? Session.State.Crashed : null;
            boolean crashedOrErrored = Session.State.Crashed == state || sentryEvent.g();
            Request request = sentryEvent.q;
            ConcurrentHashMap headers;
            // A user agent is passed only when the request, its header map and a user-agent key
            // are all present; in every other case null is passed.
            String userAgent = (request == null || (headers = request.s) == null || !headers.containsKey("user-agent")) ? null : (String) sentryEvent.q.s.get("user-agent");
            Object typeCheckHint = hint.b("sentry:typeCheckHint");
            String abnormalMechanism = null;
            // An AbnormalExit hint replaces the state with Abnormal and supplies its own mechanism
            // string.
            if (typeCheckHint instanceof AbnormalExit) {
                abnormalMechanism = ((AbnormalExit) typeCheckHint).f();
                state = Session.State.Abnormal;
            }
            // b receives the current time only when c reports an update and the session's
            // resulting state t is not Ok.
            if (session.c(state, userAgent, crashedOrErrored, abnormalMechanism) && session.t != Session.State.Ok) {
                session.b(new Date());
            }
        }
    }

    @Override
    public final Object convert(Object responseBody) throws IOException {
        JsonAdapter jsonAdapter = (JsonAdapter) this.first;
        MoshiConverterWithExceptionLoggingConverterFactory moshiConverterWithExceptionLoggingConverterFactory = (MoshiConverterWithExceptionLoggingConverterFactory) this.second;
        Annotation[] annotationArr = (Annotation[]) this.third;
        // The body is read into a string once, so the same text can be parsed and also quoted in
        // the error log.
        String body = ((ResponseBody) responseBody).o();
        try {
            return jsonAdapter.fromJson(body);
        } catch (Exception e) {
            LogService logService = moshiConverterWithExceptionLoggingConverterFactory.logService;
            int length = annotationArr.length;
            int i = 0;
            // Remains empty when none of the annotations is GET, POST, PUT or DELETE, and the loop
            // stops at the first one that is.
            String endpoint = "";
            // Describes the request by its first HTTP method annotation.
            while (true) {
                if (i < length) {
                    Annotation annotation = annotationArr[i];
                    if (annotation instanceof GET) {
                        endpoint = androidx.activity.result.LogMessageHelper.concat("GET: ", ((GET) annotation).value());
                        break;
                    } else if (annotation instanceof POST) {
                        endpoint = androidx.activity.result.LogMessageHelper.concat("POST: ", ((POST) annotation).value());
                        break;
                    } else if (annotation instanceof PUT) {
                        endpoint = androidx.activity.result.LogMessageHelper.concat("PUT: ", ((PUT) annotation).value());
                        break;
                    } else if (annotation instanceof DELETE) {
                        endpoint = androidx.activity.result.LogMessageHelper.concat("DELETE: ", ((DELETE) annotation).value());
                        break;
                    } else {
                        i++;
                    }
                } else {
                    break;
                }
            }
            // The message holds the exception text, then the endpoint such as "GET: users/{id}",
            // then the full response body.
            StringBuilder builder = androidx.camera.camera2.pipe.SharedStaticHelpers.builderOfFive("Parsing error occurred: error message: ", e.getMessage(), " url:", endpoint, " body: ");
            builder.append(body);
            String message = builder.toString();
            ((FenratroLogService) logService).logDebug("ParsingError", message);
            Exception parseException = new Exception(message);
            // The logged exception carries a source frame named after the endpoint, separate from
            // the debug log entry above.
            ThrowableUtils.setErrorSourceFrame("MoshiParseError: " + endpoint, parseException);
            ((FenratroLogService) logService).logException(parseException);
            // After logging, the same body goes through fromJson again, and that call decides what
            // convert returns or throws.
            return jsonAdapter.fromJson(body);
        }
    }

    @Override
    public final void execute(Span span) {
        SentryTracer sentryTracer = (SentryTracer) this.first;
        SpanFinishedCallback spanFinishedCallback = (SpanFinishedCallback) this.second;
        AtomicReference atomicReference = (AtomicReference) this.third;
        // Order of work: the wrapped span callback first, then the transaction hook from r.i, and
        // last the collector's f result is stored in the reference; a null at any step skips only
        // that step.
        if (spanFinishedCallback != null) {
            spanFinishedCallback.execute(span);
        }
        TransactionFinishedCallback transactionFinishedCallback = sentryTracer.r.i;
        if (transactionFinishedCallback != null) {
            transactionFinishedCallback.a(sentryTracer);
        }
        CompositePerformanceCollector compositePerformanceCollector = sentryTracer.q;
        if (compositePerformanceCollector != null) {
            atomicReference.set(compositePerformanceCollector.f(sentryTracer));
        }
    }

    @Override
    public final void accept(ITransaction boundTransaction) {
        SentryGestureListener sentryGestureListener = (SentryGestureListener) this.first;
        IScope iScope = (IScope) this.second;
        ITransaction transaction = (ITransaction) this.third;
        // O is called only when the scope has no transaction yet; an existing one is kept and the
        // skipped binding is logged at DEBUG.
        if (boundTransaction == null) {
            iScope.O(transaction);
        } else {
            sentryGestureListener.c.getLogger().c(SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        DualSurfaceProcessor dualSurfaceProcessor;
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Both kinds do the same work on different processor types: d receives a task built from
        // the processor, the dynamic range and the completer, together with the no-op b(0)
        // runnable, and the returned string serves as the future's debug label.
        switch (kind) {
            case 0:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) first;
                DynamicRange dynamicRange = (DynamicRange) second;
                defaultSurfaceProcessor.d(new androidx.camera.camera2.impl.e(defaultSurfaceProcessor, dynamicRange, completer), new b(0));
                return "Init GlRenderer";
            default:
                dualSurfaceProcessor = (DualSurfaceProcessor) first;
                DynamicRange dualRange = (DynamicRange) second;
                dualSurfaceProcessor.d(new androidx.camera.camera2.impl.e(dualSurfaceProcessor, dualRange, completer), new b(0));
                return "Init GlRenderer";
        }
    }

    @Override
    public final Object then(Task task) {
        URL url;
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 3:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) second;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) third;
                // Copies the finished task into the source: when q() holds, m() is set with d;
                // otherwise a non-null l() is set with c; otherwise the first such call only sets
                // the flag and a later one cancels the token source.
                if (task.q()) {
                    taskCompletionSource.d(task.m());
                } else if (task.l() != null) {
                    taskCompletionSource.c(task.l());
                } else if (atomicBoolean.getAndSet(true)) {
                    cancellationTokenSource.a();
                }
                return Tasks.f(null);
            case 4:
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) first;
                Task firstTask = (Task) second;
                Task secondTask = (Task) third;
                // Answers FALSE when the first task fails q() or its m() is null, without touching
                // the second task.
                if (!firstTask.q() || firstTask.m() == null) {
                    return Tasks.f(Boolean.FALSE);
                }
                ConfigContainer configContainer = (ConfigContainer) firstTask.m();
                if (secondTask.q()) {
                    ConfigContainer otherContainer = (ConfigContainer) secondTask.m();
                    // Also answers FALSE when the second task passed q() and its container's c
                    // equals the first container's c.
                    if (otherContainer != null && configContainer.c.equals(otherContainer.c)) {
                        return Tasks.f(Boolean.FALSE);
                    }
                }
                // Otherwise the first container is handed to d.e, and the follow-up continuation
                // runs with b.
                return firebaseRemoteConfig.d.e(configContainer).i(firebaseRemoteConfig.b, new com.google.firebase.remoteconfig.a(firebaseRemoteConfig));
            default:
                ConfigRealtimeHttpClient configRealtimeHttpClient = (ConfigRealtimeHttpClient) first;
                Task tokenTask = (Task) second;
                Task installationIdTask = (Task) third;
                int[] staticTable = ConfigRealtimeHttpClient.s;
                // Both input tasks must pass q(); a failure is wrapped, with its l() as the cause,
                // in a client exception and returned as the task outcome instead of being thrown.
                if (!tokenTask.q()) {
                    return Tasks.e(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.l()));
                }
                if (!installationIdTask.q()) {
                    return Tasks.e(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", installationIdTask.l()));
                }
                try {
                    try {
                        // The address is built by c from field n; a malformed result is only
                        // logged here.
                        url = new URL(configRealtimeHttpClient.c(configRealtimeHttpClient.n));
                    } catch (MalformedURLException unused) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed");
                        url = null;
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    String token = ((InstallationTokenResult) tokenTask.m()).a();
                    // i sets up the connection with the installation ID from the second task and
                    // the token read from the first.
                    configRealtimeHttpClient.i(httpURLConnection, (String) installationIdTask.m(), token);
                    return Tasks.f(httpURLConnection);
                } catch (IOException e) {
                    // An I/O failure while opening the connection is returned as a failed task,
                    // not thrown.
                    return Tasks.e(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
                }
        }
    }

    @Override
    public final Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventInternal eventInternal = (EventInternal) this.third;
        ((SQLiteEventStore) defaultScheduler.d).A(transportContext, eventInternal);
        ((JobInfoScheduler) defaultScheduler.a).a(transportContext, 1, false);
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        String value;
        BarcodeFormat scannedFormat;
        BarcodeCamera$getImageAnalyzerUseCase$1$1$1 barcodeCamera$getImageAnalyzerUseCase$1$1$1 = (BarcodeCamera$getImageAnalyzerUseCase$1$1$1) this.first;
        SettableImageProxy imageProxy = (SettableImageProxy) this.second;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.third;
        task.getClass();
        // Only a task that passes q() is processed; any other outcome just logs l() through
        // Timber, and both paths then clear the flag and close the frame.
        if (task.q()) {
            // The preview size comes from the proxy's s and t fields and is given to the overlay
            // before its box is read.
            Size size = new Size(imageProxy.s, imageProxy.t);
            Object taskResult = task.m();
            taskResult.getClass();
            List<Barcode> list = (List) taskResult;
            BarcodeCamera barcodeCamera = barcodeCamera$getImageAnalyzerUseCase$1$1$1.camera;
            BarcodeFormat.Ean13 ean13 = BarcodeFormat.Ean13.INSTANCE;
            BarcodeFormat.UpcA upcA = BarcodeFormat.UpcA.INSTANCE;
            ScanResult.NoResult noResult = ScanResult.NoResult.instance;
            // An empty detection list posts NoResult at once, without touching the overlay.
            if (list.isEmpty()) {
                ScanResult.NoResult result = noResult;
                barcodeCamera.postResult(result);
            } else {
                barcodeCamera.barcodeOverlay.setPreviewSize(size);
                RectF boxRect = barcodeCamera.barcodeOverlay.getBoxRect();
                boxRect.getClass();
                // The centre of the overlay box is the reference point handed to the sort
                // comparator.
                PointF pointF = new PointF(boxRect.centerX(), boxRect.centerY());
                CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1 collectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1 = new CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1(list);
                BarcodeInOverlayFilter barcodeInOverlayFilter = new BarcodeInOverlayFilter(barcodeCamera);
                FilteringSequence filteringSequence = new FilteringSequence(collectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1, true, barcodeInOverlayFilter);
                BarcodeCamera$processScannedBarcodes$$inlined$sortedBy$1 barcodeCamera$processScannedBarcodes$$inlined$sortedBy$1 = new BarcodeCamera$processScannedBarcodes$$inlined$sortedBy$1(pointF);
                // Barcodes that pass the overlay filter are sorted with that comparator, and
                // SequencesKt.f picks one; the null check below covers the case where none is
                // picked.
                Barcode barcode = (Barcode) SequencesKt.f(new SequencesKt___SequencesKt$sortedWith$1(filteringSequence, barcodeCamera$processScannedBarcodes$$inlined$sortedBy$1));
                // A single result is posted only when the picked barcode has a non-null b() and a
                // non-null d(); if b() is set but d() is null, nothing is posted for this frame.
                if ((barcode != null ? barcode.a.b() : null) != null) {
                    String rawValue = barcode.a.d();
                    if (rawValue != null) {
                        BarcodeConverter barcodeConverter = barcodeCamera.barcodeConverter;
                        int format = barcode.a.getFormat();
                        // Values above 4096 and 0 both become -1; after that, 32 maps to EAN-13,
                        // 512 to UPC-A and every other value, -1 included, to Other.
                        if (format > 4096) {
                            format = -1;
                        }
                        if (format == 0) {
                            format = -1;
                        }
                        BarcodeFormat.Other other = BarcodeFormat.Other.INSTANCE;
                        if (format != 32) {
                            if (format != 512) {
                                scannedFormat = other;
                            } else {
                                scannedFormat = upcA;
                            }
                        } else {
                            scannedFormat = ean13;
                        }
                        BarcodeFormat preferredFormat = barcodeCamera.preferredFormat;
                        LogService logService = barcodeConverter.logService;
                        preferredFormat.getClass();
                        value = rawValue;
                        // Converts between UPC-A and EAN-13 when the scanned format differs from the preferred one.
                        if (preferredFormat.equals(ean13) && scannedFormat.equals(upcA)) {
                            // UPC-A scanned while EAN-13 is preferred: a zero is prepended, so
                            // 036000291452 becomes 0036000291452, and the conversion is logged as
                            // an exception.
                            BarcodeConverter.UPCAtoEAN13Exception uPCAtoEAN13Exception = new BarcodeConverter.UPCAtoEAN13Exception();
                            ((FenratroLogService) logService).logException(uPCAtoEAN13Exception);
                            value = "0".concat(rawValue);
                        } else if (preferredFormat.equals(upcA) && scannedFormat.equals(ean13)) {
                            // For EAN-13 scanned while UPC-A is preferred, the conversion is
                            // logged and C applied only when K accepts the value with "0";
                            // otherwise the value passes through unchanged, as it does for Other.
                            if (StringsKt.K(value, "0", false)) {
                                BarcodeConverter.EAN13toUPCAException eAN13toUPCAException = new BarcodeConverter.EAN13toUPCAException();
                                ((FenratroLogService) logService).logException(eAN13toUPCAException);
                                value = StringsKt.C(value, "0");
                            }
                        }
                        barcodeCamera.postResult(new ScanResult.Single(new BarcodeCommon(value)));
                    }
                } else if (list.size() == 1) {
                    ScanResult.NoResult result = noResult;
                    barcodeCamera.postResult(result);
                } else if (!list.isEmpty()) {
                    // Every detected barcode is included, not only the filtered ones. Barcodes
                    // with a null b() are skipped.
                    ArrayList arrayList = new ArrayList(CollectionsKt.q(list, 10));
                    for (Barcode scanned : list) {
                        if (scanned.a.b() != null) {
                            arrayList.add(new BarcodeCommon(Objects.requireNonNull(scanned.a.b())));
                        }
                    }
                    // The list can come out empty if every detection has a null b(); it is still
                    // posted as Multiple.
                    barcodeCamera.postResult(new ScanResult.Multiple(arrayList));
                } else {
                    ScanResult.NoResult result = noResult;
                    barcodeCamera.postResult(result);
                }
            }
        } else {
            Timber.a.c(task.l());
        }
        // The flag is cleared and the frame closed on every path, including failed tasks and
        // frames where nothing was posted.
        atomicBoolean.set(false);
        imageProxy.close();
    }

    /**
     * Kind 0 sends attachCompleter to the single-processor branch; third is filled with an empty
     * map.
     */
    public a(DefaultSurfaceProcessor defaultSurfaceProcessor, DynamicRange dynamicRange) {
        this.kind = 0;
        Map map = Collections.EMPTY_MAP;
        this.first = defaultSurfaceProcessor;
        this.second = dynamicRange;
        this.third = map;
    }

    /**
     * Kind 1 sends attachCompleter to the dual-processor branch; third is filled with an empty
     * map.
     */
    public a(DualSurfaceProcessor dualSurfaceProcessor, DynamicRange dynamicRange) {
        this.kind = 1;
        Map map = Collections.EMPTY_MAP;
        this.first = dualSurfaceProcessor;
        this.second = dynamicRange;
        this.third = map;
    }
}
