/*
 * One class serving many callback roles, with the int n picking the behaviour in each. As a Gson
 * object constructor it makes an empty map, list or set; as a transport transformer it turns a
 * report, event or metric into bytes; as a component factory it delegates to a registrar; as task
 * continuations it returns fixed values or a completed task. In every method, values of n not
 * named by a case fall to that method's default branch. The static helpers build a message from a
 * prefix and values and always throw.
 */
package com.google.firebase.components;

import android.util.Log;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.EventType;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;
import com.google.gson.JsonIOException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.text.Charsets;

import kotlinx.serialization.UnknownFieldException;

public final class f implements Deferred.DeferredHandler, OnFailureListener, Transformer, ComponentFactory,
        Continuation, EventHandler, SuccessContinuation, ObjectConstructor {
    public final int n;

    public f(int kind) {
        this.n = kind;
    }

    public f(EventGDTLogger eventGDTLogger) {
        // The logger argument is ignored; this only sets n to 16, which selects the session-event
        // branch of apply and the default branch everywhere else.
        this(16);
    }

    public static void a(int index) {
        throw new UnknownFieldException(androidx.activity.result.LogMessageHelper.j(index, "An unknown field for index "));
    }

    public static void c(Object first, Object second, String prefix) {
        // The two values are appended after the prefix with no separator, so prefix "p: " with "x"
        // and "y" gives "p: xy".
        throw new DependencyException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void h(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void i(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new AssertionError(message);
    }

    public static void k(Object value, String prefix) {
        // Unlike the other helpers, this calls toString() on the value directly, so a null value
        // throws NullPointerException instead of printing null.
        throw new JsonIOException(new StringBuilder(prefix).append(value.toString()).toString());
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object j() {
        // Cases 23 to 28 pick a map or list type; any other n, including values meant for other
        // roles, yields a LinkedHashSet.
        switch (this.n) {
            case 23:
                return new LinkedTreeMap(true);
            case 24:
                return new LinkedHashMap();
            case 25:
                // TreeMap and ConcurrentSkipListMap keep keys sorted, so without a comparator
                // their keys must be mutually comparable or an insert throws ClassCastException.
                return new TreeMap();
            case 26:
                return new ConcurrentHashMap();
            case 27:
                return new ConcurrentSkipListMap();
            case 28:
                return new ArrayList();
            default:
                return new LinkedHashSet();
        }
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        switch (this.n) {
            case 3:
                {
                    CrashlyticsReport crashlyticsReport = (CrashlyticsReport) obj;
                    // getClass here only forces a NullPointerException if b is null, before any
                    // encoding.
                    DataTransportCrashlyticsReportSender.b.getClass();
                    // The report is turned into a string by the transform and encoded as UTF-8
                    // bytes.
                    return CrashlyticsReportJsonTransform.a.b(crashlyticsReport).getBytes(Charset.forName("UTF-8"));
                }
            case 11:
                {
                    MessagingClientEventExtension messagingClientEventExtension = (MessagingClientEventExtension) obj;
                    ProtobufEncoder encoder = ProtoEncoderDoNotUse.a;
                    encoder.getClass();
                    // The buffer is created per call, so no bytes are shared between events.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    try {
                        encoder.a(messagingClientEventExtension, byteArrayOutputStream);
                    } catch (IOException unused) {
                        // whatever was written before the failure is still returned
                    }
                    return byteArrayOutputStream.toByteArray();
                }
            case 13:
                return ((PerfMetric) obj).i();
            default:
                {
                    SessionEvent sessionEvent = (SessionEvent) obj;
                    // The event is rendered to a string, null-checked with getClass and encoded to
                    // bytes; the debug log line is fixed text and does not read the event's type.
                    String b = SessionEvents.b.b(sessionEvent);
                    b.getClass();
                    sessionEvent.getClass();
                    EventType eventType = EventType.SESSION_START;
                    Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
                    byte[] bytes = b.getBytes(Charsets.a);
                    bytes.getClass();
                    return bytes;
                }
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void f(Exception exception) {
        Logger.a.c("Error fetching settings.", exception);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object g(Task task) {
        switch (this.n) {
            // The task is never read; only n decides the result, 403 for case 8 and -1 otherwise,
            // boxed as Integer.
            case 8:
                return 403;
            default:
                return -1;
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task e(Object obj) {
        // Both branches only cast the value, which throws ClassCastException on the wrong type,
        // and return Tasks.f(null) without using it.
        switch (this.n) {
            case 14:
                {
                    ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
                    return Tasks.f(null);
                }
            default:
                {
                    ConfigContainer configContainer = (ConfigContainer) obj;
                    return Tasks.f(null);
                }
        }
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object b(ComponentContainer componentContainer) {
        switch (this.n) {
            // Each case hands the container to a registrar method; any n other than 4, 5, 6, 7, 12
            // or 17 goes to FirebaseSessionsRegistrar.a.
            case 4:
                return TransportRegistrar.c(componentContainer);
            case 5:
                return TransportRegistrar.b(componentContainer);
            case 6:
                return TransportRegistrar.a(componentContainer);
            case 7:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 12:
                return FirebasePerfRegistrar.a(componentContainer);
            case 17:
                return FirebaseSessionsRegistrar.b(componentContainer);
            default:
                return FirebaseSessionsRegistrar.a(componentContainer);
        }
    }

    /**
     * The provider is ignored, so an instance used as a deferred handler has no effect when a
     * provider arrives.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void d(Provider provider) {
    }
}
