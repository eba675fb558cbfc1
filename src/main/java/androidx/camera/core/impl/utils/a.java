/*
 * Runs one of seventeen deferred actions, chosen by the int given at construction, on three stored
 * objects. Cases 0 to 15 each cast the stored objects to the types their action needs, then either
 * pass them to a static helper or do the work inline. Any other value falls through to the video
 * file renderer. The inline cases do three things: pick one of two runnables by a processor flag,
 * place a Firebase Performance metric into a fresh PerfMetric builder before handing it on with
 * the app process state, or report a Remote Config personalization choice to Analytics.
 */
package androidx.camera.core.impl.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.d;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.Personalization;
import com.solvidor.android_core.VGPushAPIImpl;
import com.solvidor.android_core.VGSessionImpl;
import com.solvidor.voice.api.VGVoiceAPIImpl;
import com.solvidor.webrtc.EglBase;
import com.solvidor.webrtc.EglRenderer;
import com.solvidor.webrtc.VideoFileRenderer;
import com.solvidor.webrtc.VideoFrame;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Every field is final. The stored objects must match the types the chosen case casts to, or run
 * throws ClassCastException.
 */
public final class a implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 15 have their own case, and every other value,
     * negatives included, reaches the default.
     */
    public final int n;
    public final Object o;
    public final Object p;
    public final Object q;

    /**
     * Argument order differs from field order: first goes to o, second to p, the int kind to n and
     * third to q, so callers pass the kind as the third argument.
     */
    public a(Object first, Object second, int kind, Object third) {
        this.n = kind;
        this.o = first;
        this.p = second;
        this.q = third;
    }

    public final void run() {
        switch (this.n) {
            case 0:
                MappingRedirectableLiveData.n((LiveData)this.o, (MappingRedirectableLiveData) this.p, (MutableLiveData) this.q);
                return;
            case 1:
                DefaultSurfaceProcessor defaultProcessor = (DefaultSurfaceProcessor) this.o;
                Runnable runIfSet = (Runnable) this.p;
                Runnable runOtherwise = (Runnable) this.q;
                // The flag is read when the task runs, not when it is built. Exactly one runnable
                // runs, on the thread running this task: p when the processor's j flag is set, q
                // otherwise.
                if (defaultProcessor.j) {
                    runIfSet.run();
                } else {
                    runOtherwise.run();
                }

                return;
            case 2:
                ((SurfaceProcessorNode) this.o).a((SurfaceEdge) this.p, (Map.Entry) this.q);
                return;
            case 3:
                DualSurfaceProcessor dualProcessor = (DualSurfaceProcessor) this.o;
                Runnable runIfDualSet = (Runnable) this.p;
                Runnable runOtherwiseDual = (Runnable) this.q;
                // Same choice as case 1, but keyed on the dual processor's f flag.
                if (dualProcessor.f) {
                    runIfDualSet.run();
                } else {
                    runOtherwiseDual.run();
                }

                return;
            case 4:
                SessionManager.b((SessionManager) this.o, (Context) this.p, (PerfSession) this.q);
                return;
            case 5:
                TransportManager gaugeTransport = (TransportManager) this.o;
                GaugeMetric gaugeMetric = (GaugeMetric) this.p;
                ApplicationProcessState gaugeState = (ApplicationProcessState) this.q;
                AndroidLogger gaugeLogger = TransportManager.E;
                // The gauge is set into a fresh PerfMetric builder, and d then receives the
                // builder together with the process state. Cases 6 and 7 follow the same steps for
                // a trace metric and a network request metric.
                PerfMetric.Builder gaugeBuilder = PerfMetric.D();
                gaugeBuilder.i();
                PerfMetric.y((PerfMetric) gaugeBuilder.o, gaugeMetric);
                gaugeTransport.d(gaugeBuilder, gaugeState);
                return;
            case 6:
                TransportManager traceTransport = (TransportManager) this.o;
                TraceMetric traceMetric = (TraceMetric) this.p;
                ApplicationProcessState traceState = (ApplicationProcessState) this.q;
                AndroidLogger traceLogger = TransportManager.E;
                PerfMetric.Builder traceBuilder = PerfMetric.D();
                traceBuilder.i();
                PerfMetric.z((PerfMetric) traceBuilder.o, traceMetric);
                traceTransport.d(traceBuilder, traceState);
                return;
            case 7:
                TransportManager networkTransport = (TransportManager) this.o;
                NetworkRequestMetric networkMetric = (NetworkRequestMetric) this.p;
                ApplicationProcessState networkState = (ApplicationProcessState) this.q;
                AndroidLogger networkLogger = TransportManager.E;
                // getClass throws NullPointerException here when the transport is null, before any
                // builder is made.
                networkTransport.getClass();
                PerfMetric.Builder networkBuilder = PerfMetric.D();
                networkBuilder.i();
                PerfMetric.A((PerfMetric) networkBuilder.o, networkMetric);
                networkTransport.d(networkBuilder, networkState);
                return;
            case 8:
                BiConsumer configListener = (BiConsumer) this.o;
                String parameterKey = (String) this.p;
                ConfigContainer configContainer = (ConfigContainer) this.q;
                Pattern parameterPattern = ConfigGetParameterHandler.e;
                Personalization personalization = ((d) configListener).a;
                AnalyticsConnector connector = (AnalyticsConnector) personalization.a.get();
                // Nothing is reported in any of these cases: there is no connector, the
                // container's personalization metadata or config values are empty, there is no
                // metadata for this key, or its choiceId is missing or empty. optString gives an
                // empty string for a missing key.
                if (connector != null) {
                    JSONObject personalizationMetadata = configContainer.e;
                    if (personalizationMetadata.length() >= 1) {
                        JSONObject configs = configContainer.b;
                        if (configs.length() >= 1) {
                            JSONObject armMetadata = personalizationMetadata.optJSONObject(parameterKey);
                            if (armMetadata != null) {
                                String choiceId = armMetadata.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    Map loggedChoices = personalization.b;
                                    // Each choice is reported only once per parameter
                                    synchronized (loggedChoices) {
                                        // The compare and the put run under the same lock, so two
                                        // runs racing with the same key and choice report it once.
                                        // A different choice for the key replaces the stored one
                                        // and is reported; for example, choices A, B, B for one
                                        // key report A once and B once.
                                        if (choiceId.equals(personalization.b.get(parameterKey))) {
                                            return;
                                        }
                                        personalization.b.put(parameterKey, choiceId);
                                    }
                                    Bundle assignment = new Bundle();
                                    assignment.putString("arm_key", parameterKey);
                                    assignment.putString("arm_value", configs.optString(parameterKey));
                                    assignment.putString("personalization_id", armMetadata.optString("personalizationId"));
                                    // armIndex defaults to -1 when the metadata lacks it.
                                    // arm_value is the config's value for this key, or an empty
                                    // string if it has none.
                                    assignment.putInt("arm_index", armMetadata.optInt("armIndex", -1));
                                    assignment.putString("group", armMetadata.optString("group"));
                                    AnalyticsConnectorImpl connectorImpl = (AnalyticsConnectorImpl) connector;
                                    // Both bundles go to the connector's b with first argument fp:
                                    // first the assignment details, then a bundle holding only the
                                    // choice id under _fpid.
                                    connectorImpl.b("fp", "personalization_assignment", assignment);
                                    Bundle choice = new Bundle();
                                    choice.putString("_fpid", choiceId);
                                    connectorImpl.b("fp", "_fpc", choice);
                                }
                            }
                        }
                    }
                }
                return;
            case 9:
                // Cases 9 to 15 only cast the three objects and forward them, in stored order, to
                // static helpers of the push, session, voice and EGL renderer classes.
                VGPushAPIImpl.b((VGPushAPIImpl) this.o, (String) this.p, (Function2) this.q);
                return;
            case 10:
                VGPushAPIImpl.a((VGPushAPIImpl) this.o, (String) this.p, (Function1) this.q);
                return;
            case 11:
                VGSessionImpl.c((VGSessionImpl) this.o, (String) this.p, (Function1) this.q);
                return;
            case 12:
                VGVoiceAPIImpl.e((VGVoiceAPIImpl) this.o, (String) this.p, (Function2) this.q);
                return;
            case 13:
                VGVoiceAPIImpl.p((VGVoiceAPIImpl) this.o, (Map) this.p, (Function2) this.q);
                return;
            case 14:
                EglRenderer.d((EglRenderer) this.o, (CountDownLatch) this.p, (EglRenderer.FrameListener) this.q);
                return;
            case 15:
                EglRenderer.g((EglRenderer) this.o, (EglBase.Context) this.p, (int[]) this.q);
                return;
            // Any n outside 0 to 15 lands here, and the stored objects must then fit the video
            // file renderer's types.
            default:
                VideoFileRenderer.b((VideoFileRenderer) this.o, (VideoFrame.I420Buffer) this.p, (VideoFrame) this.q);
        }
    }
}
