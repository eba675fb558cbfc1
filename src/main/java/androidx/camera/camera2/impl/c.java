/*
 * Runnable that performs one of three deferred tasks chosen by n. It can report a completed
 * capture sequence to a wrapped callback, notify a request listener with metadata and a long
 * value, or record a device-orientation breadcrumb after a configuration change. The four-argument
 * constructor serves kinds 0 and 1, and the three-argument one fixes kind 2.
 */
package androidx.camera.camera2.impl;

import android.content.res.Configuration;
import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;

import io.sentry.Breadcrumb;
import io.sentry.Hint;
import io.sentry.SentryLevel;
import io.sentry.android.core.AppComponentsBreadcrumbsIntegration;
import io.sentry.protocol.Device;

import java.util.Locale;

public final class c implements Runnable {

    public final int n;
    public final Object p;
    public final long o;
    public final Object q;

    public c(AppComponentsBreadcrumbsIntegration integration, long timestamp, Configuration configuration) {
        this.n = 2;
        this.p = integration;
        this.o = timestamp;
        this.q = configuration;
    }

    @Override
    public final void run() {
        switch (n) {
            case 0:
                ((CameraUseCaseAdapter.CaptureCallbackContainer) p).a.onCaptureSequenceCompleted((CameraCaptureSession) q,
                        -1, o);
                break;
            case 1:
                ((Request.Listener) p).A((RequestMetadata) q, o);
                break;
            default:
                AppComponentsBreadcrumbsIntegration integration = (AppComponentsBreadcrumbsIntegration) p;
                Configuration newConfig = (Configuration) q;
                // No breadcrumb is recorded unless the integration's field o is set. That object
                // receives the breadcrumb and hint.
                if (integration.o != null) {
                    Device.DeviceOrientation deviceOrientation;
                    // Orientation is read from the integration's context resources at run time,
                    // not from the passed newConfig. The Configuration value 1 maps to portrait, 2
                    // to landscape, and anything else to null.
                    switch (integration.n.getResources().getConfiguration().orientation) {
                        case 1:
                            deviceOrientation = Device.DeviceOrientation.PORTRAIT;
                            break;
                        case 2:
                            deviceOrientation = Device.DeviceOrientation.LANDSCAPE;
                            break;
                        default:
                            deviceOrientation = null;
                            break;
                    }
                    // An unknown orientation is reported as the literal default. A known one uses
                    // its lowercased enum name, so LANDSCAPE becomes landscape, and Locale.ROOT
                    // avoids locale-specific casing.
                    String position = "undefined";
                    if (deviceOrientation != null) {
                        position = deviceOrientation.name().toLowerCase(Locale.ROOT);
                    }
                    Breadcrumb breadcrumb = new Breadcrumb(o);
                    breadcrumb.r = "navigation";
                    breadcrumb.t = "device.orientation";
                    breadcrumb.d(position, "position");
                    breadcrumb.v = SentryLevel.INFO;
                    // The new Configuration travels in the hint under its key rather than in the
                    // breadcrumb data.
                    Hint hint = new Hint();
                    hint.d(newConfig, "android:configuration");
                    integration.o.e(breadcrumb, hint);
                    break;
                }
                break;
        }
    }

    public c(Object first, Object second, long timestamp, int kind) {
        this.n = kind;
        this.p = first;
        this.q = second;
        this.o = timestamp;
    }
}
