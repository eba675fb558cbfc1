/*
 * Handles a session-config error for the stored MeteringRepeating in a fixed order. It calls K
 * with the stored surface size and turns the k() result into a list with CollectionsKt.L. It
 * passes that list to H, then calls s.
 */
package androidx.camera.camera2.impl;

import android.util.Size;

import androidx.camera.core.impl.SessionConfig;

import kotlin.collections.CollectionsKt;

public final class MeteringErrorListener implements SessionConfig.ErrorListener {
    public final MeteringRepeating metering;
    public final Size surfaceSize;

    public MeteringErrorListener(MeteringRepeating meteringRepeating, Size size) {
        this.metering = meteringRepeating;
        this.surfaceSize = size;
    }

    @Override
    public final void a(SessionConfig configuration) {

        MeteringRepeating meteringRepeating = metering;

        meteringRepeating.H(CollectionsKt.L(meteringRepeating.K(surfaceSize).k()));
        meteringRepeating.s();
    }
}
