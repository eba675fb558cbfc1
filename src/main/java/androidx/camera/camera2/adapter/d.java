package androidx.camera.camera2.adapter;

import android.net.Uri;
import android.os.Trace;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.imagecapture.NoMetadataImageReader;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.DirectExecutor;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient;
import com.halcyonmobile.android.common.extensions.view.ViewExtensionsKt;
import com.fenratro.mobile.AssignBarcodeToRoundFragmentBinding;
import com.fenratro.mobile.DispatcherSignatureBinding;
import com.fenratro.mobile.R;
import com.fenratro.mobile.SignatureBinding;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.rounds.preparation.assign.AssignBarcodeToRoundFragment;
import com.fenratro.mobile.feature.rounds.preparation.assign.AssignBarcodeToRoundViewModel;
import com.fenratro.mobile.feature.rounds.signature.SignatureFragment;
import com.fenratro.mobile.feature.rounds.signature.dispatchers.sign.DispatcherSignatureFragment;
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionFragment;
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionViewModel;

import io.sentry.Baggage;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.SentryOptions;
import io.sentry.SentryTracer;
import io.sentry.android.core.internal.gestures.SentryGestureListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.JobSupport;

/**
 * One holder for many small callbacks. n picks the behaviour, and o and p hold two captured values
 * whose types depend on n. Each method casts o and p for its own case, so an instance must only be
 * used through the interface its n belongs to, or a cast fails.
 */
public final class d implements CallbackToFutureAdapter.Resolver, ImageReaderProxy.OnImageAvailableListener, NavigationView.OnNavigationItemSelectedListener, SynchronizationGuard.CriticalSection, SuccessContinuation, Continuation, ComponentFactory, Toolbar.OnMenuItemClickListener, Scope.IWithTransaction, ScopeCallback, Scope.IWithPropagationContext {
    public final int n;
    public final Object o;
    public final Object p;

    public d(String str, Component component) {
        this.n = 12;
        this.p = str;
        this.o = component;
    }

    /**
     * Runs e on the baggage only while f is set, then clears f, so later calls leave it as filled.
     */
    @Override // io.sentry.Scope.IWithPropagationContext
    public final void a(PropagationContext propagationContext) {
        IScope iScope = (IScope) this.o;
        SentryOptions sentryOptions = (SentryOptions) this.p;
        Baggage baggage = propagationContext.e;
        if (baggage.f) {
            baggage.e(iScope, sentryOptions);
            baggage.f = false;
        }
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object b(ComponentContainer componentContainer) {
        String str = (String) this.p;
        Component component = (Component) this.o;
        // endSection sits in finally so every section is closed even when the factory throws.
        // Trace sections nest per thread, so one left open would misplace all later ones.
        try {
            Trace.beginSection(str);
            return component.f.b(componentContainer);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Forwards to the wrapped listener, giving the NoMetadataImageReader as source rather than the
     * reader that fired.
     */
    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public final void c(ImageReaderProxy imageReaderProxy) {
        NoMetadataImageReader noMetadataImageReader = (NoMetadataImageReader) this.o;
        ((ImageReaderProxy.OnImageAvailableListener) this.p).c(noMetadataImageReader);
    }

    /**
     * The argument is the transaction the scope holds now. v is called only when it is the tracked
     * one, so a transaction set since then is left in place.
     */
    @Override // io.sentry.Scope.IWithTransaction
    public final void d(ITransaction iTransaction) {
        ITransaction activeTransaction;
        int i = this.n;
        Object value = this.p;
        Object owner = this.o;
        switch (i) {
            case 17:
                SentryTracer sentryTracer = (SentryTracer) owner;
                IScope iScope = (IScope) value;
                if (iTransaction == sentryTracer) {
                    iScope.v();
                    return;
                }
                return;
            // The listener's e is read at call time, not when this callback was built.
            default:
                SentryGestureListener sentryGestureListener = (SentryGestureListener) owner;
                IScope listenerScope = (IScope) value;
                activeTransaction = sentryGestureListener.e;
                if (iTransaction == activeTransaction) {
                    listenerScope.v();
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task e(Object obj) {
        ConfigCacheClient configCacheClient = (ConfigCacheClient) this.o;
        ConfigContainer configContainer = (ConfigContainer) this.p;
        Void ignored = (Void) obj;
        HashMap hashMap = ConfigCacheClient.d;
        // c is written under the client's monitor. The stored task and the returned task come from
        // two separate Tasks.f calls with the same container.
        synchronized (configCacheClient) {
            configCacheClient.c = Tasks.f(configContainer);
        }
        return Tasks.f(configContainer);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object f(CallbackToFutureAdapter.Completer completer) {
        int i = this.n;
        Object value = this.p;
        Object owner = this.o;
        switch (i) {
            // Completion of the Deferred is routed to the completer through c. The returned string
            // only labels the future.
            case 0:
                String str = (String) value;
                c handler = new c(completer, (Deferred) owner);
                ((JobSupport) ((Deferred) owner)).B0(handler);
                return str;
            // The same AtomicBoolean goes to the completer listener and to the task run on the
            // executor. The listener is added first with DirectExecutor, so it is in place before
            // the task can finish.
            case 4:
                Executor executor = (Executor) owner;
                a foregroundInfo = (a) value;
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                completer.a(new androidx.work.b(atomicBoolean, 0), DirectExecutor.INSTANCE);
                executor.execute(new androidx.work.c(atomicBoolean, completer, foregroundInfo, 0));
                return "setForegroundAsync";
            default:
                Executor executor2 = (Executor) owner;
                Function0 function0 = (Function0) value;
                AtomicBoolean atomicBoolean2 = new AtomicBoolean(false);
                completer.a(new androidx.work.b(atomicBoolean2, 1), DirectExecutor.INSTANCE);
                executor2.execute(new androidx.work.c(atomicBoolean2, completer, function0, 1));
                return Unit.a;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object g(Task task) {
        // Status written: -1 plus the time of date when q holds, 2 for a throttled fetch, 1 for
        // any other exception. A failed task with no exception writes nothing. apply writes
        // asynchronously, and the task is returned as received.
        if (this.n == 9) {
            ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.o;
            Date date = (Date) this.p;
            if (task.q()) {
                ConfigSharedPrefsClient configSharedPrefsClient = configFetchHandler.g;
                synchronized (configSharedPrefsClient.b) {
                    configSharedPrefsClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                }
            } else {
                Exception exception = task.l();
                if (exception != null) {
                    if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                        ConfigSharedPrefsClient prefsClient = configFetchHandler.g;
                        synchronized (prefsClient.b) {
                            prefsClient.a.edit().putInt("last_fetch_status", 2).apply();
                        }
                    } else {
                        ConfigSharedPrefsClient prefsClient = configFetchHandler.g;
                        synchronized (prefsClient.b) {
                            prefsClient.a.edit().putInt("last_fetch_status", 1).apply();
                        }
                    }
                }
            }
            return task;
        }
        if (this.n == 10) {
            ConfigFetchHandler configFetchHandler2 = (ConfigFetchHandler) this.o;
            return configFetchHandler2.b(task, 0L, (HashMap) this.p);
        }
        // Opens the realtime stream, then either schedules a retry or reports the failed connection.
        ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient) this.o;
        Task connectionTask = (Task) this.p;
        // These start as null so the finally block can tell how far the attempt got. responseCode
        // stays null when the task failed or a stream call threw before the code was read.
        InputStream inputStream = null;
        InputStream errorStream = null;
        Integer responseCode = null;
        try {
            // A failed connection task is rethrown as IOException, so it takes the same path as a
            // network error.
            if (!connectionTask.q()) {
                throw new IOException(connectionTask.l());
            }
            client.f = (HttpURLConnection) connectionTask.m();
            inputStream = client.f.getInputStream();
            errorStream = client.f.getErrorStream();
            responseCode = client.f.getResponseCode();
            // Only a 200 response sets c to 8, calls q.e and starts the handler built by j. Any
            // other code falls through to the finally block.
            if (responseCode == 200) {
                synchronized (client) {
                    client.c = 8;
                }
                client.q.e(0, ConfigSharedPrefsClient.f);
                client.g = client.j(client.f);
                client.g.c();
            }
        } catch (IOException e) {
            // With e set, the exception is not logged and c is set to 8. The retry test below then
            // always yields false.
            if (client.e) {
                synchronized (client) {
                    client.c = 8;
                }
            } else {
                Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
            }
        } finally {
            // Streams are passed to b and the b flag is cleared on every exit. This happens before
            // the retry decision below.
            client.b(inputStream, errorStream);
            synchronized (client) {
                client.b = false;
            }
            // Retry only while e is clear, and only when no response code was read or d accepts
            // the code. For example, an IOException thrown before getResponseCode leaves
            // responseCode null, so the connection is retried unless e is set.
            boolean retry = !client.e && (responseCode == null || ConfigRealtimeHttpClient.d(responseCode));
            if (retry) {
                client.k(new Date(System.currentTimeMillis()));
            }
            // With no retry and a code other than 200, a FirebaseRemoteConfigServerException goes
            // to g. Otherwise h runs, which covers both a retry being scheduled and a 200 stream.
            if (!retry && responseCode != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                // For 403, the formatted message is replaced by what f reads from another
                // getErrorStream call on the connection.
                if (responseCode == 403) {
                    message = ConfigRealtimeHttpClient.f(client.f.getErrorStream());
                }
                client.g(new FirebaseRemoteConfigServerException(message, responseCode, 0));
            } else {
                client.h();
            }
        }
        // Both connection fields are reset, so the next attempt finds nothing left over from this
        // one.
        client.f = null;
        client.g = null;
        return Tasks.f(null);
    }

    /**
     * Passes listener, scope and transaction on through M. The 11 selects the behaviour inside a.
     */
    @Override // io.sentry.ScopeCallback
    public final void h(IScope iScope) {
        SentryGestureListener sentryGestureListener = (SentryGestureListener) this.o;
        ITransaction iTransaction = (ITransaction) this.p;
        iScope.M(new androidx.camera.core.processing.a(sentryGestureListener, iScope, 11, iTransaction));
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.n;
        Object value = this.p;
        Object owner = this.o;
        switch (i) {
            case 13:
                AssignBarcodeToRoundFragmentBinding assignBarcodeToRoundFragmentBinding = (AssignBarcodeToRoundFragmentBinding) owner;
                AssignBarcodeToRoundFragment assignBarcodeToRoundFragment = (AssignBarcodeToRoundFragment) value;
                // Any item other than search returns false and is left to other handlers.
                if (menuItem.getItemId() != R.id.search) {
                    return false;
                }
                TextInputEditText textInputEditText = assignBarcodeToRoundFragmentBinding.barcodeInput;
                // getClass fails fast with NullPointerException if the binding has no barcode
                // input.
                textInputEditText.getClass();
                ViewExtensionsKt.a(textInputEditText);
                AssignBarcodeToRoundViewModel viewModel = assignBarcodeToRoundFragment.getViewModel();
                ((FenratroLogService) viewModel.logService).logUserAction("AssignBarcodeToRoundViewModel", "onEnterSearchModeClicked");
                viewModel.searchModeActive.j(Boolean.TRUE);
                return true;
            // The item id is not checked, so any menu item clears the pad and sets r to TRUE.
            case 14:
                SignatureFragment signatureFragment = (SignatureFragment) owner;
                SignatureBinding signatureBinding = (SignatureBinding) value;
                ((FenratroLogService) signatureFragment.logService.getValue()).logUserAction("SignatureFragment", "onClearClicked");
                SignaturePad signaturePad = signatureBinding.signaturePad;
                signaturePad.e();
                signaturePad.r = Boolean.TRUE;
                return true;
            case 15:
                DispatcherSignatureFragment dispatcherSignatureFragment = (DispatcherSignatureFragment) owner;
                DispatcherSignatureBinding dispatcherSignatureBinding = (DispatcherSignatureBinding) value;
                ((FenratroLogService) dispatcherSignatureFragment.logService.getValue()).logUserAction("DispatcherSignatureFragment", "onClearClicked");
                SignaturePad dispatcherSignaturePad = dispatcherSignatureBinding.signaturePad;
                dispatcherSignaturePad.e();
                dispatcherSignaturePad.r = Boolean.TRUE;
                return true;
            // Any item id clears: the URI becomes Uri.EMPTY rather than null, the text becomes an
            // empty string, and then the field is emptied.
            default:
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) value;
                ReasonSelectionViewModel reasonSelectionViewModel = ((ReasonSelectionFragment) owner).getReasonSelectionViewModel();
                ((FenratroLogService) reasonSelectionViewModel.logService).log("ReasonSelectionViewModel", "[MOB-2633] onClearProvidedData()");
                reasonSelectionViewModel.providedUri.j(Uri.EMPTY);
                reasonSelectionViewModel.providedData.getProvidedText().j("");
                materialAutoCompleteTextView.setText((CharSequence) null);
                return true;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object y() {
        int i = this.n;
        Object value = this.p;
        Uploader uploader = (Uploader) this.o;
        switch (i) {
            case 6:
                Iterable iterable = (Iterable) value;
                SQLiteEventStore eventStore = (SQLiteEventStore) uploader.c;
                eventStore.getClass();
                // An empty iterable skips the statement, so no DELETE with an empty IN list from F
                // is issued.
                if (iterable.iterator().hasNext()) {
                    eventStore.n().compileStatement("DELETE FROM events WHERE _id in " + SQLiteEventStore.F(iterable)).execute();
                    return null;
                }
                return null;
            // Each entry passes its Integer value and String key to C with reason INVALID_PAYLOD.
            // A null value fails on unboxing.
            default:
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) value).entrySet()) {
                    ((SQLiteEventStore) uploader.i).C(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * General form: o is the owner and p the value, each cast per n in the method that reads them.
     */
    public d(Object owner, int i, Object value) {
        this.n = i;
        this.o = owner;
        this.p = value;
    }
}
